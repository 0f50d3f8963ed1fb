/*
 * Returns the device identifier the platform stores as ANDROID_ID in secure settings.
 */
package com.apps.ms.clean.boos.mater.cn.ad.util;

import android.content.Context;
import android.provider.Settings;

public class AppUtils {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
