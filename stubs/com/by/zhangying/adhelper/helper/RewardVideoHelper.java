// Stand-in, not the real service or SDK: what it does is said in the class comment below.
package com.by.zhangying.adhelper.helper;

/**
 * Stand-in for the ad SDK's reward-video helper (not the real SDK): only its listener is used.
 */
public class RewardVideoHelper {

    public interface OnRewardVideoListener {
        void onVideoClose();
    }
}
