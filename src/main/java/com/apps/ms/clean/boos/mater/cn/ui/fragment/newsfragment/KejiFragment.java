/*
 * Supplies "keji" as the category that ends the news API address.
 */
package com.apps.ms.clean.boos.mater.cn.ui.fragment.newsfragment;

/**
 * 科技
 */
public class KejiFragment extends NewsFragment {

    @Override
    protected String getType() {
        return "keji";
    }
}
