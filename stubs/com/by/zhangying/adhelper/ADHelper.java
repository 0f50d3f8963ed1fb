// Stand-in, not the real service or SDK: what it does is said in the class comment below.
package com.by.zhangying.adhelper;

import android.app.Activity;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.helper.RewardVideoHelper;

/**
 * Stand-in for the ad SDK's entry point (not the real SDK): it shows no ad and runs every ad
 * callback at once.
 */
public class ADHelper {

    private static final ADHelper instance = new ADHelper();

    public static ADHelper getInstance() {
        return instance;
    }

    public static void init(Activity activity, boolean jrtt, boolean tencent, int showOrder, String id) {
    }

    public static PageFactory createPageFactory(Activity activity) {
        return new PageFactory();
    }

    /**
     * The reward video is closed as soon as it is asked for.
     */
    public void showVideoAD(Activity activity, RewardVideoHelper.OnRewardVideoListener listener) {
        listener.onVideoClose();
    }

    /**
     * The info ad slot stays empty.
     */
    public void showInfoAD(Activity activity, FrameLayout layout, int type) {
    }
}
