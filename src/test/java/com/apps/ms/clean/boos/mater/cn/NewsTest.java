/*
 * Robolectric tests for the news screen. They cover the tab strip's labels, order and selection
 * indicator, and the per-tab lists filled from a local HTTP server that serves a JSON stub file.
 * They also cover the hand-off from a row to the web page screen, and the failure toast when no
 * server runs. open decides whether the server is up before the activity is built, and list forces
 * a layout so each list's rows can be inspected. stopServer runs after every test so the fixed
 * port is free again.
 */
package com.apps.ms.clean.boos.mater.cn;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.ui.activity.NewsActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.NewsWebActivity;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.adapter.FragmentAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import newsapi.NewsApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends RoboTest {

    /**
     * Expected tab labels in display order. Index n here matches tab n and pager page n, and
     * FIRST_TITLES and the author text are keyed by the same index.
     */
    private static final String[] TABS = {"时尚", "娱乐", "头条", "财经", "科技", "体育"};
    /**
     * First row title expected in each tab's list, index-aligned with TABS. These must match what
     * the stub data yields, so changing one side means changing the other.
     */
    private static final String[] FIRST_TITLES = {"春季流行色发布", "新片定档暑期", "城市新地铁线路开通",
            "季度消费数据出炉", "新款手机续航测试", "联赛第十轮战报"};

    /**
     * Set only when open(true) runs and stays null otherwise, which is why stopServer checks it
     * before stopping.
     */
    private HttpServer server;
    private NewsActivity activity;

    /**
     * A zero delay stops the server at once, so the fixed port is released before the next test
     * starts its own server.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The server is started before buildActivity because setup() drives the activity through
     * create, start and resume, and any load begun there must find it listening. idle() then
     * drains main-looper work posted during set-up.
     */
    private NewsActivity open(boolean serverUp) throws Exception {
        if (serverUp) {
            server = NewsApiServer.start(18080, "stubs/news.json");
        }
        activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Takes tab's fragment from the pager's FragmentAdapter, so that fragment's view must already
     * exist. The RecyclerView is measured and laid out by hand at an exact 1080×5000 px so its
     * rows are created and getChildAt can reach them.
     */
    private RecyclerView list(int tab) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        RecyclerView recycler = ((FragmentAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        return recycler;
    }

    /**
     * Visibility of the indicator view inside tab n's custom view. The tests expect VISIBLE only
     * on the selected tab.
     */
    private int indicator(TabLayout tabs, int n) {
        return tabs.getTabAt(n).getCustomView().findViewById(R.id.indicator).getVisibility();
    }

    @Test
    public void sixTabsInOrderAndChoosingOneTurnsThePager() throws Exception {
        // The server is left down because this test checks only the tab strip and pager, not list
        // content.
        open(false);
        TabLayout tabs = activity.findViewById(R.id.tab_tl_indicator);
        assertEquals(6, tabs.getTabCount());
        for (int n = 0; n < 6; n++) {
            assertEquals(TABS[n], ((TextView) tabs.getTabAt(n).getCustomView().findViewById(R.id.text1)).getText().toString());
        }
        assertEquals(View.VISIBLE, indicator(tabs, 0));
        assertEquals(View.INVISIBLE, indicator(tabs, 3));
        // Selecting tab 3 must move the pager to page 3 and move the visible indicator from tab 0
        // to tab 3.
        tabs.getTabAt(3).select();
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, indicator(tabs, 3));
        assertEquals(View.INVISIBLE, indicator(tabs, 0));
    }

    @Test
    public void eachTabListsItsCategoryAndAnItemOpensItsPage() throws Exception {
        open(true);
        for (int n = 0; n < 6; n++) {
            int tab = n;
            // Polls for up to 5 s per tab until results are posted. The copy into tab is needed
            // because the lambda can capture only an effectively final variable, and n changes
            // each pass.
            waitFor(() -> list(tab).getAdapter().getItemCount() > 0);
            RecyclerView recycler = list(n);
            // Exactly two items per category are expected. Row 0's author is the tab label
            // followed by a fixed suffix.
            assertEquals(2, recycler.getAdapter().getItemCount());
            View row = recycler.getChildAt(0);
            assertEquals(FIRST_TITLES[n], ((TextView) row.findViewById(R.id.tv_news_title)).getText().toString());
            assertEquals(TABS[n] + "日报", ((TextView) row.findViewById(R.id.tv_author_name)).getText().toString());
        }

        // Clicks the second row of tab 2. The started intent must carry the article URL on the
        // local server as the "url" extra, and NewsWebActivity must load exactly that URL into its
        // WebView.
        list(2).getChildAt(1).findViewById(R.id.ll_news).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost:18080/article/top/2", page.getStringExtra("url"));
        NewsWebActivity web = Robolectric.buildActivity(NewsWebActivity.class, page).setup().get();
        assertEquals("http://localhost:18080/article/top/2", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void serverDownLeavesListsEmpty() throws Exception {
        open(false);
        // With no server, the test waits until at least six toasts have been shown before
        // checking. The latest one must carry the network-failure message.
        waitFor(() -> ShadowToast.shownToastCount() >= 6);
        assertEquals("新闻加载失败，请检查网络", ShadowToast.getTextOfLatestToast());
        for (int n = 0; n < 6; n++) {
            assertEquals(0, list(n).getAdapter().getItemCount());
        }
        // A load failure leaves the screen open instead of finishing it.
        assertTrue(!activity.isFinishing());
    }
}
