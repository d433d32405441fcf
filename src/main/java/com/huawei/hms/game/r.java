package com.huawei.hms.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class r {
    private static final String b = "r";
    private Context a;

    public r(Context context) {
        this.a = context;
    }

    public void a(String taskID) {
        if (this.a == null) {
            i.b(b, "openExternalView mContext is null");
            return;
        }
        try {
            Intent transferIntent = new Intent("com.huawei.gamebox.transferactivity");
            transferIntent.setPackage(BuoyServiceApiClient.getInstance().getPackageName());
            transferIntent.setAction("com.huawei.gamebox.ACTION_OPEN_VIEW");
            transferIntent.putExtra("taskId", taskID);
            if (!(this.a instanceof Activity)) {
                transferIntent.addFlags(268468224);
            }
            this.a.startActivity(transferIntent);
        } catch (Exception e) {
            i.b(b, "start transfer activity meet exception");
        }
    }
}
