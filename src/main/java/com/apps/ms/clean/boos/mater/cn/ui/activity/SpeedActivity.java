/*
 * Shows memory in use from ActivityManager.MemoryInfo as a percent and as sizes. The speed button
 * asks the system to kill the background processes of every user app from Tool.getUserApps, then
 * shows memory again.
 */
package com.apps.ms.clean.boos.mater.cn.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseActivity;
import com.apps.ms.clean.boos.mater.cn.ui.util.PhoneUtil;
import com.apps.ms.clean.boos.mater.cn.ui.util.Tool;

/**
 * 清理加速: memory in use against total, and ending the user apps' background processes.
 */
public class SpeedActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvPercent;
    private TextView mTvMemory;
    private ActivityManager mActivityManager;

    @Override
    protected int getContentId() {
        return R.layout.activity_speed;
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tool_title)).setText("清理加速");
        mTvPercent = findViewById(R.id.tv_percent);
        mTvMemory = findViewById(R.id.tv_memory);
        // Fetched before showMemory and onClick use it.
        mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        findViewById(R.id.tool_back).setOnClickListener(this);
        findViewById(R.id.btn_speed).setOnClickListener(this);
        showMemory();
    }

    private void showMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        mActivityManager.getMemoryInfo(memoryInfo);
        // used is total minus available; for example 4 GB total and 1 GB available gives 3 GB
        // used, and 3 * 100 / 4 = 75%.
        long used = memoryInfo.totalMem - memoryInfo.availMem;
        // Multiplying before dividing keeps the integer percent from collapsing to 0, and the zero
        // check avoids division by zero.
        mTvPercent.setText((memoryInfo.totalMem == 0 ? 0 : used * 100 / memoryInfo.totalMem) + "%");
        mTvMemory.setText("已用/总共：" + PhoneUtil.formatSize(used) + "/" + PhoneUtil.formatSize(memoryInfo.totalMem));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
            case R.id.btn_speed:
                int count = 0;
                for (ApplicationInfo info : Tool.getUserApps(this)) {
                    // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and
                    // does not touch apps in the foreground.
                    mActivityManager.killBackgroundProcesses(info.packageName);
                    // count is the number of apps asked, not the number of processes actually
                    // ended.
                    count++;
                }
                showMemory();
                Toast.makeText(this, "加速完成，已结束" + count + "个应用的后台进程", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
