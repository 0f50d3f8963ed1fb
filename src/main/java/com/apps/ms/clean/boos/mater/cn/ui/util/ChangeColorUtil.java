package com.apps.ms.clean.boos.mater.cn.ui.util;

public class ChangeColorUtil {

    /**
     * The colour at fraction (0 to 1) of the way from startValue to endValue, each of alpha, red,
     * green and blue blended on its own.
     */
    public static int evaluate(float fraction, int startValue, int endValue) {
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int start = (startValue >>> shift) & 0xff;
            int end = (endValue >>> shift) & 0xff;
            color |= ((int) (start + fraction * (end - start)) & 0xff) << shift;
        }
        return color;
    }
}
