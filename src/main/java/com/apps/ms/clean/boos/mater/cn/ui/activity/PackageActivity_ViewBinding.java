/*
 * ButterKnife.bind in BaseActivity.onCreate creates this object right after setContentView, so
 * every lookup here runs against the inflated layout. One debouncing listener is shared by all
 * clicked views, and each of those views is also kept in a field so unbind can detach it. unbind
 * clears every field it set and may run only once.
 */
package com.apps.ms.clean.boos.mater.cn.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ui.dialog.MusicProgressBar;

/**
 * Binds PackageActivity's eleven fields and sends clicks on four views to onViewClicked.
 */
public class PackageActivity_ViewBinding implements Unbinder {
  private PackageActivity target;

  private View ivBackView;
  private View tvQuanView;
  private View checkboxAllChooseView;
  private View btnCleanAllView;

  @UiThread
  public PackageActivity_ViewBinding(PackageActivity target) {
    // The single-argument form searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageActivity_ViewBinding(final PackageActivity target, View source) {
    this.target = target;

    View view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    };
    // The findRequired calls throw IllegalStateException naming the field when the id is missing
    // from the layout, so a renamed id fails at bind time rather than later.
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // Views that are both fields and click targets are found untyped first, cast separately, then
    // kept in a field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_quan, "field 'mTvQuan' and method 'onViewClicked'");
    target.mTvQuan = Utils.castView(view, R.id.tv_quan, "field 'mTvQuan'", TextView.class);
    tvQuanView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.checkbox_all_choose, "field 'mCheckboxAllChoose' and method 'onViewClicked'");
    target.mCheckboxAllChoose = Utils.castView(view, R.id.checkbox_all_choose, "field 'mCheckboxAllChoose'", CheckBox.class);
    checkboxAllChooseView = view;
    view.setOnClickListener(listener);
    target.mTvChooseHint = Utils.findRequiredViewAsType(source, R.id.tv_choose_hint, "field 'mTvChooseHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cleanAll, "field 'mBtnCleanAll' and method 'onViewClicked'");
    target.mBtnCleanAll = Utils.castView(view, R.id.btn_cleanAll, "field 'mBtnCleanAll'", Button.class);
    btnCleanAllView = view;
    view.setOnClickListener(listener);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", MusicProgressBar.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
    target.llChangeBg = Utils.findRequiredViewAsType(source, R.id.ll_changeBg, "field 'llChangeBg'", LinearLayout.class);
    // The back icon has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before anything else is released.
    this.target = null;

    target.mTvHint = null;
    target.mRecyclerView = null;
    target.mTvQuan = null;
    target.mCheckboxAllChoose = null;
    target.mTvChooseHint = null;
    target.mBtnCleanAll = null;
    target.tvSize = null;
    target.tvPercent = null;
    target.progress = null;
    target.tvSpace = null;
    target.llChangeBg = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // at this binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvQuanView.setOnClickListener(null);
    tvQuanView = null;
    checkboxAllChooseView.setOnClickListener(null);
    checkboxAllChooseView = null;
    btnCleanAllView.setOnClickListener(null);
    btnCleanAllView = null;
  }
}
