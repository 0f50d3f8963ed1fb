package com.apps.ms.clean.boos.mater.cn.ui.activity;

/**
 * 手机降温: the repair screen's work, posted as cooling.
 */
public class VcoolingActivity extends VrepairActivity {

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    protected String getWorkingText() {
        return "正在为电池降温...";
    }
}
