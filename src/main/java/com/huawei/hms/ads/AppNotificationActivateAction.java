/*
 * Handles the activate action from an app notification. When both the content record and the app
 * info are present, it asks AppActivator to activate the app with the given request code and a
 * false flag, then reports the record's content ID to AppNotificationHelper as activated.
 */
package com.huawei.hms.ads;

import android.content.Context;

import com.huawei.openalliance.ad.download.app.AppActivator;
import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.inter.data.AppInfo;

/**
 * App通知栏——点击动作
 *
 */
public class AppNotificationActivateAction extends AppNotificationAction {

    private static final String TAG = "AppNotificationActivate";

    @Override
    protected void execute(Context activity, AppInfo appInfo, AdContentData contentRecord, int requestCode) {
        // 处理激活请求
        if (null == contentRecord || null == appInfo) {
            AppLogger.warn(TAG, "contentRecord is empty");
            return;
        }
        new AppActivator().activate(activity, appInfo, contentRecord,
                requestCode, false);
        // Runs only after activate has returned.
        AppNotificationHelper.onActivated(activity, contentRecord.getContentId());
    }
}
