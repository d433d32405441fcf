/*
 * Bridge-activity delegate that shows a game notice and may update a client app before opening the
 * notice's detail URL. It launches the nested "intent.extra.intent" for result with code 3001. A
 * successful result supplies a URL plus client package, version and app id, which are kept in
 * fields. If the client is missing or too old, UpdateManager starts with code 3002 and
 * handleUpdateResult reuses those fields. Otherwise the URL opens directly with ACTION_VIEW.
 */
package com.huawei.hms.game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.huawei.hms.activity.IBridgeActivityDelegate;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.update.manager.UpdateManager;
import com.huawei.hms.update.ui.UpdateBean;
import com.huawei.hms.utils.PackageManagerHelper;

import java.lang.ref.WeakReference;

public class NoticeBridgeDelegate implements IBridgeActivityDelegate {
    /**
     * Set on create and cleared on destroy. Results that arrive after the Activity is gone find
     * null here.
     */
    private WeakReference<Activity> activityRef;

    /**
     * These three fields are filled from the notice result and read again when the 3002 update
     * result arrives, so they must keep their values between the two callbacks.
     */
    private String clientPackageName = null;

    private int clientVersionCode = 0;

    private String detailUrl = null;

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) { }

    @Override
    public void onBridgeConfigurationChanged() { }

    @Override
    public void onBridgeActivityCreate(Activity activity) {
        this.activityRef = new WeakReference<Activity>(activity);
        Intent intent = activity.getIntent();
        if (intent != null) {
            try {
                // The value of this extra is read and discarded.
                intent.getStringExtra("TestIntentNotice");
                Intent intent2 = (Intent) intent.getParcelableExtra("intent.extra.intent");
                // Same launch check as the login bridge, but with request code 3001.
                if (intent2 != null && isLaunchableTarget(activity, intent2)) {
                    activity.startActivityForResult(intent2, 3001);
                }
            } catch (Exception e) {
                HMSLog.e("GameNoticeWizard", "intent has some error" + e.getMessage());
            }
        }
    }

    @Override
    public void onBridgeActivityDestroy() {
        this.activityRef = null;
    }

    @Override
    public boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a live Activity the result is still reported as handled, but nothing is opened
        // and nothing is finished.
        Activity activity = getActivity();
        if (activity != null) {
            if (requestCode == 3001) {
                // A cancelled notice, or one that returns no data, just closes the bridge.
                if (resultCode != Activity.RESULT_OK) {
                    activity.finish();
                } else if (data == null) {
                    activity.finish();
                } else {
                    handleNoticeIntent(activity, data);
                }
            } else if (requestCode == 3002) {
                handleUpdateResult(activity, resultCode, data);
            }
            return true;
        }
        return true;
    }

    private void handleNoticeIntent(Activity activity, Intent intent) {
        String clientAppId;
        try {
            this.detailUrl = intent.getStringExtra("detailUrl");
            this.clientPackageName = intent.getStringExtra("clientPackageName");
            this.clientVersionCode = intent.getIntExtra("clientVersionCode", 0);
            clientAppId = intent.getStringExtra("clientAppId");
        } catch (Exception e) {
            HMSLog.e("GameNoticeWizard", "intent has some error" + e.getMessage());
            activity.finish();
            return;
        }
        // Without a URL there is nothing to open, so the update check is skipped as well.
        if (TextUtils.isEmpty(this.detailUrl)) {
            activity.finish();
            return;
        }
        boolean isUpdateNow = needsUpdate(activity, this.clientPackageName, this.clientVersionCode);
        if (isUpdateNow) {
            UpdateBean info = new UpdateBean();
            info.setHmsOrApkUpgrade(true);
            info.setClientPackageName(this.clientPackageName);
            info.setClientVersionCode(this.clientVersionCode);
            info.setClientAppId(clientAppId);
            // The bridge is not finished here. It stays open for the update flow's 3002 result.
            UpdateManager.startUpdate(activity, 3002, info);
            return;
        }
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.detailUrl)));
        } catch (ActivityNotFoundException e2) {
            HMSLog.e("GameNoticeWizard", "ActivityNotFoundException" + e2.getMessage());
        }
        // The bridge finishes whether or not an app was found to view the URL.
        activity.finish();
    }

    /**
     * Returns false when no check is possible: null context, empty package or version 0. Otherwise
     * it returns true when the package is not installed or its version code is lower. For example,
     * a required 120 with 118 installed gives true, and with 120 installed gives false.
     */
    private boolean needsUpdate(Context cxt, String clientPkgName, int clientVersionCode) {
        if (cxt == null || TextUtils.isEmpty(clientPkgName) || clientVersionCode == 0) {
            return false;
        }
        PackageManagerHelper pkgHelper = new PackageManagerHelper(cxt);
        if (!PackageManagerHelper.PackageStates.NOT_INSTALLED.equals(pkgHelper.getPackageStates(clientPkgName)) && pkgHelper.getPackageVersionCode(clientPkgName) >= clientVersionCode) {
            return false;
        }
        return true;
    }

    private void handleUpdateResult(Activity activity, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // On RESULT_OK, the URL opens only when the "intent.extra.RESULT" extra is 0, which is
            // also the value used when the extra is absent.
            if (data.getIntExtra("intent.extra.RESULT", 0) == 0 && !TextUtils.isEmpty(this.detailUrl)) {
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.detailUrl)));
                } catch (ActivityNotFoundException e) {
                    HMSLog.e("GameNoticeWizard", "ActivityNotFoundException" + e.getMessage());
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // After RESULT_CANCELED, the URL opens only if the client app now meets the required
            // version anyway.
            if (!(TextUtils.isEmpty(this.clientPackageName) || this.clientVersionCode == 0 || TextUtils.isEmpty(this.detailUrl) || needsUpdate(activity, this.clientPackageName, this.clientVersionCode))) {
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.detailUrl)));
                } catch (ActivityNotFoundException e2) {
                    HMSLog.e("GameNoticeWizard", "ActivityNotFoundException" + e2.getMessage());
                }
            }
        }
        // Every result code, including ones other than OK and CANCELED, ends by closing the
        // bridge.
        activity.finish();
    }

    private static boolean isLaunchableTarget(Activity activity, Intent target) {
        target.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        ActivityInfo info = target.resolveActivityInfo(activity.getPackageManager(), 0);
        if (info == null) {
            return true;
        }
        // The result is false only for an unexported activity in this same package. A target that
        // resolves to nothing yields true.
        return info.exported || !activity.getPackageName().equals(info.packageName);
    }

    private Activity getActivity() {
        WeakReference<Activity> weakReference = this.activityRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }
}
