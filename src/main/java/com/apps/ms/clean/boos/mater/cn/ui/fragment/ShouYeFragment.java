/*
 * Home screen that shows available and total storage and animates the used percent from 0 up to
 * PhoneUtil.spacePercent(), one step every 50 ms. On each step it blends the background and button
 * text through four colours. Tiles open the news, speed, deep-clean, software, video, picture and
 * package screens, while the clean button first shows a reward video and opens the rubbish scan
 * from that video's close callback. onStart begins one count per run and isStart blocks a second
 * chain. onDestroyView drops queued steps and resets the flag, and onDestroy releases the handler.
 */
package com.apps.ms.clean.boos.mater.cn.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseFragment;
import com.apps.ms.clean.boos.mater.cn.ad.util.AD;
import com.apps.ms.clean.boos.mater.cn.ui.activity.DeepCleanActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.ImageActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.NewsActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.PackageActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.RubbishScanActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.SoftwareActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.SpeedActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.VideoActivity;
import com.apps.ms.clean.boos.mater.cn.ui.dialog.MusicProgressBar;
import com.apps.ms.clean.boos.mater.cn.ui.util.ChangeColorUtil;
import com.apps.ms.clean.boos.mater.cn.ui.util.PhoneUtil;
import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;

public class ShouYeFragment extends BaseFragment {


    @BindView(R.id.progress)
    MusicProgressBar progress;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_space)
    TextView tvSpace;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.btn_clean)
    Button btnClean;
    @BindView(R.id.ll_hot_news_layout)
    LinearLayout llHotNewsLayout;
    Unbinder unbinder;
    /**
     * Target percent taken from PhoneUtil.spacePercent(). The animation stops only when its
     * counter equals this value.
     */
    private int mPercent;//手机内存
    private boolean isStart = false;

    /**
     * Each message carries the percent to draw, and handling it queues the next value, so a single
     * message chain drives the whole animation on the thread that created the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj must be a boxed Integer; onStart seeds it with 0.
            int percent = (int) msg.obj;
            progress.setProgress(percent);//进度条显示
            int evaluate;
            // Colour bands: 0–33 blends bg_one into bg_two, 34–66 blends bg_two into bg_three, and
            // 67–100 blends bg_three into bg_four; a value outside 0–100 leaves evaluate at 0. For
            // 50, the fraction is (50−33)/33 ≈ 0.52 between bg_two and bg_three.
            if (percent >= 0 && percent <= 33) {
                float fraction = percent / 33.0f;
                evaluate = ChangeColorUtil.evaluate(fraction, getResources().getColor(R.color.bg_one), getResources().getColor(R.color.bg_two));
            } else {
                evaluate = 0;
            }
            // In the 34–66 range this overwrites the 0 set by the else branch above.
            if (33 < percent && percent <= 66) {
                float fraction = (percent - 33) / 33.0f;
                evaluate = ChangeColorUtil.evaluate(fraction, getResources().getColor(R.color.bg_two), getResources().getColor(R.color.bg_three));
            }
            if (66 < percent && percent <= 100) {
                // The last band spans 34 steps, so 100 maps to a fraction of exactly 1.0.
                float fraction = (percent - 66) / 34.0f;
                evaluate = ChangeColorUtil.evaluate(fraction, getResources().getColor(R.color.bg_three), getResources().getColor(R.color.bg_four));
            }
            tvPercent.setText(percent + "%");
            mainLayout.setBackgroundColor(evaluate);
            btnClean.setTextColor(evaluate);
            // Reaching the target ends the chain and clears isStart; otherwise the next value is
            // queued 50 ms later. For example, a target of 40 takes 41 messages, about 2 s.
            if (percent == mPercent) {
                isStart = false;
            } else {
                percent++;
                // obtainMessage reuses a pooled Message that already targets mHandler.
                Message message = mHandler.obtainMessage();
                message.obj = percent;
                mHandler.sendMessageDelayed(message, 50);
            }
        }
    };

    @Override
    protected int getContentId() {
        return R.layout.fragment_shou_ye;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The news tile's visibility is decided each time initData runs, from
        // AD.isShowGoldLayout().
        if (AD.isShowGoldLayout()) {
            llHotNewsLayout.setVisibility(View.VISIBLE);
        } else {
            llHotNewsLayout.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.ll_hot_news_layout, R.id.btn_clean, R.id.ll_add_speed_layout, R.id.ll_deep_clean_layout, R.id.ll_soft_manager_layout, R.id.ll_short_video_layout, R.id.ll_picture_layout, R.id.ll_install_package_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hot_news_layout://热点快讯

                startActivity(new Intent(getContext(), NewsActivity.class));

                break;
            case R.id.btn_clean:

                // Opening the scan is deferred to the listener's onVideoClose callback rather than
                // done directly on click.
                ADHelper.getInstance().showVideoAD(getActivity(), new RewardVideoHelper.OnRewardVideoListener() {
                    @Override
                    public void onVideoClose() {

                        startActivity(new Intent(getContext(), RubbishScanActivity.class));

                    }
                });

                break;
            case R.id.ll_add_speed_layout://清理加速

                startActivity(new Intent(getContext(), SpeedActivity.class));

                break;
            case R.id.ll_deep_clean_layout://深度清理
                startActivity(new Intent(getContext(), DeepCleanActivity.class));
                break;
            case R.id.ll_soft_manager_layout://软件管理
                startActivity(new Intent(getContext(), SoftwareActivity.class));
                break;
            case R.id.ll_short_video_layout://短视频(清理)
                startActivity(new Intent(getContext(), VideoActivity.class));
                break;
            case R.id.ll_picture_layout://照片(清理)
                startActivity(new Intent(getContext(), ImageActivity.class));
                break;
            case R.id.ll_install_package_layout://安装包(清理)
                startActivity(new Intent(getContext(), PackageActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Clears every queued step and then nulls the handler; the null check makes a second call do
     * nothing.
     */
    private void releaseHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mMainView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mMainView);
        return mMainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queued steps write to the views that unbind clears. The next onStart counts again.
        mHandler.removeCallbacksAndMessages(null);
        isStart = false;
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        // isStart is true while a count runs, so coming back to the foreground mid-animation does
        // not start a second chain. Once a count has finished, each later onStart replays it from
        // 0.
        if (!isStart) {
            isStart = true;
            //内存管理
            String availableSpace = PhoneUtil.availableSpace();
            String totalSpace = PhoneUtil.totalSpace();
            // Shown as "available/total" using PhoneUtil's strings exactly as they are returned.
            tvSpace.setText(availableSpace + "/" + totalSpace);
            mPercent = PhoneUtil.spacePercent();
            //发送消息
            Message message = mHandler.obtainMessage(0, 0);
            message.sendToTarget();
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is released for good only here, because the fragment may get a new view and
        // count again after onDestroyView.
        releaseHandler();
    }
}
