// Stand-in, not the real service or SDK: what it does is said in the class comment below.
package com.by.zhangying.adhelper.https.listener;

/**
 * Stand-in for the ad SDK's second switch listener (not the real SDK).
 */
public interface OnTencentOFFListener {
    void onTencentOffSuccess(int code);

    void onTencentOffFail(int code, String msg);
}
