/*
 * Robolectric tests of the tool tab inside MainActivity. They cover battery figures drawn from a
 * sticky ACTION_BATTERY_CHANGED broadcast, the estimated-time tiers, and the repair, cooling and
 * charging-speed screens. openTool sends the broadcast before building MainActivity so the values
 * are already there at set-up. It keeps the activity in main and its controller in screen, and
 * returns the ToolFragment found among the fragment manager's fragments. The repair score is
 * shared through Constants.STATUS and BatteryEvent posts on the default EventBus, so tests set
 * STATUS directly and post events to drive it.
 */
package com.apps.ms.clean.boos.mater.cn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.ad.util.Constants;
import com.apps.ms.clean.boos.mater.cn.ui.activity.CesuActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.MainActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.VcoolingActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.VrepairActivity;
import com.apps.ms.clean.boos.mater.cn.ui.event.BatteryEvent;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.ToolFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ToolTabTest extends RoboTest {

    /**
     * The activity whose views text() reads. The charging test points it at a CesuActivity
     * instead.
     */
    private Activity main;
    private ActivityController<MainActivity> screen;

    /**
     * Voltage and temperature are fixed: 4000 mV and 312 tenths of a degree, shown as 31.2℃. A
     * sticky broadcast also reaches receivers registered later, and idle() delivers it to those
     * already registered.
     */
    private static void battery(int level, int plugged) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra("level", level);
        intent.putExtra("voltage", 4000);
        intent.putExtra("temperature", 312);
        intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
        idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Fails the test with an AssertionError if no ToolFragment is attached to the activity.
     */
    private ToolFragment openTool(int level) {
        battery(level, 0);
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        main = activity;
        idle();
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ToolFragment) {
                return (ToolFragment) fragment;
            }
        }
        throw new AssertionError("no tool tab");
    }

    /**
     * Taps a tool button, checks the screen it starts, and lets that screen do its work.
     */
    private void runScreen(int button, Class<? extends VrepairActivity> screen) {
        // The started screen is then built fresh, not from the intent. The main looper is advanced
        // 3 s so the screen's delayed steps run before the checks.
        click(main.findViewById(button));
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Robolectric.buildActivity(screen).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void batteryFiguresFromBroadcast() {
        openTool(50);
        assertEquals("50%", text(R.id.tv_battery));
        assertEquals("4000mV", text(R.id.tv_voltage));
        assertEquals("31.2℃", text(R.id.tv_temperature));
        // The score text ends in 分. Only the 70–90 range is asserted, not one exact value.
        int score = Integer.parseInt(text(R.id.tv_status).replace("分", ""));
        assertTrue(score >= 70 && score <= 90);
        // At 50% the estimate reads 0h7m or 0h8m.
        assertTrue(text(R.id.tv_time).matches("预估时长0h[78]m"));
        ImageView icon = main.findViewById(R.id.iv_dian);
        assertEquals(R.drawable.iv_dian_default, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // A full level swaps the icon to iv_dian, while 50% shows iv_dian_default.
        battery(100, 0);
        assertEquals(R.drawable.iv_dian, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void closedMainScreenHearsNoMoreBatteryNews() {
        ToolFragment tool = openTool(50);
        // Destroying the screen must unregister the fragment from EventBus. The broadcast sent
        // afterwards must be handled with the fragment gone.
        screen.pause().stop().destroy();
        battery(40, 0);
        assertFalse(EventBus.getDefault().isRegistered(tool));
    }

    @Test
    public void batteryTimeTiers() {
        ToolFragment tool = openTool(0);
        // Level 0 yields null instead of a time string.
        assertNull(tool.getBatteryTime(0));
        // Pairs of a level and the expected pattern: 20 gives 0 minutes, 21 gives 1, 81 gives 20
        // or 21, and 100 gives 25 or 26. Each level is broadcast first so the tab's state matches
        // the level passed in.
        String[][] expected = {{"20", "预估时长0h0m"}, {"21", "预估时长0h1m"}, {"81", "预估时长0h2[01]m"}, {"100", "预估时长0h2[56]m"}};
        for (String[] tier : expected) {
            battery(Integer.parseInt(tier[0]), 0);
            String time = tool.getBatteryTime(Integer.parseInt(tier[0]));
            assertTrue(tier[0] + ": " + time, time.matches(tier[1]));
        }
    }

    @Test
    public void repairRaisesScoreButNeverTo95() {
        openTool(50);
        // Starting from 80, one repair must land between 82 and 85, and the tab text must be
        // refreshed from Constants.STATUS.
        Constants.STATUS = 80;
        runScreen(R.id.btn_Vrepair, VrepairActivity.class);
        assertEquals("电池修复成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Constants.STATUS >= 82 && Constants.STATUS <= 85);
        assertEquals(Constants.STATUS + "分", text(R.id.tv_status));
        // Forty repairs, each starting from 90, check the cap: the score never goes past 94.
        for (int i = 0; i < 40; i++) {
            Constants.STATUS = 90;
            EventBus.getDefault().post(new BatteryEvent(0));
            assertTrue("score " + Constants.STATUS, Constants.STATUS <= 94);
        }
        // At 93 the repair is refused with a toast and the score stays unchanged.
        Constants.STATUS = 93;
        EventBus.getDefault().post(new BatteryEvent(0));
        assertEquals("修复失败，当前电池状态已经很好了", ShadowToast.getTextOfLatestToast());
        assertEquals(93, Constants.STATUS);
    }

    @Test
    public void coolingLowersTemperatureOnce() {
        openTool(50);
        runScreen(R.id.btn_Vcooling, VcoolingActivity.class);
        // One cooling run lowers the shown 31.2℃ by 0.2 to 31.0℃. A second run straight after is
        // refused.
        assertEquals("31.0℃", text(R.id.tv_temperature));
        assertEquals("降温成功,电池温度-0.2℃", ShadowToast.getTextOfLatestToast());
        runScreen(R.id.btn_Vcooling, VcoolingActivity.class);
        assertEquals("降温已成功，请稍后再次降温", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chargingSpeedShowsChargeOrAsksToPlugIn() {
        openTool(50);
        click(main.findViewById(R.id.btn_Vcesu));
        assertEquals(CesuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Built while the sticky broadcast still says unplugged (plugged 0).
        CesuActivity unplugged = Robolectric.buildActivity(CesuActivity.class).setup().get();
        assertEquals("未在充电，请插入充电器后测速", ((TextView) unplugged.findViewById(R.id.tv_status)).getText().toString());

        // USB plugged, with BATTERY_PROPERTY_CURRENT_NOW in microamperes: 1,500,000 µA shows as
        // 1500mA.
        battery(60, BatteryManager.BATTERY_PLUGGED_USB);
        shadowOf((BatteryManager) RuntimeEnvironment.getApplication().getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1500000);
        // main now points at this CesuActivity so text() reads its views.
        main = Robolectric.buildActivity(CesuActivity.class).setup().get();
        assertEquals("正在充电（USB）", text(R.id.tv_status));
        assertEquals("电流：1500mA", text(R.id.tv_current));
        assertEquals("电压：4000mV", text(R.id.tv_voltage));
    }
}
