/*
 * Reads the data partition's block counts through a new StatFs on every call, so each figure is
 * current, and turns the byte counts into a percentage or a short text.
 */
package com.apps.ms.clean.boos.mater.cn.ui.util;

import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

/**
 * Figures of the phone's own storage (the data partition).
 */
public class PhoneUtil {

    private static StatFs stat() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }

    private static long availableBytes() {
        StatFs statFs = stat();
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }

    private static long totalBytes() {
        StatFs statFs = stat();
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
    }

    public static String availableSpace() {
        return formatSize(availableBytes());
    }

    public static String totalSpace() {
        return formatSize(totalBytes());
    }

    /**
     * The used share of the storage, 0 to 100.
     */
    public static int spacePercent() {
        long total = totalBytes();
        if (total == 0) {
            return 0;
        }
        // Used bytes times 100, divided by the total and truncated: 1 GB in total with 614.4 MB
        // free gives 40.
        return (int) ((total - availableBytes()) * 100 / total);
    }

    /**
     * A readable size, e.g. "12.34GB" or "512.00KB".
     */
    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is TB, so 644243456 bytes
        // becomes 614.40MB; Locale.US keeps the decimal point a dot.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
