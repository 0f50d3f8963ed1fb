/*
 * Robolectric tests of the start-up flow: the launcher's policy dialog, the three runtime
 * permission requests and the explanation dialog after a denial. They also cover the guide pager,
 * and the main screen's navigation and double-back exit. The launcher shows the policy dialog
 * first and requests permissions only after the user agrees. answer feeds results back through
 * onRequestPermissionsResult, and nextScreen reports which activity, if any, the launcher started.
 * Later launches within a test go straight to the permission request without the policy dialog.
 */
package com.apps.ms.clean.boos.mater.cn;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.apps.ms.clean.boos.mater.cn.ad.activity.LauncherActivity;
import com.apps.ms.clean.boos.mater.cn.ad.util.Constants;
import com.apps.ms.clean.boos.mater.cn.ui.activity.GuidePagerActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.MainActivity;
import com.apps.ms.clean.boos.mater.cn.ui.dialog.ExitDialog;
import com.apps.ms.clean.boos.mater.cn.ui.dialog.UserPolicyDialog;
import com.apps.ms.clean.boos.mater.cn.ui.event.GuideEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends RoboTest {

    /**
     * The order must match the launcher's request, because answer passes its results index for
     * index against this array.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private LauncherActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * First checks that a request for three permissions was made, then replies with request code
     * 200 in PERMISSIONS order. idle() runs whatever the launcher posts in response.
     */
    private void answer(LauncherActivity activity, int... results) {
        assertEquals(PERMISSIONS.length, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        activity.onRequestPermissionsResult(200, PERMISSIONS, results);
        idle();
    }

    /**
     * The next screen started, passing over the system's permission requests.
     */
    private static String nextScreen(LauncherActivity activity) {
        // Drains started intents until one names a component or none are left. A null result means
        // no screen was started.
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The launcher must be finishing once the guide has been started.
     */
    private void assertGuideStarted(LauncherActivity activity) {
        assertEquals(GuidePagerActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeAndGrantReachGuideAndSecondStartSkipsPolicy() {
        LauncherActivity activity = launch();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof UserPolicyDialog);
        // No permission is requested while the policy dialog is still open.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        click(policy.findViewById(R.id.btn_confirm));
        answer(activity, GRANTED, GRANTED, GRANTED);
        // After full grants, both ad switches, which RoboTest resets to false, end up true.
        assertTrue(Constants.AD_JRTT_OFF);
        assertTrue(Constants.AD_Tencent_OFF);
        assertGuideStarted(activity);

        // Clears the recorded dialogs, so a null latest dialog proves the second launch showed
        // none.
        ShadowDialog.reset();
        LauncherActivity second = launch();
        assertNull(ShadowDialog.getLatestDialog());
        answer(second, GRANTED, GRANTED, GRANTED);
        assertGuideStarted(second);
    }

    @Test
    public void disagreeFinishesApp() {
        LauncherActivity activity = launch();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertTrue(activity.isFinishing());
        assertNull(nextScreen(activity));
    }

    @Test
    public void deniedPermissionExplainsThenAsksAgainOrGoesOn() {
        LauncherActivity activity = launch();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // A single denial brings up the explanation dialog and holds back navigation.
        answer(activity, GRANTED, DENIED, GRANTED);
        AlertDialog explanation = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(explanation.isShowing());
        assertNull(nextScreen(activity));
        Object firstRequest = shadowOf(activity).getLastRequestedPermission();
        // The positive button repeats the request, so a new request object replaces the first one.
        click(explanation.getButton(AlertDialog.BUTTON_POSITIVE));
        assertNotSame(firstRequest, shadowOf(activity).getLastRequestedPermission());
        // a second denial goes on without the dialog
        ShadowAlertDialog.reset();
        answer(activity, GRANTED, DENIED, GRANTED);
        // Because the alert record was reset just before this answer, null means no new
        // explanation was shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertGuideStarted(activity);

        // A fresh launcher in the same test shows no policy dialog and goes straight to the
        // permission request, since answer finds a request already made.
        LauncherActivity other = launch();
        answer(other, DENIED, DENIED, DENIED);
        // Declining the explanation with the negative button also moves on to the guide.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertGuideStarted(other);
    }

    @Test
    public void guideTurnsPagesAndOpensMain() {
        GuidePagerActivity guide = Robolectric.buildActivity(GuidePagerActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // A posted GuideEvent moves the pager from page 0 to page 1. idle() runs any main-looper
        // delivery before the check.
        EventBus.getDefault().post(new GuideEvent());
        idle();
        assertEquals(1, pager.getCurrentItem());
        // Tapping the guide background opens MainActivity and finishes the guide.
        click(guide.findViewById(R.id.guide_bg));
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void mainPagesFollowNavigationAndBackTwiceAsksToExit() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        assertEquals(3, pager.getAdapter().getCount());
        // The navigation and the pager stay in sync both ways. Choosing the setting item shows
        // page 2, and moving the pager to page 1 checks item 1.
        navigation.setSelectedItemId(R.id.navigation_setting);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(navigation.getMenu().getItem(2).isChecked());
        pager.setCurrentItem(1);
        assertTrue(navigation.getMenu().getItem(1).isChecked());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back press is handled (true) and only shows a toast. The second press shows
        // ExitDialog instead.
        assertTrue(main.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExitDialog);
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
