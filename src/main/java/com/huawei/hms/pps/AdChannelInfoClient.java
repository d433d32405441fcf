/*
 * Reads install channel information from a service in another package over binder.
 * getAdChannelInfo checks that the target package is installed, binds to its channel service
 * action, waits for the connection to supply a binder, calls getChannelInfo through the generated
 * proxy, and unbinds in a finally block. The returned JSON string becomes an immutable Info, or
 * null when the string is empty or not valid JSON. Failures in the lookup, the bind, the wait or
 * the remote call surface as IOException.
 */
package com.huawei.hms.pps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.pps.channel.ChannelServiceConnection;
import com.huawei.hms.pps.channel.IChannelService;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class AdChannelInfoClient {
    private static final String TAG = "Channel";

    /**
     * Same as the two-argument form with isDebug false, so it targets the release package.
     */
    @Keep
    public static Info getAdChannelInfo(Context context) throws IOException {
        return getAdChannelInfo(context, false);
    }

    @Keep
    public static Info getAdChannelInfo(Context context, boolean isDebug) throws IOException {
        Log.i(getTag(), "getAdChannelInfo " + System.currentTimeMillis());
        String packageName = "com.huawei.hwid";
        // isDebug only swaps the target package; the intent action and the rest of the flow stay
        // the same.
        if (isDebug) {
            packageName = "com.huawei.pps.hms.test";
        }
        try {
            // Used only as an existence check: a missing package throws NameNotFoundException,
            // which is reported as IOException below.
            context.getPackageManager().getPackageInfo(packageName, 0);
            ChannelServiceConnection conn = new ChannelServiceConnection();
            Intent service = new Intent("com.huawei.android.hms.CHANNEL_SERVICE");
            service.setPackage(packageName);
            // Flag 1 is Context.BIND_AUTO_CREATE, so the remote service is created if it is not
            // running; a false result means nothing was bound, so there is nothing to unbind.
            if (context.bindService(service, conn, 1)) {
                Log.i(getTag(), "bind ok");
                try {
                    // The connection's binder may only be taken once
                    if (conn.consumed) {
                        throw new IllegalStateException();
                    }
                    conn.consumed = true;
                    // take() waits until the connection puts a binder in its queue, blocking the
                    // calling thread; an interrupt during the wait becomes an IOException.
                    return parseChannelJson(new IChannelService.Stub.Proxy(conn.binderQueue.take()).getChannelInfo());
                } catch (InterruptedException e) {
                    Log.e(getTag(), "bind hms service InterruptedException");
                    throw new IOException("bind hms service InterruptedException");
                } catch (RemoteException e) {
                    Log.e(getTag(), "bind hms service RemoteException");
                    throw new IOException("bind hms service RemoteException");
                } finally {
                    // Runs on success and on every exception path after a successful bind,
                    // including the IllegalStateException above.
                    context.unbindService(conn);
                }
            } else {
                Log.w(getTag(), "bind failed");
                throw new IOException("bind failed");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(getTag(), "getAdChannelInfo service not found");
            throw new IOException("Service not found");
        }
    }

    private static String getTag() {
        return "Channel";
    }

    /**
     * Example: {"channelInfo":"abc","installTimestamp":5} gives Info("abc", 5); a missing
     * channelInfo gives an empty string and a missing timestamp gives 0, while malformed JSON
     * returns the still-null info.
     */
    private static Info parseChannelJson(String channelJson) {
        Info info = null;
        if (TextUtils.isEmpty(channelJson)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(channelJson);
            info = new Info(jsonObject.optString("channelInfo"), jsonObject.optLong("installTimestamp", 0));
            return info;
        } catch (JSONException e) {
            Log.w(getTag(), "parseChannelJson json exception");
            return info;
        }
    }

    @Keep
    public static final class Info {
        private final String channelInfo;
        private final long installTimestamp;

        Info(String channelInfo, long installTimestamp) {
            this.channelInfo = channelInfo;
            this.installTimestamp = installTimestamp;
        }

        @Keep
        public final String getChannelInfo() {
            return this.channelInfo;
        }

        @Keep
        public final long getInstallTimestamp() {
            return this.installTimestamp;
        }
    }
}
