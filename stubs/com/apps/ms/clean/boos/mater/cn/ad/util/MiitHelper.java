// Stand-in, not the real service or SDK: what it does is said in the class comment below.
package com.apps.ms.clean.boos.mater.cn.ad.util;

import android.content.Context;

/**
 * Stand-in for the OAID SDK helper (not the real SDK): this device has no OAID service, so the
 * answer is always "not supported" with an empty id.
 */
public class MiitHelper {

    public interface AppIdsUpdater {
        void OnIdsAvailed(boolean status, String id);
    }

    public void getDeviceIds(Context context, AppIdsUpdater updater) {
        updater.OnIdsAvailed(false, "");
    }
}
