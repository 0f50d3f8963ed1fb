// Stand-in, not the real service or SDK: what it does is said in the class comment below.
package com.by.zhangying.adhelper.https;

import com.by.zhangying.adhelper.https.listener.OnOFFListener;
import com.by.zhangying.adhelper.https.listener.OnTencentOFFListener;

/**
 * Stand-in for the ad SDK's switch requests (not the real SDK): no server is asked, and both
 * switches answer success with code 1 at once.
 */
public class ADRequestManager {

    private static final ADRequestManager instance = new ADRequestManager();

    public static ADRequestManager getInstance() {
        return instance;
    }

    public void requestOFF(OnOFFListener listener, String appId) {
        listener.onOffSuccess(1);
    }

    public void requestTencentOFF(OnTencentOFFListener listener, String appId) {
        listener.onTencentOffSuccess(1);
    }
}
