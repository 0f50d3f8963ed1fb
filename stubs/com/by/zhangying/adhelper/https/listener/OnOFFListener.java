// Stand-in, not the real service or SDK: what it does is said in the class comment below.
package com.by.zhangying.adhelper.https.listener;

/**
 * Stand-in for the ad SDK's switch listener (not the real SDK).
 */
public interface OnOFFListener {
    void onOffSuccess(int code);

    void onOffFail(int code, String msg);
}
