package com.apps.ms.clean.boos.mater.cn.ui.dialog;

import android.content.Context;

/**
 * Asks before leaving the app; confirm runs the listener.
 */
public class ExitDialog extends DeleteDialog {

    public ExitDialog(Context context, OnClickListener listener) {
        super(context, "确定要退出程序吗？", listener);
    }
}
