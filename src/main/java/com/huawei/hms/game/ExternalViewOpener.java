/*
 * Starts the service app's transfer activity with the open-view action and a task id, in the
 * package BuoyServiceApiClient reports.
 */
package com.huawei.hms.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ExternalViewOpener {
    private static final String TAG = "r";
    private Context context;

    public ExternalViewOpener(Context context) {
        this.context = context;
    }

    public void openExternalView(String taskID) {
        if (this.context == null) {
            BuoyLogger.error(TAG, "openExternalView mContext is null");
            return;
        }
        try {
            Intent transferIntent = new Intent("com.huawei.gamebox.transferactivity");
            transferIntent.setPackage(BuoyServiceApiClient.getInstance().getPackageName());
            // setAction replaces the action passed to the constructor, so the intent carries only
            // the open-view action.
            transferIntent.setAction("com.huawei.gamebox.ACTION_OPEN_VIEW");
            transferIntent.putExtra("taskId", taskID);
            if (!(this.context instanceof Activity)) {
                // From a non-activity context, the activity starts in a new task and clears any
                // activities already in that task.
                transferIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            this.context.startActivity(transferIntent);
        } catch (Exception e) {
            // Any start failure, such as no matching activity, is only logged, and the caller gets
            // no result.
            BuoyLogger.error(TAG, "start transfer activity meet exception");
        }
    }
}
