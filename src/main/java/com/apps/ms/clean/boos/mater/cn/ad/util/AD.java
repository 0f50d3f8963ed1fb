package com.apps.ms.clean.boos.mater.cn.ad.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class AD {

    /**
     * SharedPreferences key, true once the user has agreed to the policy dialog.
     */
    public static final String IS_FIRST_START = "is_first_start";

    public static String deviceId;

    /**
     * Colours the status bar; translucent lets the content draw under it.
     */
    public static void setStatusBar(Activity activity, boolean translucent, boolean darkText, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (translucent) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && darkText) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * The ad-backed parts of the screens show only while one of the two ad switches is on.
     */
    public static boolean isShowGoldLayout() {
        return Constants.AD_JRTT_OFF || Constants.AD_Tencent_OFF;
    }
}
