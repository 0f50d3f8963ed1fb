package com.by.zhangying.adhelper.https.listener;

/**
 * Stand-in for the ad SDK's switch listener (not the real SDK).
 */
public interface OnOFFListener {
    void onOffSuccess(int code);

    void onOffFail(int code, String msg);
}
