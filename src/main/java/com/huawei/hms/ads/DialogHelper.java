/*
 * Builds and shows two-button alert dialogs that forward user actions to a DialogCallback. Both
 * showDialog overloads create a builder and set the optional message. They then share buildDialog
 * for the title, the buttons and cancel handling, and finally show the dialog and return it. The
 * negative button and cancelling the dialog both call onCancel2, so a callback has a single cancel
 * path.
 */
package com.huawei.hms.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

public abstract class DialogHelper {

    public interface DialogCallback {
        void onConfirm();

        void onCancel2();
    }

    private static Dialog buildDialog(Context context, AlertDialog.Builder builder, String title, String confirmMsg,
                                      String cancelMsg, final DialogCallback callback) {
        // A null title leaves the dialog without a title.
        if (title != null) {
            builder.setTitle(title);
        }

        builder.setPositiveButton(confirmMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        builder.setNegativeButton(cancelMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.onCancel2();
                }
            }
        });
        // The cancel listener goes on the created dialog, so dismissing it with back or an outside
        // touch also reaches onCancel2.
        final AlertDialog dialog = builder.create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onCancel2();
                }
            }

        });
        // A dialog shown from a non-activity context needs a system window type
        if (!(context instanceof Activity)) {
            Window window = dialog.getWindow();
            if (window != null) {
                if (Build.VERSION.SDK_INT < 26) {
                    window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                } else {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                }
            }
        }
        return dialog;
    }

    public static Dialog showDialog(Context context, WebView webView, String title, String msg,
                                    String confirmMsg, String cancelMsg, final DialogCallback callback) {
        // The builder takes the WebView's context, while the separate context argument only
        // decides whether a system window type is needed.
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
        if (msg != null) {
            builder.setMessage(msg);
        }

        Dialog dialog = buildDialog(context, builder, title, confirmMsg, cancelMsg, callback);
        dialog.show();
        return dialog;
    }

    public static Dialog showDialog(Context context, String title, String msg, String confirmMsg,
                                    String cancelMsg, final DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (msg != null) {
            builder.setMessage(msg);
        }
        Dialog dialog = buildDialog(context, builder, title, confirmMsg, cancelMsg, callback);
        dialog.show();
        return dialog;
    }
}
