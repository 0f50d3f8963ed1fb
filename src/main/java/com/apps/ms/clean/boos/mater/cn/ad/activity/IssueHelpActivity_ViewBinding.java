/*
 * ButterKnife binder for IssueHelpActivity. The constructor looks up the three annotated views in
 * the given root and assigns them to the activity's fields. It also attaches a click listener to
 * the back view and to the submit view, and both forward to onViewClicked, which tells them apart
 * by id. unbind reverses all of this and may run only once.
 */
package com.apps.ms.clean.boos.mater.cn.ad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.ms.clean.boos.mater.cn.R;

public class IssueHelpActivity_ViewBinding implements Unbinder {
    private IssueHelpActivity target;

    private View btnCommitView;
    private View ivBackView;

    @UiThread
    public IssueHelpActivity_ViewBinding(IssueHelpActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IssueHelpActivity_ViewBinding(final IssueHelpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or of another type, and the quoted
        // text names the field in that error.
        target.mEtInputSuggestion = Utils.findRequiredViewAsType(source, R.id.et_input_suggestion, "field 'mEtInputSuggestion'", EditText.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mEtInputContact = Utils.findRequiredViewAsType(source, R.id.et_input_contact, "field 'mEtInputContact'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // Debounced listeners ignore further clicks until the main thread re-enables them after
        // this one, so a rapid double tap on submit calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueHelpActivity target = this.target;
        // target is nulled first, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtInputSuggestion = null;
        target.mTvCount = null;
        target.mEtInputContact = null;

        // Listeners are removed through the saved view references because the activity keeps no
        // field for these two views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
