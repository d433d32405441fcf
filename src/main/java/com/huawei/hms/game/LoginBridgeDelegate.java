/*
 * Bridge-activity delegate that relays a login screen. On create it reads a nested Intent from the
 * "intent.extra.intent" extra and starts it for result with request code 3000. On that result it
 * stores the returned data, or null, in GameLoginResult and finishes the bridge Activity. The
 * Activity is held through a weak reference that onBridgeActivityDestroy clears.
 */
package com.huawei.hms.game;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;

import com.huawei.hms.activity.IBridgeActivityDelegate;
import com.huawei.hms.support.log.HMSLog;

import java.lang.ref.WeakReference;

public class LoginBridgeDelegate implements IBridgeActivityDelegate {
    private WeakReference<Activity> activityRef;

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) {
    }

    @Override
    public void onBridgeConfigurationChanged() {
    }

    @Override
    public void onBridgeActivityCreate(Activity activity) {
        this.activityRef = new WeakReference<Activity>(activity);
        Intent intent = activity.getIntent();
        if (intent != null) {
            try {
                // The value of this extra is read and discarded.
                intent.getStringExtra("TestIntentLogin");
                Intent intent2 = (Intent) intent.getParcelableExtra("intent.extra.intent");
                if (intent2 != null && isLaunchableTarget(activity, intent2)) {
                    activity.startActivityForResult(intent2, 3000);
                }
            } catch (Exception e) {
                HMSLog.e("GameLoginWizard", "intent has some error" + e.getMessage());
            }
        }
    }

    @Override
    public void onBridgeActivityDestroy() {
        this.activityRef = null;
    }

    @Override
    public boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are answered with false, meaning this delegate did not handle them.
        if (requestCode != 3000) {
            return false;
        }
        // Only RESULT_OK stores the returned data. Any other result stores null.
        if (resultCode != Activity.RESULT_OK) {
            GameLoginResult.getInstance().setResult(null);
        } else {
            GameLoginResult.getInstance().setResult(data);
        }
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        activity.finish();
        return true;
    }

    private static boolean isLaunchableTarget(Activity activity, Intent target) {
        // Grant-URI flags are stripped so that the nested Intent cannot pass URI permissions on
        // through this Activity.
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
