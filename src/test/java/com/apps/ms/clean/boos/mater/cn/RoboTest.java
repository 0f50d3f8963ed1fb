package com.apps.ms.clean.boos.mater.cn;

import android.os.Looper;
import android.view.View;

import com.apps.ms.clean.boos.mater.cn.ad.util.Constants;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up: the static ad switches and ButterKnife's click debounce start fresh each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RoboTest {

    @Before
    public void resetStatics() throws Exception {
        Constants.AD_JRTT_OFF = false;
        Constants.AD_Tencent_OFF = false;
        Constants.AD_SHOW_ORDER = 1;
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Screens of earlier tests stay registered on the default bus; they must not get this
        // test's events.
        java.lang.reflect.Field subscribers = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(org.greenrobot.eventbus.EventBus.getDefault())).keySet())) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks, then lets the main looper run (and so re-enables ButterKnife's debounce).
     */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Lets background threads post their results, until done says so or 5 s pass.
     */
    protected static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }
}
