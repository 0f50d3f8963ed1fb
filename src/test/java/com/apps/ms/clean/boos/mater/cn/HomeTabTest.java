/*
 * Robolectric tests of the main screen's home tab. Each test registers fake storage figures for
 * the data partition, builds MainActivity, and advances the main looper in 50 ms steps. The usage
 * ring counts up one percent per step to the used share, while the background and the clean
 * button's text shift through four colours. Other tests check that each row starts its screen and
 * that the hot-news row follows Constants.AD_Tencent_OFF.
 */
package com.apps.ms.clean.boos.mater.cn;

import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.ad.util.Constants;
import com.apps.ms.clean.boos.mater.cn.ui.activity.DeepCleanActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.ImageActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.MainActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.NewsActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.PackageActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.RubbishScanActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.SoftwareActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.SpeedActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.VideoActivity;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.ShouYeFragment;
import com.apps.ms.clean.boos.mater.cn.ui.util.ChangeColorUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends RoboTest {

    /**
     * The main screen with a phone storage of totalBlocks blocks of 4 KB, availableBlocks free.
     */
    private MainActivity open(int totalBlocks, int availableBlocks) {
        // ShadowStatFs takes the path, the total blocks, the free blocks and the available blocks;
        // the same value is passed for free and available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), totalBlocks, availableBlocks, availableBlocks);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static void step() {
        // Each 50 ms step moves the ring one percent, as the tests below show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    @Test
    public void ringCountsUpToUsedPercentWithSpaceText() {
        // 262144 blocks of 4 KB make 1 GB, and 157286 of them are free: 614.40MB free and 40% used
        // (104858 × 100 / 262144, truncated).
        MainActivity main = open(262144, 157286);
        TextView percent = main.findViewById(R.id.tv_percent);
        assertEquals("0%", percent.getText().toString());
        assertEquals("614.40MB/1.00GB", ((TextView) main.findViewById(R.id.tv_space)).getText().toString());
        step();
        // After one step the count has moved one percent; 60 more steps are more than enough to
        // reach 40, where it stops.
        assertEquals("1%", percent.getText().toString());
        for (int i = 0; i < 60; i++) {
            step();
        }
        assertEquals("40%", percent.getText().toString());
        // 40% falls in the 33 to 66 band, 7 of its 33 points along, so the fraction between bg_two
        // and bg_three is 7/33; the background and the button text share this colour.
        int expected = ChangeColorUtil.evaluate(7 / 33f, color(R.color.bg_two), color(R.color.bg_three));
        assertEquals(expected, ((ColorDrawable) main.findViewById(R.id.main_layout).getBackground()).getColor());
        assertEquals(expected, ((Button) main.findViewById(R.id.btn_clean)).getCurrentTextColor());
    }

    @Test
    public void ringStopsWithItsViewAndCountsAgainWithTheNext() {
        MainActivity main = open(1000, 500);
        step();
        android.support.v4.app.Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ShouYeFragment).findFirst().get();
        // Detaching destroys the home view in the middle of the count; after reattaching, the new
        // view starts again from 0% and reaches 50% (500 of 1000 blocks used).
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        step();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        idle();
        TextView percent = main.findViewById(R.id.tv_percent);
        assertEquals("0%", percent.getText().toString());
        for (int i = 0; i < 60; i++) {
            step();
        }
        assertEquals("50%", percent.getText().toString());
    }

    @Test
    public void colourBandEdges() {
        // No free blocks means 100% used, so the ring runs through the whole range.
        MainActivity main = open(1000, 0);
        View layout = main.findViewById(R.id.main_layout);
        int[] colours = new int[101];
        for (int p = 0; p <= 100; p++) {
            // Sampled before each step, so colours[p] is the colour shown at p percent.
            colours[p] = ((ColorDrawable) layout.getBackground()).getColor();
            step();
        }
        assertEquals("100%", ((TextView) main.findViewById(R.id.tv_percent)).getText().toString());
        // Band edges: 0 to 33 goes from bg_one to bg_two, 33 to 66 goes to bg_three, and 66 to 100
        // goes to bg_four. The last band spans 34 points, so 67 is 1/34 of the way along.
        assertEquals(color(R.color.bg_one), colours[0]);
        assertEquals(color(R.color.bg_two), colours[33]);
        assertEquals(ChangeColorUtil.evaluate(1 / 33f, color(R.color.bg_two), color(R.color.bg_three)), colours[34]);
        assertEquals(color(R.color.bg_three), colours[66]);
        assertEquals(ChangeColorUtil.evaluate(1 / 34f, color(R.color.bg_three), color(R.color.bg_four)), colours[67]);
        assertEquals(color(R.color.bg_four), colours[100]);
    }

    @Test
    public void hotNewsRowFollowsAdSwitches() {
        // Each value of the switch is checked on a newly built MainActivity.
        Constants.AD_Tencent_OFF = true;
        MainActivity shown = open(1000, 500);
        View row = shown.findViewById(R.id.ll_hot_news_layout);
        assertEquals(View.VISIBLE, row.getVisibility());
        click(row);
        assertEquals(NewsActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());

        Constants.AD_Tencent_OFF = false;
        assertEquals(View.GONE, open(1000, 500).findViewById(R.id.ll_hot_news_layout).getVisibility());
    }

    @Test
    public void eachRowOpensItsScreen() {
        MainActivity main = open(1000, 500);
        // Rows and screens are paired by index; each check consumes the start made by the click
        // just before it.
        int[] rows = {R.id.ll_add_speed_layout, R.id.ll_deep_clean_layout, R.id.ll_soft_manager_layout,
                R.id.ll_short_video_layout, R.id.ll_picture_layout, R.id.ll_install_package_layout, R.id.btn_clean};
        Class<?>[] screens = {SpeedActivity.class, DeepCleanActivity.class, SoftwareActivity.class,
                VideoActivity.class, ImageActivity.class, PackageActivity.class, RubbishScanActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
