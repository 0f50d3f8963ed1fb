/*
 * Scans external storage on a worker thread for files ending in .apk, lists them with ad
 * placeholder rows mixed in, and deletes the rows the user checks once a dialog is confirmed. The
 * scan thread fills packageList and then posts message 1; the main thread then inserts ads, builds
 * the adapter and enables the controls that initWidget disabled. mHandler handles three codes: 0
 * refreshes the space text, 1 builds the list, 2 removes deleted rows. mProgressHandler animates a
 * usage ring and background colour one percent per step toward mPercent. onDestroy sets stopThread
 * to end the scan and clears both handlers.
 */
package com.apps.ms.clean.boos.mater.cn.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseActivity;
import com.apps.ms.clean.boos.mater.cn.ad.util.Constants;
import com.apps.ms.clean.boos.mater.cn.ui.adapter.PackageManageAdapter;
import com.apps.ms.clean.boos.mater.cn.ui.dialog.DeleteDialog;
import com.apps.ms.clean.boos.mater.cn.ui.dialog.MusicProgressBar;
import com.apps.ms.clean.boos.mater.cn.ui.entity.Package;
import com.apps.ms.clean.boos.mater.cn.ui.util.ChangeColorUtil;
import com.apps.ms.clean.boos.mater.cn.ui.util.PhoneUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PackageActivity extends BaseActivity {


    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_quan)
    TextView mTvQuan;
    @BindView(R.id.checkbox_all_choose)
    CheckBox mCheckboxAllChoose;
    @BindView(R.id.tv_choose_hint)
    TextView mTvChooseHint;
    @BindView(R.id.btn_cleanAll)
    Button mBtnCleanAll;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.progress)
    MusicProgressBar progress;
    @BindView(R.id.tv_space)
    TextView tvSpace;
    @BindView(R.id.ll_changeBg)
    LinearLayout llChangeBg;


    private int mPercent;


    /**
     * Ads go at list indices FIRST_AD_POSITION + ITEMS_PER_AD * i, that is 1, 6, 11 and so on,
     * leaving four file rows between two ads.
     */
    public static int FIRST_AD_POSITION = 1;
    public static int ITEMS_PER_AD = 5;


    /**
     * Written on the main thread in onDestroy and read by the scan thread, hence volatile, so the
     * walk sees the change and stops descending.
     */
    private volatile boolean stopThread = false;

    /**
     * Ad type used next in orders 1 and 2. It flips between 1 and 2 after each inserted ad and
     * keeps its value across calls.
     */
    private int adFlg = 1;

    private List<Package> packageList = new ArrayList<>();

    /**
     * Only packages[0] is compared, as an exact, case-sensitive file-name suffix.
     */
    private String[] packages = {".apk"};
    private PackageManageAdapter mPackageManageAdapter;
    private int chooseSize = 0;//记录选中个数
    private boolean isAllChoose = false;

    /**
     * Main-thread handler. Message 0 comes from sendMProgressHandler, 1 from the scan thread and 2
     * from deleteFile, whose msg.obj must be the List of Package rows to drop.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String availableSize = PhoneUtil.availableSpace();
                    String totalSize  = PhoneUtil.totalSpace();
                    //设置文字
                    tvSpace.setText("可用/总共："+availableSize+"/"+totalSize);
                    break;
                case 1:
                    initListView();
                    break;
                case 2:
                    // Removes the very objects deleteFile collected from packageList, so removeAll
                    // finds each of them.
                    packageList.removeAll((List<Package>) msg.obj);
                    mPackageManageAdapter.notifyDataSetChanged();
                    chooseSize = 0;//重置为0
                    mTvChooseHint.setText(chooseSize+"/"+mPackageManageAdapter.getFileCount());
                    Toast.makeText(PackageActivity.this, "清理完成", Toast.LENGTH_SHORT).show();
                    //更新进度条
                    sendMProgressHandler();
                    break;
            }
        }
    };

    /**
     * Each message carries the percent to show as a boxed int in obj. After drawing it, the
     * handler re-posts itself with percent + 1 until mPercent is reached.
     */
    private Handler mProgressHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            int percent = (int) msg.obj;
            progress.setProgress(percent);
            int temp1 = 0, temp2 = 0, temp3 = 0;
            // The colour fades across three bands: 0 to 33 from #33cc99 to #33cccc, 33 to 66 on to
            // #cccc33, and 66 to 100 on to #ff3333. The last band divides by 34 so that 100 gives
            // a fraction of exactly 1.
            if (percent >= 0 && percent <= 33) {
                //优-良
                temp1 = ChangeColorUtil.evaluate(percent / 33f, Color.parseColor("#33cc99"), Color.parseColor("#33cccc"));
            }

            if (33 < percent && percent <= 66) {
                //良-中
                temp2 = ChangeColorUtil.evaluate((percent - 33) / 33f, Color.parseColor("#33cccc"), Color.parseColor("#cccc33"));
            }

            if (66 < percent && percent <= 100) {
                //中-差
                temp3 = ChangeColorUtil.evaluate((percent - 66) / (34f), Color.parseColor("#cccc33"), Color.parseColor("#ff3333"));
            }

            // Only one band matches a given percent, so ORing the three values just picks that
            // band's colour. For 50 only temp2 is set, from fraction 17 / 33, about 0.52. A
            // percent outside 0 to 100 leaves colour 0.
            int color = 0;
            color = color | temp1;
            color = color | temp2;
            color = color | temp3;

            tvPercent.setText(percent+"%");
            //根据进度改变背景颜色
            llChangeBg.setBackgroundColor(color);
            // Stops once the displayed value reaches mPercent, at once if a lower new target
            // finds it already above.
            if (percent < mPercent) {
                percent += 1;
                Message msg1 = mProgressHandler.obtainMessage();
                msg1.obj = percent;
                // At 50 ms per step, a target of 60 takes about 3 seconds to reach from 0.
                mProgressHandler.sendMessageDelayed(msg1,50);
            }
        }
    };

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // The list stays empty and the controls disabled until the scan posts message 1.
        sendMProgressHandler();
        new Thread(new MyRunnable()).start();
    }

    /**
     * Reads a fresh target, restarts the ring from 0 and asks mHandler to refresh the space text.
     * Message 2 calls it again after each deletion, so the ring replays up to the new usage.
     */
    public void sendMProgressHandler() {
        mPercent = PhoneUtil.spacePercent();
        Message message = mProgressHandler.obtainMessage(0,0);
        message.sendToTarget();

        Message message1 = mHandler.obtainMessage(0,0);
        message1.sendToTarget();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // These stay disabled until initListView has built the adapter that their clicks use.
        mTvQuan.setEnabled(false);
        mCheckboxAllChoose.setEnabled(false);
        mBtnCleanAll.setEnabled(false);
    }

    /**
     * stopThread ends the scan at its next check, and clearing both handlers drops pending ring
     * steps and queued messages such as a delayed message 2.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mProgressHandler.removeMessages(0, 0);
        mHandler.removeMessages(0);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mProgressHandler.removeCallbacksAndMessages(null);
            mProgressHandler = null;
            mHandler = null;
        }
        stopThread = true;
    }

    /**
     * Walks the external storage root depth first and adds each .apk file to packageList as an
     * unchecked row. The list reaches the main thread only through message 1, which is sent after
     * the walk ends.
     */
    class MyRunnable implements Runnable {

        @Override
        public void run() {
            File file = new File(Environment.getExternalStorageDirectory().toString());
            File[] files = file.listFiles();

            // If the root cannot be listed, message 1 is never sent, and the list and controls
            // stay as initWidget left them.
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (!stopThread) {
                        checkFile(files[i]);
                    }
                }

                // onDestroy may null mHandler at any moment, so it is read once.
                Handler handler = mHandler;
                if (!stopThread && handler != null) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }

        /**
         * A non-null listFiles() marks a directory to descend into; any other regular file is
         * judged by the text from its last dot. For example, app.v2.apk gives .apk and is kept,
         * while app.APK gives .APK and is skipped.
         */
        private void checkFile(File file) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (!stopThread) {
                        checkFile(files[i]);
                    }
                }
            } else {
                if (file.isFile()) {
                    int dot = file.getName().lastIndexOf(".");
                    if ((dot > -1) && (dot < (file.getName().length()))) {
                        if (!stopThread) {
                            if (file.getName().substring(dot, file.getName().length()).equals(packages[0])) {
                                Package mPackage = new Package();
                                mPackage.setCheck(false);
                                mPackage.setFile(file);
                                packageList.add(mPackage);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread from message 1. Ads are inserted into packageList itself, so each
     * index is checked against the list as it grows; each ad row has a type and an empty-path
     * File. Orders 1 and 2 add up to six ads with alternating types, order 3 up to three of type
     * 2, order 4 up to three of type 1, and any other order none.
     */
    private void initListView() {

        switch (Constants.AD_SHOW_ORDER) {
            case 1:
            case 2:
                //(找位置 每5个取条目 集合的角标和广告出现的位置保持一致)
                for (int i = 0; i < packageList.size(); i++) {
                    if (i < 6) {
                        int positionNum = FIRST_AD_POSITION + ITEMS_PER_AD * i;
                        // With 3 files, i = 0 puts an ad at index 1 and size becomes 4; index 6 is
                        // not below 4, so the list reads file, ad, file, file. A single file gets
                        // no ad, since 1 is not below 1.
                        if (positionNum < packageList.size()) {
                            Package adItem = new Package();
                            adItem.setType(adFlg);
                            adItem.setFile(new File(""));
                            if (adFlg == 1) {
                                adFlg = 2;
                            } else {
                                adFlg = 1;
                            }
                            packageList.add(positionNum, adItem);
                        }
                    }
                }
                break;
            case 3:
                //(找位置 每5个取条目 集合的角标和广告出现的位置保持一致)
                for (int i = 0; i < packageList.size(); i++) {
                    if (i < 3) {
                        int positionNum = FIRST_AD_POSITION + ITEMS_PER_AD * i;
                        if (positionNum < packageList.size()) {
                            Package adItem = new Package();
                            adItem.setType(2);
                            adItem.setFile(new File(""));
                            packageList.add(positionNum, adItem);
                        }
                    }
                }
                break;
            case 4:
                //(找位置 每5个取条目 集合的角标和广告出现的位置保持一致)
                for (int i = 0; i < packageList.size(); i++) {
                    if (i < 3) {
                        int positionNum = FIRST_AD_POSITION + ITEMS_PER_AD * i;
                        if (positionNum < packageList.size()) {
                            Package adItem = new Package();
                            adItem.setType(1);
                            adItem.setFile(new File(""));
                            packageList.add(positionNum, adItem);
                        }
                    }
                }
                break;
        }

        mPackageManageAdapter = new PackageManageAdapter(this, packageList);
        tvSize.setText("扫描发现" + mPackageManageAdapter.getFileCount() + "个安装包");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mPackageManageAdapter);
        mPackageManageAdapter.notifyDataSetChanged();
        if (packageList.size() == 0) {
            mTvHint.setText("没有可以清理的安装包");
        }else {
            mTvHint.setVisibility(View.INVISIBLE);
        }
        mTvChooseHint.setText(chooseSize+"/"+mPackageManageAdapter.getFileCount());

        // Called with a row position and its new checked state. It moves chooseSize by one and
        // stores the state on that row, and btn_cleanAll relies on that count.
        mPackageManageAdapter.setListener((position, isBoolean) -> {
            for (int i = 0; i < packageList.size(); i++) {
                if (i == position) {//位置相同的条目选中状态改变
                    if (isBoolean) {//选中
                        chooseSize++;
                    }else {//取消选中
                        chooseSize--;
                    }
                    packageList.get(i).setCheck(isBoolean);
                    mTvChooseHint.setText(chooseSize+"/"+mPackageManageAdapter.getFileCount());
                }
            }
        });

        mTvQuan.setEnabled(true);
        mCheckboxAllChoose.setEnabled(true);
        mBtnCleanAll.setEnabled(true);
    }

    @OnClick({R.id.iv_back, R.id.tv_quan, R.id.btn_cleanAll,R.id.checkbox_all_choose})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.checkbox_all_choose:
            case R.id.tv_quan://全选与取消全选
                // The count is rebuilt from zero. Select all checks the file rows only, never an
                // ad row, and clear all leaves 0.
                chooseSize = 0;
                if (isAllChoose) {
                    //现在是全选状态 去掉全选
                    isAllChoose = false;
                    mCheckboxAllChoose.setChecked(false);
                    for (int i = 0; i < packageList.size(); i++) {
                        packageList.get(i).setCheck(false);
                    }
                }else {
                    //现在是去除全选状态 把所有的都选中
                    isAllChoose = true;
                    mCheckboxAllChoose.setChecked(true);
                    for (int i = 0; i < packageList.size(); i++) {
                        if (packageList.get(i).getType() == 0) {
                            packageList.get(i).setCheck(true);
                            chooseSize++;
                        }
                    }
                }
                mTvChooseHint.setText(chooseSize+"/"+mPackageManageAdapter.getFileCount());
                mPackageManageAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_cleanAll:
                // chooseSize, not the rows, decides whether the dialog appears, and its value goes
                // into the dialog text.
                if (chooseSize > 0) {
                    //删除之前弹窗提示
                    DeleteDialog deleteDialog = new DeleteDialog(this, "删除" + chooseSize + "个文件？", () -> new Thread(() -> deleteFile()).start());
                    deleteDialog.show();
                }else {
                    Toast.makeText(this, "请选择要清理的安装包", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 删除文件并改变视图状态
     */
    final void deleteFile(){
        ArrayList<Package> clearList = new ArrayList<>();//存放要删除的集合
        for (int j = 0; j < packageList.size(); j++) {
            Package mPackage = packageList.get(j);
            if (mPackage.isCheck()) {
                //是选中状态 删除文件和集合
                File file = mPackage.getFile();
                file.delete();
                clearList.add(mPackage);
            }
        }
        // Message 2 removes the deleted rows on the main thread, refreshes them, resets chooseSize
        // to 0 and restarts the ring from 0 with the new space percentage. After onDestroy
        // mHandler is null and nothing is sent.
        Handler handler = mHandler;
        if (handler != null) {
            // The rows stay on screen for three seconds before message 2 removes them.
            handler.sendMessageDelayed(handler.obtainMessage(2, clearList), 3000);
        }
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_package;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick handler are wired only by this call.
        ButterKnife.bind(this);
    }


}
