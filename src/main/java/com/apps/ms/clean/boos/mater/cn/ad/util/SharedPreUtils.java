/*
 * Lazy singleton over the preference file NAME, read through the static application context, so it
 * works only after BaseApplication.onCreate has run.
 */
package com.apps.ms.clean.boos.mater.cn.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseApplication;

public class SharedPreUtils {

    private static final String NAME = "clean_config";
    private static SharedPreUtils instance;

    public static synchronized SharedPreUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreUtils();
        }
        return instance;
    }

    /**
     * Looked up again on every call, so this object never holds a Context of its own.
     */
    private SharedPreferences getPreferences() {
        return BaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, while the new value can be read back at once.
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
