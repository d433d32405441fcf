/*
 * Drives the dialog shown by a bridge activity about installing the game assistant.
 * onBridgeActivityCreate reads the apk size extra and shows an install prompt with the size in
 * megabytes when it is positive, or an update-failed notice otherwise. Each button and cancel path
 * finishes the hosting activity unless it is already finishing or destroyed, and the install
 * button first launches the assistant package. On a configuration change the current dialog is
 * dismissed and rebuilt with the same content.
 */
package com.huawei.hms.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;

import com.huawei.hms.activity.IBridgeActivityDelegate;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.ResourceLoaderUtil;

import java.text.DecimalFormat;

public class UpdateDelegate implements IBridgeActivityDelegate {
    private Activity activity;
    private AlertDialog dialog;
    private int apkSize;
    private boolean hasApkSize;

    /**
     * Shared by the confirm and cancel buttons: cancels the dialog it was given, if any, and
     * finishes the activity, doing nothing once the activity is finishing or destroyed.
     */
    private static class CancelDialogListener implements DialogInterface.OnClickListener {
        private final Activity activity;
        private final AlertDialog dialog;

        CancelDialogListener(Activity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (null == activity || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            if (null != this.dialog) {
                this.dialog.cancel();
            }
            activity.finish();
        }
    }

    /**
     * Finishes the activity whenever the dialog is cancelled, unless the activity is already
     * finishing or destroyed.
     */
    private static class FinishOnCancelListener implements DialogInterface.OnCancelListener {
        private final Activity activity;

        FinishOnCancelListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            if (null == activity || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            activity.finish();
        }
    }

    private static class InstallClickListener implements DialogInterface.OnClickListener {
        private final Activity activity;

        InstallClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The assistant is launched even when the activity is already gone; only the finish
            // call is guarded.
            GameAssistantLauncher.getInstance().launchApp("com.huawei.gameassistant");
            if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    private void showUpdateFailedDialog(Activity activity) {
        int contentId = ResourceLoaderUtil.getStringId("hms_game_check_update_failed_content");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(contentId);
        builder.setPositiveButton(ResourceLoaderUtil.getStringId("c_buoycircle_confirm"), new CancelDialogListener(activity, dialog));
        builder.setOnCancelListener(new FinishOnCancelListener(activity));
        dialog = builder.create();
        dialog.show();
    }

    private void showUpdateSuccessDialog(Activity activity, float size) {
        int contentId = ResourceLoaderUtil.getStringId("hms_game_check_update_success_content");
        DecimalFormat df = new DecimalFormat("0.00");
        // Converts bytes to megabytes shown with two decimals; for example 5242880 gives 5.00 and
        // 1500000 gives 1.43.
        float sizeMb = size / 1048576.0F;
        String sizeStr = df.format(sizeMb);
        Resources resources = activity.getResources();
        // The size string fills the first format argument of the success message resource.
        String content = resources.getString(contentId, sizeStr);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(content);
        builder.setPositiveButton(ResourceLoaderUtil.getStringId("c_buoycircle_install"), new InstallClickListener(activity));
        builder.setNegativeButton(ResourceLoaderUtil.getStringId("c_buoycircle_cancel"), new CancelDialogListener(activity, dialog));
        builder.setOnCancelListener(new FinishOnCancelListener(activity));
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBridgeActivityCreate(Activity activity) {
        if (null == activity || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        Intent intent = activity.getIntent();
        if (null == intent) {
            return;
        }
        this.activity = activity;
        try {
            // A missing extra reads as 0, and a read failure leaves apkSize at its previous value;
            // either way a value of 0 or below selects the failure dialog.
            apkSize = intent.getIntExtra("app_assistant_apk_size", 0);
        } catch (Exception e) {
            HMSLog.e("UpdateDelegate", "get AppAssistant_apk_size exception");
        }

        if (apkSize <= 0) {
            showUpdateFailedDialog(activity);
        } else {
            showUpdateSuccessDialog(activity, apkSize);
            // Recorded only on the success path, so onBridgeConfigurationChanged rebuilds the same
            // kind of dialog.
            hasApkSize = true;
        }
    }

    @Override
    public boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onBridgeActivityDestroy() {
    }

    @Override
    public void onBridgeConfigurationChanged() {
        // Only rebuilds when a dialog exists. The rebuild reuses the stored activity and apkSize,
        // so it depends on onBridgeActivityCreate having passed its activity and intent checks.
        if (null == dialog) {
            return;
        }
        dialog.dismiss();
        dialog = null;
        if (!hasApkSize) {
            showUpdateFailedDialog(activity);
        } else {
            showUpdateSuccessDialog(activity, apkSize);
        }
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) {
    }
}
