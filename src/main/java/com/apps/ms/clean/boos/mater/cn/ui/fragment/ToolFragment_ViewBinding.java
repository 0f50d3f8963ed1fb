/*
 * Binds ToolFragment's annotated fields and button clicks to a view tree, and later undoes that
 * binding. The constructor looks up seven views by id and type and wires three buttons to
 * onViewClicked. unbind nulls those fields, detaches the listeners and can run only once per
 * instance.
 */
package com.apps.ms.clean.boos.mater.cn.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.apps.ms.clean.boos.mater.cn.R;

public class ToolFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used to detect a second unbind.
   */
  private ToolFragment target;

  /**
   * Kept so unbind can detach the listeners it set.
   */
  private View btnVrepairView;
  private View btnVcoolingView;
  private View btnVcesuView;

  @UiThread
  public ToolFragment_ViewBinding(final ToolFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.tvVoltage = Utils.findRequiredViewAsType(source, R.id.tv_voltage, "field 'tvVoltage'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivDian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'ivDian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_Vrepair, "method 'onViewClicked'");
    btnVrepairView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Vcooling, "method 'onViewClicked'");
    btnVcoolingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Vcesu, "method 'onViewClicked'");
    btnVcesuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolFragment target = this.target;
    // A second call throws because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVoltage = null;
    target.tvStatus = null;
    target.tvTemperature = null;
    target.ProgressBar = null;
    target.tvBattery = null;
    target.tvTime = null;
    target.ivDian = null;

    // Removing the listeners stops the views, which may outlive the binding, from holding the
    // fragment through the target each listener captured.
    btnVrepairView.setOnClickListener(null);
    btnVrepairView = null;
    btnVcoolingView.setOnClickListener(null);
    btnVcoolingView = null;
    btnVcesuView.setOnClickListener(null);
    btnVcesuView = null;
  }
}
