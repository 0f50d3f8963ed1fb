package com.apps.ms.clean.boos.mater.cn.ui.activity;

import com.apps.ms.clean.boos.mater.cn.R;

/**
 * 短视频清理: the audio cleaner's job for video files, without ad rows.
 */
public class VideoActivity extends MusicActivity {

    public VideoActivity() {
        music = new String[]{".mp4", ".3gp", ".avi", ".mkv", ".mov", ".wmv", ".flv", ".rmvb"};
        kind = "视频";
        titleId = R.string.clear_video;
        showAd = false;
    }
}
