/*
 * Hosts the app's three main screens as ViewPager pages tied to a bottom navigation bar, and
 * handles the back key. initData records a device ID in AD.deviceId and builds the fragment list,
 * and initWidget hands that list to the pager. initClick keeps the pager and the bar in step both
 * ways: a swipe checks the matching menu item, and a menu tap moves the pager. Fragment index,
 * page index and menu item index have to line up as 0, 1 and 2.
 */
package com.apps.ms.clean.boos.mater.cn.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseActivity;
import com.apps.ms.clean.boos.mater.cn.ad.util.AD;
import com.apps.ms.clean.boos.mater.cn.ad.util.AppUtils;
import com.apps.ms.clean.boos.mater.cn.ad.util.MiitHelper;
import com.apps.ms.clean.boos.mater.cn.ui.dialog.ExitDialog;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.SettingFragment;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.ShouYeFragment;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.ToolFragment;
import com.apps.ms.clean.boos.mater.cn.ui.fragment.adapter.FragmentAdapter;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.navigation)
    BottomNavigationView mNavigation;
    /**
     * Filled in initData and read in initWidget, so initWidget needs initData to have run first;
     * the order of the adds fixes each fragment's page index.
     */
    private ArrayList<Fragment> mFragmentList;
    /**
     * Time in ms of the last back press that showed the hint. Starting at 0 makes the very first
     * press count as a first press.
     */
    private long firstTime = 0;

    @Override
    protected int getContentId() {
        AD.setStatusBar(this, true, true, R.color.transparent);
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Above API 28 the ID arrives later through the MiitHelper callback, so AD.deviceId
        // stays unset until OnIdsAvailed runs. At API 28 and below it is read right away.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            MiitHelper helper = new MiitHelper();
            helper.getDeviceIds(this, new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnIdsAvailed(boolean status, String id) {
                    Log.e("devuser", "support: " + status+" OnIdsAvailed: " + id);
                    AD.deviceId=id;
                }
            });
        }else {
            AD.deviceId= AppUtils.getDeviceId(this);
        }
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new ShouYeFragment());
        mFragmentList.add(new ToolFragment());
        mFragmentList.add(new SettingFragment());
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.setFragmentList(mFragmentList);
        mViewPager.setAdapter(adapter);
        // With three pages, a limit of 4 keeps every fragment alive, so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        mNavigation.setSelectedItemId(mNavigation.getMenu().getItem(0).getItemId());
        // A null tint list makes the bar draw the menu icons in their own colors instead of
        // tinting them.
        mNavigation.setItemIconTintList(null);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relies on menu item index equalling page index: swiping to page 2 checks the
                // third item.
                mNavigation.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mNavigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_shouye:
                    mViewPager.setCurrentItem(0);
                    break;

                case R.id.navigation_zhekou:
                    mViewPager.setCurrentItem(1);
                    break;

                case R.id.navigation_setting:
                    mViewPager.setCurrentItem(2);
                    break;
            }
            // Returning false leaves the bar's own selection unchanged; the item is checked by
            // onPageSelected once the pager moves.
            return false;
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                long secondTime = System.currentTimeMillis();
                // A press more than 2000 ms after firstTime only shows the hint and restarts the
                // window. For example, presses at 10000 and 11500 ms differ by 1500, so the second
                // press opens the exit dialog instead.
                if ((secondTime - firstTime) > 2 * 1000) {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                    return true;
                } else {
                    // Confirming the dialog ends the whole process through System.exit(0). Both
                    // branches return true, so a back release never reaches super.onKeyUp.
                    new ExitDialog(this, () -> System.exit(0)).show();
                    return true;
                }
            }
        }
        // Any other key, and a back event that is not ACTION_UP, gets the default handling.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showAd() {
        AD.isShowGoldLayout();
    }

}
