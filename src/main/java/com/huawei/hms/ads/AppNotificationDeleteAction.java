/*
 * Handles the delete action from an app notification by reporting the record's content ID to
 * AppNotificationHelper as deleted; unlike the activate action, it needs only the content record
 * and does not read the app info or request code.
 */
package com.huawei.hms.ads;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.inter.data.AppInfo;

/**
 * App通知栏——删除动作
 *
 */
public class AppNotificationDeleteAction extends AppNotificationAction {
    private static final String TAG = "AppNotificationDelete";

    @Override
    protected void execute(Context activity, AppInfo appInfo, AdContentData contentRecord, int requestCode) {
        // 处理删除请求
        if (null == contentRecord) {
            AppLogger.warn(TAG, "contentRecord is empty");
            return;
        }
        AppNotificationHelper.onDeleted(activity, contentRecord.getContentId());
    }

}
