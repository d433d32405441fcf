// Stand-in for the vendor SDK's buoy shown inside a bridge activity (the ROM's floating display, see NoticePositionHelper).
package com.huawei.hms.game;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.huawei.hms.activity.IBridgeActivityDelegate;

public class BuoyFloatActivity implements IBridgeActivityDelegate {
    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public void onBridgeActivityCreate(Activity activity) {
        NoticePositionHelper.getInstance().showInActivity(activity);
    }

    @Override
    public void onBridgeActivityDestroy() {
    }

    @Override
    public boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onBridgeConfigurationChanged() {
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) {
    }
}
