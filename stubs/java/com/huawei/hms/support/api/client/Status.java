// Stand-in for the vendor SDK's call status: a code, a message and, where the user must act, the Intent or PendingIntent to start.
package com.huawei.hms.support.api.client;

import android.app.PendingIntent;
import android.content.Intent;

/**
 * Unlike the SDK's Status, this stub offers no isSuccess, hasResolution or
 * startResolutionForResult; it only holds and returns the raw fields.
 */
public class Status {
    private final int statusCode;
    private final String statusMessage;
    private final Intent intent;
    private final PendingIntent pendingIntent;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null, null);
    }

    public Status(int statusCode, String statusMessage, Intent intent) {
        this(statusCode, statusMessage, intent, null);
    }

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this(statusCode, statusMessage, null, pendingIntent);
    }

    private Status(int statusCode, String statusMessage, Intent intent, PendingIntent pendingIntent) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.intent = intent;
        this.pendingIntent = pendingIntent;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public Intent getIntent() {
        return intent;
    }

    public PendingIntent getResolution() {
        return pendingIntent;
    }
}
