package com.apps.ms.clean.boos.mater.cn.ui.activity;

import android.os.Handler;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseActivity;
import com.apps.ms.clean.boos.mater.cn.ui.event.BatteryEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 电池修复: shows that it is working, then posts a BatteryEvent of its type for the tool tab and
 * finishes.
 */
public class VrepairActivity extends BaseActivity {

    private final Handler mHandler = new Handler();

    @Override
    protected int getContentId() {
        return R.layout.activity_battery_work;
    }

    @Override
    protected void initStatusBar() {
    }

    /**
     * 0 repairs; the tool tab reads 1 as cooling.
     */
    protected int getType() {
        return 0;
    }

    protected String getWorkingText() {
        return "正在修复电池...";
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_working)).setText(getWorkingText());
        mHandler.postDelayed(() -> {
            EventBus.getDefault().post(new BatteryEvent(getType()));
            finish();
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
