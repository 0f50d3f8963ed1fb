/*
 * Settings page that shows the app's version, loads an info ad into a frame, and opens the
 * privacy, user-agreement and help screens. Views are bound in onCreateView and released in
 * onDestroyView through ButterKnife. Clicks arrive through the listeners in
 * SettingFragment_ViewBinding.
 */
package com.apps.ms.clean.boos.mater.cn.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.activity.IssueHelpActivity;
import com.apps.ms.clean.boos.mater.cn.ad.activity.yinsiActivity;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseFragment;
import com.apps.ms.clean.boos.mater.cn.ui.util.Tool;
import com.by.zhangying.adhelper.ADHelper;

public class SettingFragment extends BaseFragment {


    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    Unbinder unbinder;

    @Override
    protected int getContentId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvVersionCode.setText(Tool.getVersionCode(getContext()));

        // Loads an info ad for the host activity into flAd; the trailing 0 is passed to ADHelper
        // unchanged.
        ADHelper.getInstance().showInfoAD(getActivity(),flAd,0);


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

        // Released after the base teardown; unbinder exists only if onCreateView ran for this
        // view.
        unbinder.unbind();
    }

    /**
     * The three rows share this one handler, and each row opens its own activity.
     */
    @OnClick({R.id.ll_yinsi, R.id.ll_user, R.id.ll_issue})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_yinsi:

                // Privacy and user agreement both reuse yinsiActivity and are told apart by the
                // "flg" extra, 1 or 2, along with a matching "title" string.
                Intent yinsi = new Intent(getContext(), yinsiActivity.class);
                yinsi.putExtra("title", "隐私声明");
                yinsi.putExtra("flg", 1);
                startActivity(yinsi);
                break;
            case R.id.ll_user:

                Intent user = new Intent(getContext(), yinsiActivity.class);
                user.putExtra("title", "用户协议");
                user.putExtra("flg", 2);
                startActivity(user);
                break;
            case R.id.ll_issue:

                // The help screen is started with no extras.
                startActivity(new Intent(getActivity(), IssueHelpActivity.class));
                break;
            default:
                break;
        }
    }
}
