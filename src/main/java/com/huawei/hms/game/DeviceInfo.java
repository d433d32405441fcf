/*
 * Static accessors for the device's build display string and model name.
 */
package com.huawei.hms.game;

import android.os.Build;

public class DeviceInfo {
    public static String getDisplayVersion() {
        return String.valueOf(Build.DISPLAY);
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
