/*
 * Supplies "shishang" as the category that ends the news API address.
 */
package com.apps.ms.clean.boos.mater.cn.ui.fragment.newsfragment;

/**
 * 时尚
 */
public class shishangFragment extends NewsFragment {

    @Override
    protected String getType() {
        return "shishang";
    }
}
