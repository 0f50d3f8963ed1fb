package com.apps.ms.clean.boos.mater.cn.ui.fragment.adapter;

import android.support.v4.app.FragmentManager;

/**
 * The news pages use the same pager adapter as the main screen.
 */
public class ViewPagerAdapter extends FragmentAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
