/*
 * Shows six news categories as swipeable fragment pages under a row of tabs, each tab built from a
 * custom view that holds a title and an indicator. initData creates the fragments in a fixed
 * order, and initWidget adds one tab per title. processLogic needs both done first: it attaches
 * the adapter, marks the first tab, then links the two widgets both ways. A tab tap moves the
 * pager to that page, and a swipe selects the matching tab, whose listener restyles it. Only the
 * selected tab shows its indicator and the selected text style; the others are reset when they
 * lose selection.
 */
package com.apps.ms.clean.boos.mater.cn.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseActivity;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseApplication;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.adapter.ViewPagerAdapter;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.newsfragment.CaijingFragment;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.newsfragment.KejiFragment;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.newsfragment.TiyuFragment;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.newsfragment.ToutiaoFragment;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.newsfragment.YuleFragment;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.newsfragment.shishangFragment;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    @Override
    public int getContentId() {
        return R.layout.activity_news;
    }

    /**
     * Tab titles. The title at index n labels the fragment at index n of mFragmentList, so the two
     * orders must stay in step.
     */
    private String[] titles = {"时尚", "娱乐", "头条", "财经", "科技", "体育",};
    // viewPager嵌套的平行Fragment
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Both views are used by initWidget and processLogic, so they must be found before either
        // runs.
        mViewPager = findViewById(R.id.viewPager);
        mTabLayout = findViewById(R.id.tab_tl_indicator);
        // 实例化所有的Fragment
        final CaijingFragment caijingFragment = new CaijingFragment();
        final  ToutiaoFragment toutiaoFragment = new ToutiaoFragment();
        final  KejiFragment kejiFragment = new KejiFragment();
        final  shishangFragment shishangFragment = new shishangFragment();
        final TiyuFragment tiyuFragment = new TiyuFragment();
        final  YuleFragment yuleFragment = new YuleFragment();

        // 把Fragment添加到List集合里面
        mFragmentList.add(shishangFragment);
        mFragmentList.add(yuleFragment);
        mFragmentList.add(toutiaoFragment);
        mFragmentList.add(caijingFragment);
        mFragmentList.add(kejiFragment);
        mFragmentList.add(tiyuFragment);

        // With six pages, a limit of 6 covers all five neighbours of any page, so all six
        // fragments are kept instead of being destroyed when swiped away.
        mViewPager.setOffscreenPageLimit(6);
    }

    @Override
    protected void initWidget() {
        // The 6 is the count of titles and of mFragmentList. Adding a page means changing all three.
        for (int n = 0; n < 6; n++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // Each tab gets its own inflated view, and selectTab and onTabUnselected later look up
            // text1 and indicator inside it, so tab_text_item must contain both ids.
            View rootView = LayoutInflater.from(this).inflate(R.layout.tab_text_item,null);
            TextView text_title = rootView.findViewById(R.id.text1);
            text_title.setText(titles[n]);
            tab.setCustomView(rootView);
            mTabLayout.addTab(tab);
        }

        super.initWidget();
    }
    @Override
    protected void initStatusBar() {

    }
    @Override
    protected void processLogic() {
        super.processLogic();
        initAdapter();
        initTabListener();
        initViewPagerListener();
    }

    /**
     * Gives tab n the selected look. It selects the tab and sets TabLayout's own indicator line to
     * zero height so only the custom indicator shows. It then moves the pager without animation,
     * applies the TabLayoutTextSize style and shows the indicator. Calling it from onTabSelected
     * does not loop, because selecting a tab that is already selected goes to onTabReselected,
     * which does nothing.
     */
    private void selectTab(int n) {
        mTabLayout.getTabAt(n).select();
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition(), false);
        TabLayout.Tab tab = mTabLayout.getTabAt(n);
        View rootView = tab.getCustomView();
        TextView text_title = tab.getCustomView().findViewById(R.id.text1);
        TextView text_indicator = rootView.findViewById(R.id.indicator);
        text_title.setTextAppearance(BaseApplication.getContext(), R.style.TabLayoutTextSize);
        text_indicator.setVisibility(View.VISIBLE);
    }

    private void initTabListener() {
        //添加TabLayout的点击事件
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //TabLayout选项改变的时候改变ViewPager的显示
                mViewPager.setCurrentItem(tab.getPosition(), false);

                // 更改Tab字体和指示器
                selectTab(tab.getPosition());
            }

            // Undoes selectTab for the tab losing selection: default text style and an indicator
            // made invisible, which still keeps its space.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null){
                    tab.setCustomView(R.layout.tab_text_item);
                }
                TextView text_title = tab.getCustomView().findViewById(R.id.text1);
                TextView text_indicator = view.findViewById(R.id.indicator);
                text_title.setTextAppearance(BaseApplication.getContext(), R.style.TabLayoutTextSizeDefault);
                text_indicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * initAdapter
     */
    private void initAdapter() {
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.setFragmentList(mFragmentList);
        mViewPager.setAdapter(mViewPagerAdapter);
        // The tab listener is attached only after this call in processLogic. TabLayout already
        // selected the first tab when it was added, so its selected look has to be applied here
        // directly.
        selectTab(0);
    }

    private void initViewPagerListener() {
        // 给viewpager添加改变監聽，实现tab和ViewPager的联动
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int positions, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab fires onTabSelected, which sets the same page again and
                // restyles the tabs.
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
