package com.apps.ms.clean.boos.mater.cn.ad.util;

import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseApplication;

public class Constants {

    /**
     * The two ad switches, set from the answers of the switch requests at start.
     */
    public static boolean AD_JRTT_OFF = false;
    public static boolean AD_Tencent_OFF = false;

    /**
     * How ad rows go into the file lists: 1 and 2 alternate types 1 and 2, 3 only type 2, 4 only
     * type 1.
     */
    public static int AD_SHOW_ORDER = 1;

    /**
     * Battery status score shown on the tool tab.
     */
    public static int STATUS;

    public static String getID() {
        return AppUtils.getDeviceId(BaseApplication.getContext());
    }
}
