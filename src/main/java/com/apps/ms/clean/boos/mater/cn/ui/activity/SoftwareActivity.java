/*
 * Lists user apps from Tool.getUserApps as label and package rows, and a tap sends ACTION_DELETE
 * for that package, which opens the system uninstall prompt. The list and the empty hint are
 * rebuilt in onResume, and mApps keeps the same order as the rows so a tap position maps to its
 * app.
 */
package com.apps.ms.clean.boos.mater.cn.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseActivity;
import com.apps.ms.clean.boos.mater.cn.ui.util.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * 软件管理: the installed user apps; tapping one asks the system to uninstall it.
 */
public class SoftwareActivity extends BaseActivity {

    private ListView mListView;
    private TextView mTvHint;
    private List<ApplicationInfo> mApps = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_software;
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tool_title)).setText("软件管理");
        findViewById(R.id.tool_back).setOnClickListener(v -> finish());
        mTvHint = findViewById(R.id.tv_hint);
        mListView = findViewById(R.id.list_view);
        // position indexes mApps, which onResume replaces together with the adapter, so rows and
        // apps stay aligned.
        mListView.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + mApps.get(position).packageName))));
    }

    /**
     * The list is read again each time the screen comes back, e.g. after an uninstall.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mApps = Tool.getUserApps(this);
        List<String> rows = new ArrayList<>();
        for (ApplicationInfo info : mApps) {
            // Each row shows the label on its first line and the package name on its second.
            rows.add(getPackageManager().getApplicationLabel(info) + "\n" + info.packageName);
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The hint shows only when no user app is found.
        mTvHint.setVisibility(mApps.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
