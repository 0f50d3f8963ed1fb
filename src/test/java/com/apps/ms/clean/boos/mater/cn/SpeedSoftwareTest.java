/*
 * Robolectric tests of the speed-up screen and the installed-apps screen. Packages are registered
 * with the shadow PackageManager, and memory figures are set on the shadow ActivityManager.
 * installApps registers two user apps and one flagged FLAG_SYSTEM, so both screens are checked to
 * leave the system app out. The speed screen ends background processes for the two user packages,
 * and the software list shows only those two. Memory info is set before SpeedActivity is built,
 * because the figures are checked right after set-up, and set again before the button click so the
 * refreshed percentage can be checked.
 */
package com.apps.ms.clean.boos.mater.cn;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.ui.activity.SoftwareActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.SpeedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpeedSoftwareTest extends RoboTest {

    /**
     * Bytes in a binary gigabyte. Since GB is a long, 4 * GB is computed in long arithmetic and
     * does not overflow int.
     */
    private static final long GB = 1024L * 1024 * 1024;

    /**
     * Registers a package whose shown label comes from nonLocalizedLabel. flags decides whether it
     * counts as a system app (FLAG_SYSTEM) or a user app (0).
     */
    private static void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static void installApps() {
        install("com.example.notes", "笔记", 0);
        install("com.example.game", "游戏", 0);
        install("com.android.settings", "设置", ApplicationInfo.FLAG_SYSTEM);
    }

    /**
     * Replaces the memory info the shadow hands back. The used share the screen shows is (total −
     * available) / total.
     */
    private static void memory(ShadowActivityManager manager, long total, long available) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        manager.setMemoryInfo(info);
    }

    @Test
    public void speedShowsMemoryAndEndsUserAppsBackgroundProcesses() {
        installApps();
        ShadowActivityManager manager = shadowOf((ActivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE));
        // 4 GB total and 1 GB free means 3 GB used, which shows as 75% and 3.00GB/4.00GB.
        memory(manager, 4 * GB, GB);
        SpeedActivity activity = Robolectric.buildActivity(SpeedActivity.class).setup().get();
        TextView percent = activity.findViewById(R.id.tv_percent);
        assertEquals("75%", percent.getText().toString());
        assertEquals("已用/总共：3.00GB/4.00GB", ((TextView) activity.findViewById(R.id.tv_memory)).getText().toString());

        // After the click, free memory reads 3 of 4 GB, so the screen must re-read memory and show
        // 25% used.
        memory(manager, 4 * GB, 3 * GB);
        click(activity.findViewById(R.id.btn_speed));
        assertEquals("加速完成，已结束2个应用的后台进程", ShadowToast.getTextOfLatestToast());
        // Either user package is accepted because the test does not fix the order in which
        // processes are ended. The system package must not be the one reported.
        assertTrue(new HashSet<>(Arrays.asList("com.example.notes", "com.example.game")).contains(manager.getBackgroundPackage()));
        assertEquals("25%", percent.getText().toString());
    }

    @Test
    public void softwareListsUserAppsAndUninstallsTheTappedOne() {
        // Built before any package is installed, so the list is empty and the hint is visible.
        SoftwareActivity none = Robolectric.buildActivity(SoftwareActivity.class).setup().get();
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_hint).getVisibility());

        installApps();
        SoftwareActivity activity = Robolectric.buildActivity(SoftwareActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_hint).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        HashSet<Object> rows = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            rows.add(list.getAdapter().getItem(i));
        }
        // Each row is a String of the label, a newline, then the package name. A HashSet is used
        // because the list order is not asserted.
        assertEquals(new HashSet<>(Arrays.asList("笔记\ncom.example.notes", "游戏\ncom.example.game")), rows);

        // Clicks position 1. The delete intent's data must be "package:" plus the package name
        // parsed from that same row's text.
        list.performItemClick(null, 1, 1);
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + ((String) list.getAdapter().getItem(1)).split("\n")[1], delete.getDataString());
    }
}
