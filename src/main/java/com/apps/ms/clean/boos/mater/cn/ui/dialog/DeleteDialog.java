/*
 * Small confirmation dialog built from the dialog_delete layout, with the message and the callback
 * passed in by the caller.
 */
package com.apps.ms.clean.boos.mater.cn.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.R;

/**
 * Asks before deleting: confirm calls onClick and closes, cancel only closes.
 */
public class DeleteDialog extends Dialog {

    protected TextView mTvMessage;
    protected Button mBtnCancel;
    protected Button mBtnConfirm;

    public interface OnClickListener {
        void onClick();
    }

    public DeleteDialog(Context context, CharSequence message, final OnClickListener listener) {
        super(context);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete);
        mTvMessage = findViewById(R.id.tv_message);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mTvMessage.setText(message);
        mBtnCancel.setOnClickListener(v -> dismiss());
        mBtnConfirm.setOnClickListener(v -> {
            // The dialog closes before the callback runs, so the callback may open another dialog
            // or finish the activity; a null listener throws here on confirm.
            dismiss();
            listener.onClick();
        });
    }
}
