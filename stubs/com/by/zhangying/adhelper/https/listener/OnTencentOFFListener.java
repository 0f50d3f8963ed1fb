package com.by.zhangying.adhelper.https.listener;

/**
 * Stand-in for the ad SDK's second switch listener (not the real SDK).
 */
public interface OnTencentOFFListener {
    void onTencentOffSuccess(int code);

    void onTencentOffFail(int code, String msg);
}
