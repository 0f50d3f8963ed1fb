/*
 * Supplies "caijing" as the category that ends the news API address.
 */
package com.apps.ms.clean.boos.mater.cn.ui.fragment.newsfragment;

/**
 * 财经
 */
public class CaijingFragment extends NewsFragment {

    @Override
    protected String getType() {
        return "caijing";
    }
}
