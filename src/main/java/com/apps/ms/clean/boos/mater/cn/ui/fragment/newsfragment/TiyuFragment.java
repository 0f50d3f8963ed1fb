/*
 * Supplies "tiyu" as the category that ends the news API address.
 */
package com.apps.ms.clean.boos.mater.cn.ui.fragment.newsfragment;

/**
 * 体育
 */
public class TiyuFragment extends NewsFragment {

    @Override
    protected String getType() {
        return "tiyu";
    }
}
