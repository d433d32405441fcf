// Stand-in for the ad SDK's base of the actions behind an app notification of an ad.
package com.huawei.hms.ads;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.inter.data.AppInfo;

public abstract class AppNotificationAction {

    protected abstract void execute(Context context, AppInfo appInfo, AdContentData contentRecord, int requestCode);
}
