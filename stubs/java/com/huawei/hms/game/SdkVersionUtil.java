// Stand-in for the vendor SDK's version number that the calls pass to the analytics: the game SDK version that GameSdkManager also names.
package com.huawei.hms.game;

import android.content.Context;

public class SdkVersionUtil {
    public static int getVersion(Context context) {
        return 50000302;
    }
}
