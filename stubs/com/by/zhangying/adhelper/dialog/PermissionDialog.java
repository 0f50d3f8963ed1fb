// Stand-in, not the real service or SDK: what it does is said in the class comment below.
package com.by.zhangying.adhelper.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the ad SDK's permission dialog (not the real SDK): a plain two-button dialog.
 */
public class PermissionDialog extends AlertDialog {

    public interface OnClickListener {
        void onClick();

        void onCancel();
    }

    public PermissionDialog(Context context, final OnClickListener listener) {
        super(context);
        setMessage("应用需要电话、存储和位置权限才能正常使用，请允许");
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.onClick());
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> listener.onCancel());
    }
}
