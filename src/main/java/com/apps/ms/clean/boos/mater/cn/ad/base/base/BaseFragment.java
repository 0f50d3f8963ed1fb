/*
 * Base for fragments that inflates the subclass's layout and then runs its setup hooks once the
 * view exists.
 */
package com.apps.ms.clean.boos.mater.cn.ad.base.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates getContentId. Subclasses bind their views in their own onCreateView, so initData and
 * initWidget run afterwards, in onViewCreated.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it twice.
        return inflater.inflate(getContentId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before initWidget, so widgets set up there can use whatever the data step
        // prepared.
        initData(savedInstanceState);
        initWidget(savedInstanceState);
    }

    protected abstract int getContentId();

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget(Bundle savedInstanceState) {
    }
}
