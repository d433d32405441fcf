// Stand-in for a class of the vendor's Android ROM, absent on other devices: it throws, as a missing class would, so callers fall back to the platform.
package com.huawei.android.app;

import android.app.Activity;

public class ActivityManagerEx {
    public static int getActivityWindowMode(Activity activity) {
        throw new UnsupportedOperationException("not on this device");
    }
}
