/*
 * Shows live battery readings in a fragment and reacts to cooling and repair requests. A sticky
 * ACTION_BATTERY_CHANGED receiver fills the level, estimated time, voltage, temperature, progress
 * bar and charge icon. A BatteryEvent subscriber lowers the shown temperature and re-estimates the
 * time, or raises the shared Constants.STATUS score. Both are registered in initData and removed
 * in onDestroyView, and both write to views bound in onCreateView, so they depend on that binding
 * being in place. Three buttons open VrepairActivity, VcoolingActivity and CesuActivity, the
 * cooling one only through a video ad callback.
 */
package com.apps.ms.clean.boos.mater.cn.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseFragment;
import com.apps.ms.clean.boos.mater.cn.ad.util.Constants;
import com.apps.ms.clean.boos.mater.cn.ui.activity.CesuActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.VcoolingActivity;
import com.apps.ms.clean.boos.mater.cn.ui.activity.VrepairActivity;
import com.apps.ms.clean.boos.mater.cn.ui.event.BatteryEvent;
import com.apps.ms.clean.boos.mater.cn.ui.util.Tool;
import com.by.zhangying.adhelper.ADHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolFragment extends BaseFragment {

    @BindView(R.id.tv_voltage)
    TextView tvVoltage;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;
    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_dian)
    ImageView ivDian;
    Unbinder unbinder;


    /**
     * Raw temperature extra as received, in tenths of a degree Celsius; it is scaled by 0.1 only
     * when shown.
     */
    private double BatteryT;
    private String BatteryTemp;
    private String BatteryStatus;
    /**
     * Voltage extra as received, shown with an mV suffix.
     */
    private int BatteryV;
    /**
     * Last received level extra, 0 when the intent lacks it; getBatteryTime reads it as well as
     * its argument.
     */
    private int BatteryN;
    /**
     * Set by the first cooling event, and checked by every later cooling event to refuse a repeat.
     */
    private boolean isCooling = false;


    @Override
    protected int getContentId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initWidget(Bundle root) {
        super.initWidget(root);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A new random score is drawn each time initData runs, overwriting any increase the repair
        // branch made to the static Constants.STATUS.
        Constants.STATUS = Tool.createRandomNum(70, 90);
        // 注册广播接受者
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded by isRegistered because EventBus throws when the same subscriber registers
            // twice.
            EventBus.getDefault().register(this);
        }
        // The battery broadcast is sticky, so registering also delivers the latest battery state
        // at once and the views fill without waiting for a change.
        getContext().registerReceiver(mBatInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the bound fields and button listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver and the bus write to the bound views, so both stop with them; initData
        // registers them again for the next view.
        getContext().unregisterReceiver(mBatInfoReceiver);
        EventBus.getDefault().unregister(this);
        // Runs after both sources are removed, since unbind nulls the fields they write to; a
        // second unbind on the same binding throws.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_Vrepair, R.id.btn_Vcooling, R.id.btn_Vcesu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_Vrepair:
                startActivity(new Intent(getContext(), VrepairActivity.class));
                break;
            case R.id.btn_Vcooling:
                // VcoolingActivity starts from the callback handed to showVideoAD, not directly,
                // so when it opens is up to ADHelper.
                ADHelper.getInstance().showVideoAD(getActivity(), () -> startActivity(new Intent(getContext(), VcoolingActivity.class)));
                break;
            case R.id.btn_Vcesu:
                startActivity(new Intent(getContext(), CesuActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 电池续航
     *
     * @param N 电量百分比
     */
    public String getBatteryTime(int N) {
        // N picks the tier, the later range checks also test BatteryN, and every product uses
        // BatteryN; the product goes through Tool.generateTime with an "m" suffix. For N = 90 and
        // BatteryN = 90 the first tier passes 90 times (random draw + 15000). When no branch
        // matches, as for N = 0, the method returns null.
        String s = null;
        if (N > 80) {
            s = "预估时长" + Tool.generateTime(BatteryN
                    * (Tool.createRandomNum(1, 1000) + 15000)) + "m";
        } else if (N > 60 && BatteryN < 81) {
            s = "预估时长" + Tool.generateTime(BatteryN
                    * (Tool.createRandomNum(1, 1000) + 11000)) + "m";

        } else if (N > 40 && BatteryN < 61) {
            s = "预估时长" + Tool.generateTime(BatteryN
                    * (Tool.createRandomNum(1, 1000) + 8800)) + "m";

        } else if (N > 20 && BatteryN < 41) {
            s = "预估时长" + Tool.generateTime(BatteryN
                    * (Tool.createRandomNum(1, 1000) + 4000)) + "m";

        } else if (N > 0 && BatteryN < 21) {
            s = "预估时长" + Tool.generateTime(BatteryN
                    * (Tool.createRandomNum(1, 1000) + 1000)) + "m";
        }
        return s;
    }

    /**
     * 获取电池实时信息
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context _context, Intent _intent) {
            String action = _intent.getAction();
            if (!Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                return;
            }
            // Missing extras fall back to 0, which shows as 0% and 0mV.
            BatteryN = _intent.getIntExtra("level", 0);

            BatteryV = _intent.getIntExtra("voltage", 0);
            BatteryT = _intent.getIntExtra("temperature", 0);


            tvBattery.setText(BatteryN + "%");
            // getBatteryTime returns null here when the level is 0.
            tvTime.setText(getBatteryTime(BatteryN));
            tvVoltage.setText(BatteryV + "mV");
            // The score comes from Constants.STATUS, not from the intent; this file sets it in
            // initData and in the repair branch.
            tvStatus.setText(Constants.STATUS+"分");
            String t = BatteryT * 0.1 + "℃";
            // Keeps one decimal to cut off the double's tail: 312 * 0.1 gives
            // "31.200000000000003℃", which becomes "31.2".
            tvTemperature.setText(t.substring(0, t.indexOf('.') + 2) + "℃");
            // The bar's 0 to 100 range matches the level shown as a percent.
            ProgressBar.setIndeterminate(false);
            ProgressBar.setMax(100);
            ProgressBar.setProgress(BatteryN);
            // Only a level of exactly 100 shows iv_dian; any other level restores iv_dian_default,
            // so the icon follows each broadcast.
            if (BatteryN == 100) {
                ivDian.setImageResource(R.drawable.iv_dian);
            } else {
                ivDian.setImageResource(R.drawable.iv_dian_default);
            }
        }
    };

    /**
     * MAIN delivery runs this handler on the UI thread, which the view and Toast calls need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(BatteryEvent event) {

        // Type 1 means cooling and any other value means repair. Cooling takes effect once per
        // fragment instance, since isCooling is never reset.
        if (event.getType() == 1) {
            if (isCooling){
                Toast.makeText(getContext(), "降温已成功，请稍后再次降温", Toast.LENGTH_SHORT).show();
            }else {
                // Passing BatteryN + 1 can lift the estimate into the next tier: with BatteryN =
                // 80, N = 81 takes the 15000 tier instead of 11000.
                tvTime.setText(getBatteryTime(BatteryN + 1));
                // Only the shown text drops by 0.2; BatteryT is unchanged, so the next battery
                // broadcast shows the real reading again.
                String t = BatteryT * 0.1 - 0.2 + "℃";
                tvTemperature.setText(t.substring(0, t.indexOf('.') + 2) + "℃");
                isCooling = true;
                Toast.makeText(getContext(), "降温成功,电池温度-0.2℃", Toast.LENGTH_SHORT).show();
            }
        } else {
            // One draw is both tested against 95 and added, so the score never reaches 95.
            int add = Tool.createRandomNum(2,5);
            if (Constants.STATUS+add<95){
                // Constants.STATUS is static, so the raised score outlives this fragment until
                // initData draws a new one.
                Constants.STATUS+=add;
                tvStatus.setText(Constants.STATUS+"分");
                Toast.makeText(getContext(), "电池修复成功", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(getContext(), "修复失败，当前电池状态已经很好了", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
