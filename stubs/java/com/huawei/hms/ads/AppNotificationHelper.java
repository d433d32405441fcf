// Stand-in for the ad SDK's notice to the ad service of a handled app notification; the service is not rebuilt: the remote caller keeps what is sent.
package com.huawei.hms.ads;

import android.content.Context;

import com.huawei.openalliance.ad.ipc.RemoteCaller;

public class AppNotificationHelper {

    public static void onActivated(Context context, String contentId) {
        RemoteCaller.getInstance(context).call("appNotificationActivated", contentId, null, null);
    }

    public static void onDeleted(Context context, String contentId) {
        RemoteCaller.getInstance(context).call("appNotificationDeleted", contentId, null, null);
    }
}
