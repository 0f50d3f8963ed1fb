package com.apps.ms.clean.boos.mater.cn.ui.activity;

import com.apps.ms.clean.boos.mater.cn.R;

/**
 * 照片清理: the audio cleaner's job for pictures, without ad rows.
 */
public class ImageActivity extends MusicActivity {

    public ImageActivity() {
        music = new String[]{".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
        kind = "图片";
        titleId = R.string.clear_image;
        showAd = false;
    }
}
