/*
 * Menu screen where one click listener, the activity itself, serves the back button and four
 * entries, and onClick opens the matching cleaner screen by view id.
 */
package com.apps.ms.clean.boos.mater.cn.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseActivity;

/**
 * 深度清理: the way into the audio, video, picture and package cleaners.
 */
public class DeepCleanActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentId() {
        return R.layout.activity_deep_clean;
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initClick() {
        // Title and listeners are set in initClick, which BaseActivity calls after setContentView,
        // so findViewById finds these views.
        super.initClick();
        ((TextView) findViewById(R.id.tool_title)).setText("深度清理");
        // Every id listed here needs a case in onClick, and an id missing from the layout would
        // make findViewById return null and throw here.
        int[] ids = {R.id.tool_back, R.id.ll_music, R.id.ll_video, R.id.ll_image, R.id.ll_package};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
            case R.id.ll_music:
                startActivity(new Intent(this, MusicActivity.class));
                break;
            case R.id.ll_video:
                startActivity(new Intent(this, VideoActivity.class));
                break;
            case R.id.ll_image:
                startActivity(new Intent(this, ImageActivity.class));
                break;
            case R.id.ll_package:
                startActivity(new Intent(this, PackageActivity.class));
                break;
            default:
                break;
        }
    }
}
