/*
 * Shows one guide page whose background is picked by the integer "type" argument, with both image
 * buttons hidden for each known type. Tapping the background opens MainActivity and finishes the
 * host activity, while tapping the next image posts a GuideEvent on the default EventBus.
 * ButterKnife binds the views in onCreateView, and the Unbinder it returns clears them in
 * onDestroyView.
 */
package com.apps.ms.clean.boos.mater.cn.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseFragment;
import com.apps.ms.clean.boos.mater.cn.ui.activity.MainActivity;
import com.apps.ms.clean.boos.mater.cn.ui.event.GuideEvent;

import org.greenrobot.eventbus.EventBus;

public class GuideFragment extends BaseFragment {


    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.guide_bg)
    RelativeLayout guideBg;
    Unbinder unbinder;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getArguments() must be non-null here; a bundle without a "type" key reads as 0, the
        // first page.
        int type = getArguments().getInt("type");
        switch (type) {
            case 0:
                guideBg.setBackgroundResource(R.drawable.guide_one);
                ivNext.setVisibility(View.GONE);
                ivStart.setVisibility(View.GONE);
                break;
            case 1:
                guideBg.setBackgroundResource(R.drawable.guide_two);
                ivStart.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
                break;
            case 2:
                guideBg.setBackgroundResource(R.drawable.guide_three);
                ivStart.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
                break;
            // Any other type keeps the layout's own background and button visibility.
            default:
                break;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mMainView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has built the view; the Unbinder is kept so onDestroyView can
        // release the bindings.
        unbinder = ButterKnife.bind(this, mMainView);
        return mMainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in onCreateView, so this relies on that having run for this
        // view.
        unbinder.unbind();
    }

    /**
     * Both ids reach here through the debounced listeners set in GuideFragment_ViewBinding;
     * iv_start has no click handler.
     */
    @OnClick({R.id.guide_bg, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guide_bg:
                startActivity(new Intent(getContext(), MainActivity.class));
                getActivity().finish();
                break;
            case R.id.iv_next:
                // The fragment does not change page itself; it only announces the click to whoever
                // subscribes to GuideEvent.
                EventBus.getDefault().post(new GuideEvent());
                break;
            default:
                break;
        }
    }
}
