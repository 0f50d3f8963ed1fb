/*
 * Scans external storage for audio files by extension, lists them with optional ad rows, and
 * deletes the ones the user checks. initData starts MyRunnable on a worker thread, which walks the
 * storage tree into musicList. It then posts message 1 so that initListView builds the list on the
 * main thread through mHandler; the clean button stays disabled until then. A confirmed delete
 * removes the checked files on another worker thread and posts message 2, which drops those
 * entries from musicList after a delay. onDestroy sets stopThread and nulls mHandler to halt the
 * scan and keep later messages from being sent.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseActivity;
import com.apps.ms.clean.boos.mater.cn.ad.util.Constants;
import com.apps.ms.clean.boos.mater.cn.ui.adapter.MusicManageAdapter;
import com.apps.ms.clean.boos.mater.cn.ui.dialog.DeleteDialog;
import com.apps.ms.clean.boos.mater.cn.ui.entity.Music;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MusicActivity extends BaseActivity {
    @BindView(R.id.ll_clean)
    LinearLayout mClearLayout;
    @BindView(R.id.tool_back)
    ImageView mBarBack;
    @BindView(R.id.tool_title_left)
    TextView mBarTitle;
    @BindView(R.id.tv_total_choose)
    TextView mTvTotalChoose;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_choose_hint)
    TextView mTvChooseHint;
    @BindView(R.id.tool_layout)
    RelativeLayout rlToolLayout;
    private MusicManageAdapter mMusicManageAdapter;
    /**
     * Set by onDestroy and read by the scanning thread between files; volatile so the worker sees
     * the change without locking.
     */
    private volatile boolean stopThread = false;
    /**
     * Filled by the scan thread, then read and changed on the main thread by initListView and
     * message 2. The ad placeholders added in initListView carry a type but no file.
     */
    private List<Music> musicList = new ArrayList<>();
    /**
     * Matched exactly, dot included and case-sensitive, against the text from a file name's last
     * dot onward.
     */
    protected String music[] = {
            ".cd", ".wave", ".mpeg", ".mp3", ".mpeg-4", ".midi", ".wma", ".vqf",
            ".amr", ".ape", ".flac", ".aac", ".m4a"};

    /**
     * Number of checked rows, shown in the selection hint. The adapter's click callback raises and
     * lowers it, and it is reset to 0 after a delete.
     */
    private int chooseSize = 0;
    /**
     * What VideoActivity and ImageActivity change: the kind named in the texts, the title, and
     * whether ad rows go into the list.
     */
    protected String kind = "音频";
    protected int titleId = R.string.clear_music;
    protected boolean showAd = true;
    /**
     * With these values, ad rows go in at positions i * 5 + 1 (1, 6, 11, ...), counted in the list
     * as it grows.
     */
    public static int FIRST_AD_POSITION = 1;
    public static int ITEMS_PER_AD = 5;
    /**
     * Type for the next ad row in orders 1 and 2. It flips between 1 and 2 after each insert and
     * keeps its value across calls.
     */
    private int adFlg = 1;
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
        new Thread(new MyRunnable()).start();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initWidget() {
        super.initWidget();
        mBarBack.setImageResource(R.drawable.icon_back_white);
        mBarTitle.setText(titleId);
        mBarTitle.setTextColor(Color.WHITE);
        rlToolLayout.setBackgroundColor(Color.parseColor("#2ccdba"));
        // Stays disabled until initListView has built the list, so tapping clean does nothing
        // while the scan runs.
        mClearLayout.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops a pending list build or delayed removal, so neither touches views after
            // destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Makes MyRunnable skip the rest of the tree at its next check.
        stopThread=true;
    }

    /**
     * Runs on the main thread from message 1, after the scan has filled musicList. It inserts ad
     * rows, attaches the adapter, sets the hint and the total, wires the check callback, and only
     * then enables the clean button.
     */
    private void initListView() {
        // Insert ad placeholder entries into the list
        switch (showAd ? Constants.AD_SHOW_ORDER : 0) {
            // With showAd false the switch value is 0, which no case matches, so the list stays as
            // scanned. Cases 1 and 2 insert the same way.
            case 1:
                // Inserts up to six rows, each only while its position is inside the current list.
                // With 10 files: position 1 makes the size 11, position 6 makes it 12, and
                // position 11 makes it 13; 16 is not below 13, so three rows go in.
                for (int i = 0; i < musicList.size(); i++) {
                    if(i<6){
                        final int position = i * ITEMS_PER_AD + FIRST_AD_POSITION;
                        if (position < musicList.size()) {
                            Music mData=new Music();
                            mData.setType(adFlg);
                            if(adFlg==1){
                                adFlg=2;
                            }else {
                                adFlg=1;
                            }
                            musicList.add(position,mData);
                        }
                    }
                }
                break;
            case 2:
                for (int i = 0; i < musicList.size(); i++) {
                    if(i<6){
                        final int position = i * ITEMS_PER_AD + FIRST_AD_POSITION;
                        if (position < musicList.size()) {
                            Music mData=new Music();
                            mData.setType(adFlg);
                            if(adFlg==1){
                                adFlg=2;
                            }else {
                                adFlg=1;
                            }
                            musicList.add(position,mData);
                        }
                    }
                }
                break;
            // Inserts up to three rows, all of type 2; case 4 does the same with type 1.
            case 3:
                for (int i = 0; i < musicList.size(); i++) {
                    if(i<3){
                        final int position = i * ITEMS_PER_AD + FIRST_AD_POSITION;
                        if (position < musicList.size()) {
                            Music mData=new Music();
                            mData.setType(2);
                            musicList.add(position,mData);
                        }
                    }
                }
                break;
            case 4:
                for (int i = 0; i < musicList.size(); i++) {
                    if(i<3){
                        final int position = i * ITEMS_PER_AD + FIRST_AD_POSITION;
                        if (position < musicList.size()) {
                            Music mData=new Music();
                            mData.setType(1);
                            musicList.add(position,mData);
                        }
                    }
                }
                break;
        }
        mMusicManageAdapter = new MusicManageAdapter(this, musicList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mMusicManageAdapter);
        mMusicManageAdapter.notifyDataSetChanged();

        // Ad rows need at least two entries to go in, so size 0 here means the scan found no
        // matching file.
        if (musicList.size() == 0) {
            mTvHint.setText("没有可以清理的" + kind);
        } else {
            mTvHint.setVisibility(View.INVISIBLE);
        }

        mTvTotalChoose.setText("共： " + mMusicManageAdapter.getFileCount() + "个");
        mMusicManageAdapter.setListener(new MusicManageAdapter.OnClickListener() {
            @Override
            public void onClick(int position, boolean isChoose) {
                // Walks the list only to reach the entry at position; an out-of-range position
                // changes nothing. chooseSize counts events, so it matches the checked entries
                // only while each uncheck follows a check.
                for (int i = 0; i < musicList.size(); i++) {
                    if(i==position){
                        if(isChoose){
                            chooseSize++;
                        }else {
                            chooseSize--;
                        }
                        musicList.get(i).setCheck(isChoose);
                        mTvChooseHint.setText("(" + chooseSize + "个)");
                    }
                }
            }
        });
        mClearLayout.setEnabled(true);
    }

    @OnClick({R.id.ll_clean, R.id.tool_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clean:
                // With nothing checked only a toast appears. Otherwise, the dialog's confirm
                // callback starts the delete off the main thread.
                if (chooseSize > 0) {
                    DeleteDialog deleteDialog = new DeleteDialog(this, "删除"+ chooseSize + "个" + kind + "文件？", new DeleteDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    deleteFile();
                                }
                            }).start();

                        }
                    });
                    deleteDialog.show();
                } else {
                    Toast.makeText(this, "请选择要清理的" + kind, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tool_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on a worker thread: deletes the file of each checked entry and collects those entries
     * for message 2.
     */
    private void deleteFile() {
        ArrayList<Music> deleteList = new ArrayList<>();
        for (int i = 0; i < musicList.size(); i++) {
            Music data = musicList.get(i);
            if (data.isCheck()) {
                File file = data.getFile();
                file.delete();
                deleteList.add(data);
            }
        }
        // Entries are collected here and removed 3000 ms later, with the adapter refresh and counter
        // reset, through message 2 on the main thread. After onDestroy mHandler is null and nothing
        // is sent.
        Handler handler = mHandler;
        if (handler != null) {
            handler.sendMessageDelayed(handler.obtainMessage(2, deleteList), 3 * 1000);
        }
    }

    /**
     * Built while the activity is constructed on the main thread, so it handles messages there.
     * Message 1 builds the list after the scan, and message 2 carries the entries deleteFile
     * collected.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initListView();
                    break;
                case 2:
                    // msg.obj is the list built in deleteFile.
                    musicList.removeAll((List<Music>) msg.obj);
                    mMusicManageAdapter.notifyDataSetChanged();
                    chooseSize=0;
                    mTvChooseHint.setText("("+chooseSize+"个)");
                    Toast.makeText(MusicActivity.this, "清理完成", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Scans on a worker thread from the storage root. Each top-level entry goes through checkFile,
     * and message 1 is posted only if the scan was not stopped.
     */
    class MyRunnable implements Runnable {

        @Override
        public void run() {
            // listFiles gives null when the root cannot be listed; the scan is then skipped and no
            // list is built, so the clean button stays disabled.
            File file = new File(Environment.getExternalStorageDirectory().toString());
            File[] files = file.listFiles();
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
         * Searches depth-first: anything listFiles can open is treated as a directory and
         * searched, and anything else is kept if it is a regular file with a matching extension.
         * For a.tar.mp3 the last dot gives .mp3, a match. song.MP3 gives .MP3, which is not in
         * music. A name with no dot gives index -1 and is skipped.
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
                    int index = file.getName().lastIndexOf(".");
                    if (index > -1 && index < file.getName().length()) {
                        if (!stopThread) {
                            // substring keeps the dot, which is why every entry in music starts
                            // with one.
                            String child = file.getName().substring(index, file.getName().length());
                            if (Arrays.asList(music).contains(child)) {
                                Music data = new Music();
                                data.setCheck(false);
                                data.setFile(file);
                                musicList.add(data);
                            }
                        }
                    }
                }
            }
        }
    }
}
