/*
 * Robolectric tests of the settings page reached from MainActivity. They cover the shown version
 * and an empty ad frame, and the privacy and user-agreement rows that both open yinsiActivity with
 * one of two texts visible. They also cover the feedback screen's input checks. Each test builds a
 * fresh MainActivity through openMain, takes the intent a row click starts, and builds the target
 * activity from that intent, so any extras the row sets reach the new screen.
 */
package com.apps.ms.clean.boos.mater.cn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.ad.activity.IssueHelpActivity;
import com.apps.ms.clean.boos.mater.cn.ad.activity.yinsiActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends RoboTest {

    /**
     * Reads a view's text by id. The cast throws ClassCastException if the id does not name a
     * TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * idle() after setup lets work posted to the main looper during start-up finish before any
     * assertion runs.
     */
    private static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    @Test
    public void settingsShowVersionAndLeaveAdFrameToStandIn() {
        MainActivity main = openMain();
        assertEquals("3.0.5.6", text(main, R.id.tv_version_code));
        // The ad frame is expected to hold no child views.
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.fl_ad)).getChildCount());
    }

    @Test
    public void privacyAndAgreementRowsOpenTheirText() {
        MainActivity main = openMain();
        int[] rows = {R.id.ll_yinsi, R.id.ll_user};
        String[] titles = {"隐私声明", "用户协议"};
        // Each pass clicks one row, and titles[i] names the page it must open. Index 0 shows only
        // the privacy text and index 1 only the agreement text, so the intent alone tells the one
        // activity class which text to show.
        for (int i = 0; i < 2; i++) {
            click(main.findViewById(rows[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(yinsiActivity.class.getName(), intent.getComponent().getClassName());
            yinsiActivity page = Robolectric.buildActivity(yinsiActivity.class, intent).setup().get();
            assertEquals(titles[i], text(page, R.id.tool_title));
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, page.findViewById(R.id.tv_yinsi).getVisibility());
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, page.findViewById(R.id.tv_yonghu).getVisibility());
            // The toolbar back button must finish the page.
            click(page.findViewById(R.id.tool_back));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void feedbackCountsChecksAndCommits() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.ll_issue));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IssueHelpActivity.class.getName(), intent.getComponent().getClassName());
        IssueHelpActivity activity = Robolectric.buildActivity(IssueHelpActivity.class, intent).setup().get();
        EditText suggestion = activity.findViewById(R.id.et_input_suggestion);
        EditText contact = activity.findViewById(R.id.et_input_contact);

        // A submit with an empty suggestion is refused with a prompt toast.
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        // Builds a 150-character string by replacing each of 150 NUL chars. The counter shows the
        // length over 150.
        suggestion.setText(new String(new char[150]).replace('\0', '好'));
        assertEquals("150/150", text(activity, R.id.tv_count));
        // A 151st character is rejected: a warning toast appears and the count stays at 150/150,
        // so the field keeps at most 150 characters.
        suggestion.append("!");
        assertEquals("150字以内", ShadowToast.getTextOfLatestToast());
        assertEquals("150/150", text(activity, R.id.tv_count));

        suggestion.setText("清理很快");
        contact.setText("13800000000");
        assertEquals("4/150", text(activity, R.id.tv_count));
        // A valid submit toasts success and clears both fields, which also resets the counter to
        // 0/150.
        click(activity.findViewById(R.id.btn_commit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", suggestion.getText().toString());
        assertEquals("", contact.getText().toString());
        assertEquals("0/150", text(activity, R.id.tv_count));
    }
}
