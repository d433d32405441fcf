// Stand-in for the vendor SDK's "turn the phone over to bring the buoy back" controller: holds the listener; nothing here reads the sensor, and it is enabled only on devices with an accelerometer.
package com.huawei.hms.game;

import android.content.Context;
import android.content.pm.PackageManager;

public class AutoHideController {
    private static final AutoHideController INSTANCE = new AutoHideController();
    private AutoHideListener listener;

    public interface AutoHideListener {
        void onAutoHide();
    }

    public static AutoHideController getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        listener = null;
    }

    public boolean isEnabled(Context context) {
        return context != null
            && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);
    }

    public synchronized void registerListener(AutoHideListener listener) {
        this.listener = listener;
    }
}
