/*
 * Binds ShouYeFragment's six view fields to the inflated layout and attaches debounced click
 * listeners to eight views, all of which call onViewClicked. btn_clean and ll_hot_news_layout are
 * both fields and click targets. The other six tiles are click-only and are referenced here only
 * so unbind can remove their listeners. unbind clears fields and listeners and can run only once.
 */
package com.apps.ms.clean.boos.mater.cn.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ui.dialog.MusicProgressBar;

public class ShouYeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the already-unbound flag.
   */
  private ShouYeFragment target;

  /**
   * These views are held only so their listeners can be removed in unbind.
   */
  private View btnCleanView;
  private View llHotNewsLayoutView;
  private View llAddSpeedLayoutView;
  private View llDeepCleanLayoutView;
  private View llSoftManagerLayoutView;
  private View llShortVideoLayoutView;
  private View llPictureLayoutView;
  private View llInstallPackageLayoutView;

  @UiThread
  public ShouYeFragment_ViewBinding(final ShouYeFragment target, View source) {
    this.target = target;

    View view;
    // progress must be a MusicProgressBar; any other view type fails binding with the field named
    // in the message.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", MusicProgressBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    // The view is looked up once and then cast, because it serves both as a field and as a
    // listener host.
    view = Utils.findRequiredView(source, R.id.btn_clean, "field 'btnClean' and method 'onViewClicked'");
    target.btnClean = Utils.castView(view, R.id.btn_clean, "field 'btnClean'", Button.class);
    btnCleanView = view;
    // Each listener captures the constructor's final target, so it keeps calling that fragment
    // even after this.target is cleared. Removing the listener in unbind is what stops it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_news_layout, "field 'llHotNewsLayout' and method 'onViewClicked'");
    target.llHotNewsLayout = Utils.castView(view, R.id.ll_hot_news_layout, "field 'llHotNewsLayout'", LinearLayout.class);
    llHotNewsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // For click-only tiles, only a listener is attached and no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_add_speed_layout, "method 'onViewClicked'");
    llAddSpeedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deep_clean_layout, "method 'onViewClicked'");
    llDeepCleanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_soft_manager_layout, "method 'onViewClicked'");
    llSoftManagerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_short_video_layout, "method 'onViewClicked'");
    llShortVideoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_picture_layout, "method 'onViewClicked'");
    llPictureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_install_package_layout, "method 'onViewClicked'");
    llInstallPackageLayoutView = view;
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
    ShouYeFragment target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled, which is why ShouYeFragment clears its handler queue before calling
    // unbind: a queued step would otherwise write to these views.
    target.progress = null;
    target.tvPercent = null;
    target.tvSpace = null;
    target.mainLayout = null;
    target.btnClean = null;
    target.llHotNewsLayout = null;

    // Each listener is removed before its view reference is dropped, so the view no longer calls
    // back into the fragment.
    btnCleanView.setOnClickListener(null);
    btnCleanView = null;
    llHotNewsLayoutView.setOnClickListener(null);
    llHotNewsLayoutView = null;
    llAddSpeedLayoutView.setOnClickListener(null);
    llAddSpeedLayoutView = null;
    llDeepCleanLayoutView.setOnClickListener(null);
    llDeepCleanLayoutView = null;
    llSoftManagerLayoutView.setOnClickListener(null);
    llSoftManagerLayoutView = null;
    llShortVideoLayoutView.setOnClickListener(null);
    llShortVideoLayoutView = null;
    llPictureLayoutView.setOnClickListener(null);
    llPictureLayoutView = null;
    llInstallPackageLayoutView.setOnClickListener(null);
    llInstallPackageLayoutView = null;
  }
}
