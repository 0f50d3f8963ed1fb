package com.apps.ms.clean.boos.mater.cn.ui.adapter;

import android.content.Context;

import com.apps.ms.clean.boos.mater.cn.ui.entity.Music;

import java.util.List;

/**
 * The audio, video and picture lists use the package list's rows.
 */
public class MusicManageAdapter extends PackageManageAdapter {

    public MusicManageAdapter(Context context, List<Music> list) {
        super(context, list);
    }
}
