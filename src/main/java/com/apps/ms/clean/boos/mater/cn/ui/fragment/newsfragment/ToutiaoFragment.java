/*
 * Supplies "top" as the category that ends the news API address.
 */
package com.apps.ms.clean.boos.mater.cn.ui.fragment.newsfragment;

/**
 * 头条
 */
public class ToutiaoFragment extends NewsFragment {

    @Override
    protected String getType() {
        return "top";
    }
}
