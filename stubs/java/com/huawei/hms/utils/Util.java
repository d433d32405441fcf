// Stand-in for the vendor SDK's app id lookup: the "appid" meta-data of the app's manifest, or null.
package com.huawei.hms.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Util {
    public static String getAppId(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object appId = metaData == null ? null : metaData.get("appid");
            return appId == null ? null : String.valueOf(appId);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
