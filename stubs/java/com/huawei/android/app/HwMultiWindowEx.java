// Stand-in for a class of the vendor's Android ROM, absent on other devices: it throws, as a missing class would, so callers fall back to the platform.
package com.huawei.android.app;

public class HwMultiWindowEx {
    public static boolean isInMultiWindowMode() {
        throw new UnsupportedOperationException("not on this device");
    }
}
