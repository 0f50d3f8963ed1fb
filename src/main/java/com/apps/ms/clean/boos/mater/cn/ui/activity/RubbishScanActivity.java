/*
 * A background thread walks external storage recursively, fills rubbishList and rubbishSize, then
 * messages mHandler, which redraws the count, size, hint and clean button on the main thread.
 * Confirming the DeleteDialog deletes every listed file on another thread and reports the freed
 * size through the same handler. The screen reuses the activity_music layout.
 */
package com.apps.ms.clean.boos.mater.cn.ui.activity;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseActivity;
import com.apps.ms.clean.boos.mater.cn.ui.dialog.DeleteDialog;
import com.apps.ms.clean.boos.mater.cn.ui.util.PhoneUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 垃圾清理: finds the .log and .tmp files on external storage and deletes them all at once.
 */
public class RubbishScanActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTotal;
    private TextView mTvSize;
    private TextView mTvHint;
    private View mClearLayout;
    /**
     * Filled by the scan thread and emptied by the delete thread; the handler reads it only after
     * a message says that thread has finished.
     */
    private final List<File> rubbishList = new ArrayList<>();
    private long rubbishSize;

    /**
     * what 1: the scan is done; what 2: the files are deleted, obj is the size freed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both messages redraw the count and size; for example, after deleting 12 files of 3
            // MB the count reads 0 and 已清理 3 MB appears in the hint.
            mTvTotal.setText("发现" + rubbishList.size() + "个垃圾文件");
            mTvSize.setText("共" + PhoneUtil.formatSize(rubbishSize));
            if (msg.what == 2) {
                mTvHint.setText("已清理" + PhoneUtil.formatSize((Long) msg.obj));
            } else if (rubbishList.isEmpty()) {
                mTvHint.setText("没有发现垃圾文件");
            } else {
                mTvHint.setText("");
            }
            // The clean button stays disabled until a scan finds at least one file, and is
            // disabled again after a delete.
            mClearLayout.setEnabled(!rubbishList.isEmpty());
        }
    };

    @Override
    protected int getContentId() {
        return R.layout.activity_music;
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The message is handled on the main thread only after onCreate returns, so the views that
        // initWidget finds later are set by then.
        new Thread(() -> {
            scan(Environment.getExternalStorageDirectory());
            mHandler.sendEmptyMessage(1);
        }).start();
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null for unreadable directories or on I/O errors, and those are
        // skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else if (file.getName().endsWith(".log") || file.getName().endsWith(".tmp")) {
                rubbishList.add(file);
                rubbishSize += file.length();
            }
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tool_title_left)).setText("垃圾清理");
        mTvTotal = findViewById(R.id.tv_total_choose);
        mTvSize = findViewById(R.id.tv_choose_hint);
        mTvHint = findViewById(R.id.tv_hint);
        mTvHint.setText("正在扫描...");
        mClearLayout = findViewById(R.id.ll_clean);
        mClearLayout.setEnabled(false);
        mClearLayout.setOnClickListener(this);
        findViewById(R.id.tool_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
            case R.id.ll_clean:
                if (rubbishList.isEmpty()) {
                    Toast.makeText(this, "没有发现垃圾文件", Toast.LENGTH_SHORT).show();
                    break;
                }
                new DeleteDialog(this, "删除" + rubbishList.size() + "个垃圾文件？", () -> new Thread(() -> {
                    // The size reported is the scanned total, read before the list is cleared.
                    long freed = rubbishSize;
                    for (File file : rubbishList) {
                        file.delete();
                    }
                    rubbishList.clear();
                    rubbishSize = 0;
                    mHandler.obtainMessage(2, freed).sendToTarget();
                }).start()).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so none is handled after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
