/*
 * Supplies "yule" as the category that ends the news API address.
 */
package com.apps.ms.clean.boos.mater.cn.ui.fragment.newsfragment;

/**
 * 娱乐
 */
public class YuleFragment extends NewsFragment {

    @Override
    protected String getType() {
        return "yule";
    }
}
