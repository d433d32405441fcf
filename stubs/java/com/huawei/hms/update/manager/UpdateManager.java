// Stand-in for the vendor's update service (not rebuilt): opens the client app's market page for a result.
package com.huawei.hms.update.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.update.ui.UpdateBean;

public class UpdateManager {
    public static void startUpdate(Activity activity, int requestCode, UpdateBean bean) {
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + bean.getClientPackageName())), requestCode);
        } catch (ActivityNotFoundException e) {
            HMSLog.e("UpdateManager", "no market to update " + bean.getClientPackageName());
            activity.finish();
        }
    }
}
