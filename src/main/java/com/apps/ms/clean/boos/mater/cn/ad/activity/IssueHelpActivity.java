/*
 * Feedback screen where the user types a suggestion and an optional contact. A live counter tracks
 * the suggestion length against 150 characters. The submit button only checks that the suggestion
 * is non-empty, then shows a confirmation and clears both fields. Views are injected by
 * ButterKnife in onCreate, and the text listener attached in initClick writes to the counter view.
 */
package com.apps.ms.clean.boos.mater.cn.ad.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseActivity;

/**
 * 意见反馈
 */

public class IssueHelpActivity extends BaseActivity {

    @BindView(R.id.et_input_suggestion)
    EditText mEtInputSuggestion;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.et_input_contact)
    EditText mEtInputContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; until this runs those fields are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_issue_help;
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initWidget() {
        super.initWidget();

    }

    @Override
    protected void initClick() {
        super.initClick();
        // Above 150 characters the counter is not updated and the input is not cut, so every
        // further change only shows the toast again. Example: pasting that takes the text from 100
        // to 200 characters leaves 100/150 showing.
        mEtInputSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int num = s.toString().length();
                if (num <= 150) {
                    mTvCount.setText(num + "/" + 150);
                } else {
                    Toast.makeText(IssueHelpActivity.this, "150字以内", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initStatusBar() {
    }

    @OnClick({R.id.iv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                // Only the suggestion is required; the contact field may stay empty.
                if (TextUtils.isEmpty(mEtInputSuggestion.getText().toString())) {
                    Toast.makeText(this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
                } else {
                    // 反馈成功
                    Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    // Clearing the suggestion fires onTextChanged with length 0, which resets the
                    // counter to 0/150.
                    mEtInputSuggestion.getText().clear();
                    mEtInputContact.getText().clear();

                }
                break;
        }
    }

}
