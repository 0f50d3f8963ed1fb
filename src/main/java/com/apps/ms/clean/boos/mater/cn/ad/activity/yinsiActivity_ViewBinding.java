/*
 * ButterKnife binder that assigns the two text views of yinsiActivity from the given root and
 * clears them in unbind. No click listeners are involved, and the one-argument constructor uses
 * the window's decor view as the root.
 */
package com.apps.ms.clean.boos.mater.cn.ad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.ms.clean.boos.mater.cn.R;

public class yinsiActivity_ViewBinding implements Unbinder {
    private yinsiActivity target;

    @UiThread
    public yinsiActivity_ViewBinding(yinsiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public yinsiActivity_ViewBinding(yinsiActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or is not a TextView.
        target.mTvYinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'mTvYinsi'", TextView.class);
        target.mTvYonghu = Utils.findRequiredViewAsType(source, R.id.tv_yonghu, "field 'mTvYonghu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        yinsiActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvYinsi = null;
        target.mTvYonghu = null;
    }
}
