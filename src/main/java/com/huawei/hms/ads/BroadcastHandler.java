package com.huawei.hms.ads;

import android.content.Context;
import android.content.Intent;

/**
 * Each implementation reacts to one received broadcast intent, using the supplied context.
 */
public interface BroadcastHandler {
    /**
     * Handle the given action when receiving it.
     * @param context application context
     * @param intent action intent
     */
    void handle(final Context context, final Intent intent);
}
