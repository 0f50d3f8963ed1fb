/*
 * A horizontal progress bar built from layout attributes, with its maximum fixed at 100 so each
 * progress value reads directly as a percentage.
 */
package com.apps.ms.clean.boos.mater.cn.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The storage ring's progress, from 0 to 100.
 */
public class MusicProgressBar extends ProgressBar {

    public MusicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
