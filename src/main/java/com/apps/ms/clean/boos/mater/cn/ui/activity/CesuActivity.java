/*
 * Reads the charging state once, when the screen opens: the sticky battery broadcast gives the
 * plug source and voltage, and BatteryManager gives the present current; nothing refreshes these
 * values afterwards.
 */
package com.apps.ms.clean.boos.mater.cn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseActivity;

/**
 * 充电测速: whether and how the phone is charging, with the current and the voltage.
 */
public class CesuActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_cesu;
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tool_title)).setText("充电测速");
        findViewById(R.id.tool_back).setOnClickListener(v -> finish());
        TextView tvStatus = findViewById(R.id.tv_status);
        TextView tvCurrent = findViewById(R.id.tv_current);
        TextView tvVoltage = findViewById(R.id.tv_voltage);
        // The battery broadcast is sticky, so registering with no receiver returns the last one.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // With no broadcast, plugged falls back to 0, the unplugged case, so the method stops
        // after the status line and leaves current and voltage empty.
        int plugged = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        if (plugged == 0) {
            tvStatus.setText("未在充电，请插入充电器后测速");
            return;
        }
        // Any plug value other than AC or USB is shown as wireless.
        String way = plugged == BatteryManager.BATTERY_PLUGGED_AC ? "交流电"
                : plugged == BatteryManager.BATTERY_PLUGGED_USB ? "USB" : "无线";
        tvStatus.setText("正在充电（" + way + "）");
        // CURRENT_NOW is in microamperes.
        BatteryManager batteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
        // Math.abs drops the sign of the reading before the division to mA; for example -1500000
        // µA gives 1500.
        int current = Math.abs(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)) / 1000;
        tvCurrent.setText("电流：" + current + "mA");
        // battery is non-null here, because a null broadcast gave plugged 0 and returned earlier.
        tvVoltage.setText("电压：" + battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + "mV");
    }
}
