package com.apps.ms.clean.boos.mater.cn.ad.base.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Every screen sets its window up in initStatusBar, then gets its layout from getContentId, bound
 * views, and the hooks initData, initWidget, initClick and processLogic in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        setContentView(getContentId());
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initWidget();
        initClick();
        processLogic();
    }

    protected abstract int getContentId();

    protected abstract void initStatusBar();

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }

    protected void processLogic() {
    }
}
