/*
 * Connects MusicActivity's eight view fields to their layout views and sends taps on the back icon
 * and the clean layout to onViewClicked. The one-argument constructor searches the activity's
 * decor view, and each required lookup throws if its view is missing or of the wrong type. The two
 * clickable views are also held here, so unbind can remove their listeners as well as clear the
 * fields.
 */
package com.apps.ms.clean.boos.mater.cn.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.ms.clean.boos.mater.cn.R;

public class MusicActivity_ViewBinding implements Unbinder {
  private MusicActivity target;

  private View toolBackView;

  private View llCleanView;

  @UiThread
  public MusicActivity_ViewBinding(MusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tool_back, "field 'mBarBack' and method 'onViewClicked'");
    target.mBarBack = Utils.castView(view, R.id.tool_back, "field 'mBarBack'", ImageView.class);
    toolBackView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a fast double tap on back does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'mBarTitle'", TextView.class);
    target.mTvTotalChoose = Utils.findRequiredViewAsType(source, R.id.tv_total_choose, "field 'mTvTotalChoose'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvChooseHint = Utils.findRequiredViewAsType(source, R.id.tv_choose_hint, "field 'mTvChooseHint'", TextView.class);
    // This view is both a field and a click source; its taps go through the same onViewClicked
    // switch, which picks the branch by view id.
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'mClearLayout' and method 'onViewClicked'");
    target.mClearLayout = Utils.castView(view, R.id.ll_clean, "field 'mClearLayout'", LinearLayout.class);
    llCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlToolLayout = Utils.findRequiredViewAsType(source, R.id.tool_layout, "field 'rlToolLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarBack = null;
    target.mBarTitle = null;
    target.mTvTotalChoose = null;
    target.mRecyclerView = null;
    target.mTvHint = null;
    target.mTvChooseHint = null;
    target.mClearLayout = null;
    target.rlToolLayout = null;

    // Removing the listeners stops later taps from calling into an activity whose view fields are
    // already null.
    toolBackView.setOnClickListener(null);
    toolBackView = null;
    llCleanView.setOnClickListener(null);
    llCleanView = null;
  }
}
