/*
 * Registers with EventBus in initData and unregisters in onDestroy, so events reach it only while
 * it lives; the pages get their index 0 to 2 through the "type" argument.
 */
package com.apps.ms.clean.boos.mater.cn.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseActivity;
import com.apps.ms.clean.boos.mater.cn.ui.event.GuideEvent;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.GuideFragment;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.adapter.FragmentAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * The three guide pages; a GuideEvent turns to the next one.
 */
public class GuidePagerActivity extends BaseActivity {

    private ViewPager mViewPager;

    @Override
    protected int getContentId() {
        return R.layout.activity_guide_pager;
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        EventBus.getDefault().register(this);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Arguments, not constructor parameters, carry the index so that a page recreated by the
        // system keeps it.
        for (int type = 0; type < 3; type++) {
            GuideFragment fragment = new GuideFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.setFragmentList(fragmentList);
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(adapter);
    }

    /**
     * Delivered on the main thread, where ViewPager must be changed; on the last page the index
     * passes the end and the pager stays on the last page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideEvent(GuideEvent event) {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to a finished activity and keep calling it.
        EventBus.getDefault().unregister(this);
    }
}
