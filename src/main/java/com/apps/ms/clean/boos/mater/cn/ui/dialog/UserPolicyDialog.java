/*
 * Builds the first-start consent dialog on DeleteDialog's layout. The message carries two tappable
 * titles, confirm runs the agree action handed to the parent constructor, and cancel is rewired to
 * close the host activity. Because the dialog cannot be cancelled, those two buttons are the only
 * way out.
 */
package com.apps.ms.clean.boos.mater.cn.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.apps.ms.clean.boos.mater.cn.ad.activity.yinsiActivity;
import com.apps.ms.clean.boos.mater.cn.ad.util.AD;
import com.apps.ms.clean.boos.mater.cn.ad.util.SharedPreUtils;

/**
 * The policy dialog of the first start: agree stores AD.IS_FIRST_START and calls displayAd,
 * disagree closes the app. The two titles in the text open yinsiActivity.
 */
public class UserPolicyDialog extends DeleteDialog {

    private static final String PRIVACY = "《隐私声明》";
    private static final String AGREEMENT = "《用户协议》";

    public interface OnDialogDismissListener {
        void displayAd();
    }

    public UserPolicyDialog(final Activity activity, final OnDialogDismissListener listener) {
        // The flag is written before displayAd runs, so it is already stored when the listener
        // carries on.
        super(activity, policyText(activity), () -> {
            SharedPreUtils.getInstance().putBoolean(AD.IS_FIRST_START, true);
            listener.displayAd();
        });
        setCancelable(false);
        // Without LinkMovementMethod the ClickableSpans in the message would not receive taps.
        mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        mBtnConfirm.setText("同意");
        mBtnCancel.setText("不同意");
        // Replaces any listener already on the cancel button: it dismisses first, then finishes
        // the activity that showed the dialog.
        mBtnCancel.setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
    }

    private static SpannableString policyText(Activity activity) {
        String text = "欢迎使用本应用！请您阅读并同意" + PRIVACY + "和" + AGREEMENT
                + "。我们会读取手机存储、电池和已安装应用的信息，只在您确认后删除文件，并会展示广告。";
        SpannableString span = new SpannableString(text);
        // Each span starts where indexOf finds its title and covers the title's full length,
        // brackets included.
        link(activity, span, text.indexOf(PRIVACY), PRIVACY, 1);
        link(activity, span, text.indexOf(AGREEMENT), AGREEMENT, 2);
        return span;
    }

    private static void link(final Activity activity, SpannableString span, int start, final String title, final int flg) {
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, yinsiActivity.class);
                // The extra drops the first and last characters, the 《 》 marks, so yinsiActivity
                // gets the bare title; flg is 1 for the privacy text and 2 for the agreement.
                intent.putExtra("title", title.substring(1, title.length() - 1));
                intent.putExtra("flg", flg);
                activity.startActivity(intent);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
