package com.apps.ms.clean.boos.mater.cn.ui.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Tool {

    private static final Random random = new Random();

    /**
     * A whole number from min to max, both included.
     */
    public static int createRandomNum(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /**
     * A duration in ms as hours and minutes, e.g. 4500000 gives "1h15".
     */
    public static String generateTime(long time) {
        long minutes = time / 1000 / 60;
        return minutes / 60 + "h" + minutes % 60;
    }

    /**
     * The app's version as the package manager reports it.
     */
    public static String getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The installed apps that are neither system apps nor this app.
     */
    public static List<ApplicationInfo> getUserApps(Context context) {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(context.getPackageName())) {
                apps.add(info);
            }
        }
        return apps;
    }
}
