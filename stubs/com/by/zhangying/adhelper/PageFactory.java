// Stand-in, not the real service or SDK: what it does is said in the class comment below.
package com.by.zhangying.adhelper;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's page factory (not the real SDK): the splash ad ends at once.
 */
public class PageFactory {

    public interface OnCoopenListener {
        void onFinish();
    }

    public void showCoopenAD(Activity activity, OnCoopenListener listener) {
        listener.onFinish();
    }
}
