/*
 * Startup screen that walks a fixed chain before leaving. It may first show the user-policy
 * dialog, then requests runtime permissions on API 23 and later. Next come two remote on/off
 * requests in turn, and finally ad setup with a splash ad before GuidePagerActivity opens. Each
 * step's callback starts the next, and both the success and the failure callbacks of each request
 * move on. The two switch results are kept in static Constants fields and read back in
 * skipToGuidePagerActivity, while isFirst allows a denied permission to be asked for once more.
 */
package com.apps.ms.clean.boos.mater.cn.ad.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.apps.ms.clean.boos.mater.cn.R;
import com.apps.ms.clean.boos.mater.cn.ad.base.base.BaseActivity;
import com.apps.ms.clean.boos.mater.cn.ad.util.AD;
import com.apps.ms.clean.boos.mater.cn.ad.util.Constants;
import com.apps.ms.clean.boos.mater.cn.ad.util.SharedPreUtils;
import com.apps.ms.clean.boos.mater.cn.ui.activity.GuidePagerActivity;
import com.apps.ms.clean.boos.mater.cn.ui.dialog.UserPolicyDialog;
import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.dialog.PermissionDialog;
import com.by.zhangying.adhelper.https.ADRequestManager;
import com.by.zhangying.adhelper.https.listener.OnOFFListener;
import com.by.zhangying.adhelper.https.listener.OnTencentOFFListener;

public class LauncherActivity extends BaseActivity implements OnOFFListener, OnTencentOFFListener {



    /**
     * Requested together under PERMISSION_CODE; the result handler compares grants against this
     * full set, so an added entry joins the all-granted test.
     */
    private final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private final int PERMISSION_CODE = 200;
    /**
     * Stays true until the user accepts the permission dialog; after that, a second denial goes
     * straight to the remote request with no dialog.
     */
    private boolean isFirst = true;

    @Override
    protected int getContentId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void initStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // When this activity is not the root of its task and was started by a launcher MAIN
        // intent, the app's task already exists, so this copy finishes instead of rerunning the
        // chain.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                finish();
                return;
            }
        }

        // The dialog shows while the stored flag is missing or false; its displayAd callback then
        // runs the same permission-or-request step as the else branch.
        if (!SharedPreUtils.getInstance().getBoolean(AD.IS_FIRST_START, false)) {
            UserPolicyDialog dialog = new UserPolicyDialog(this, new UserPolicyDialog.OnDialogDismissListener() {
                @Override
                public void displayAd() {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(PERMISSIONS, PERMISSION_CODE);
                        } else {
                            ADRequestManager.getInstance().requestOFF(LauncherActivity.this,"YOUR_AD_APP_ID");
                        }

                }
            });
            dialog.show();
        } else {
            // Below API 23 permissions are granted at install, so the flow goes directly to the
            // first remote request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PERMISSIONS, PERMISSION_CODE);
            } else {
                ADRequestManager.getInstance().requestOFF(LauncherActivity.this,"YOUR_AD_APP_ID");
            }
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE:
                boolean[] showRequestPermission = new boolean[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showRequestPermission[i] = shouldShowRequestPermissionRationale(permissions[i]);
                    }
                }
                onRequestPermissionsResult(permissions, grantResults, showRequestPermission);
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults, boolean[] showRequestPermission) {
        // 请求的权限组
        int length = permissions.length;
        // 允许授权的数量
        int counts = 0;
        for (int i = 0; i < length; i++) {
            // Example: three permissions with two granted gives counts 2 against length 3, so the
            // dialog path runs. If the request was interrupted and the arrays are empty, both
            // values are 0 and the chain continues as if all permissions were granted.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                counts++;
            }
        }

        if (counts == length) {
            ADRequestManager.getInstance().requestOFF(LauncherActivity.this,"YOUR_AD_APP_ID");

        } else {
            if (isFirst) {
                final PermissionDialog dialogPermission = new PermissionDialog(this, new PermissionDialog.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onClick() {
                        // Cleared before re-requesting, so if this re-request is still not fully
                        // granted, no dialog appears.
                        isFirst = false;
                        requestPermissions(PERMISSIONS, PERMISSION_CODE);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling continues without the permissions.
                        ADRequestManager.getInstance().requestOFF(LauncherActivity.this, "YOUR_AD_APP_ID");
                    }
                });
                dialogPermission.show();
            } else {
                ADRequestManager.getInstance().requestOFF(LauncherActivity.this, "YOUR_AD_APP_ID");

            }
        }
    }

    @Override
    public void onOffSuccess(int code) {
        Log.e("kd","code = " +code);
        // Only code 1 sets the flag true and any other code sets it false, while onOffFail leaves
        // it unchanged.
        if (code == 1) {
            Constants.AD_JRTT_OFF = true;
        } else {
            Constants.AD_JRTT_OFF = false;
        }
        // The second request starts only after the first has answered, on success or failure, so
        // the two never overlap.
        ADRequestManager.getInstance().requestTencentOFF(LauncherActivity.this, "YOUR_AD_APP_ID");
    }

    @Override
    public void onOffFail(int code, String msg) {
        Log.e("kd",  "onOffFail = " + msg);
        ADRequestManager.getInstance().requestTencentOFF(LauncherActivity.this, "YOUR_AD_APP_ID");
    }

    @Override
    public void onTencentOffSuccess(int code) {

        Log.e("kd",  "Tencetcode = " + code);
        if (code == 1) {
            Constants.AD_Tencent_OFF = true;
        } else {
            Constants.AD_Tencent_OFF = false;
        }

        // Every reply from the second request, success or failure, ends in
        // skipToGuidePagerActivity.
        skipToGuidePagerActivity();

    }

    private void skipToGuidePagerActivity() {
        // Reads both flags set by the callbacks above, plus the show order and ID from Constants,
        // so it must run after both requests have answered.
        ADHelper.init(this, Constants.AD_JRTT_OFF,Constants.AD_Tencent_OFF,Constants.AD_SHOW_ORDER,Constants.getID());
        // The guide screen opens and this activity finishes only from the callback passed to
        // showCoopenAD.
        ADHelper.createPageFactory(this).showCoopenAD(this,()->{
            startActivity(new Intent(this, GuidePagerActivity.class));
            finish();
        });

    }

    @Override
    public void onTencentOffFail(int code, String msg) {
        Log.e("kd", "onTencentOffFail = "+ code);
        skipToGuidePagerActivity();
    }
}
