// Stand-in for the ad kit's log folder lookup: "log" in the app's files folder.
package com.huawei.openalliance.ad.utils;

import android.content.Context;

import java.io.File;

public class LogPathUtil {

    public static String getLogRootPath(Context context) {
        File dir = context.getFilesDir();
        return dir == null ? null : new File(dir, "log").getPath();
    }
}
