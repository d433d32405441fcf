/*
 * Keeps one connection to a remote game buoy service and turns its asynchronous replies into
 * ResultCallback calls. init() stores a context and queues its callback, and the first caller
 * drives bindService(), which arms a 3-second timeout. onServiceConnected, the timeout or a
 * refused bind then settles the queue through notifyInitCallbacks. request() registers a callback
 * under the method name and calls the remote interface, whose response() looks that callback up by
 * name. A failed bind may relaunch the service's transfer activity once and rebind 300 ms later.
 */
package com.huawei.hms.game;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.gamebox.plugin.gameservice.service.ICallback;
import com.huawei.gamebox.plugin.gameservice.service.IGameBuoyService;
import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Client singleton for the remote buoy service. It binds the service, holds init callbacks until
 * the bind settles, and routes responses to callbacks by method name. Fields are unsynchronized,
 * yet bindService() can also run on a Timer thread (see retryAidl()).
 */
public class BuoyServiceApiClient {
    private static volatile BuoyServiceApiClient instance = new BuoyServiceApiClient();
    /**
     * When unset or empty, getPackageName() supplies a default; it selects which app both the bind
     * and the transfer intents target.
     */
    private String packageName;
    private String appId;
    private long bindStartTime;
    /**
     * Bind state: 0 unbound, 1 binding, 2 bound.
     */
    private int bindState;
    /**
     * Weak, so the client does not keep an activity alive; every use must cope with get()
     * returning null.
     */
    private WeakReference<Context> contextRef;
    /**
     * One binder stub shared by every request; the service answers through it, naming the method.
     */
    private ICallback serviceCallback;
    /**
     * Non-null only after a successful connect. init() and request() test this field, not
     * bindState, to decide whether the service is bound.
     */
    private IGameBuoyService remoteService;
    /**
     * True while one retry through the transfer activity is still allowed. retryAidl() clears it,
     * so at most one retry happens per init.
     */
    private boolean retryOnFailure;
    /**
     * One callback per method name. A later registration for the same method replaces the earlier
     * one, and entries are never removed.
     */
    private Map<String, ResultCallback> methodCallbacks;
    /**
     * Init callbacks waiting for the bind outcome; notifyInitCallbacks(int) flushes them.
     */
    private List<ResultCallback> initCallbacks;
    /**
     * The same instance is used for bind and unbind, because unbindService needs the connection
     * that was bound.
     */
    private ServiceConnection serverConnection;
    /**
     * Created lazily on the main looper, and dropped again by cancelBindTimeout().
     */
    private Handler timeoutHandler;

    /**
     * Code 0 means success; the other codes this client sends are 2 and 10.
     */
    public interface ResultCallback {
        void onResult(int code, String data);
    }

    private BuoyServiceApiClient() {
        this.remoteService = null;
        this.retryOnFailure = false;
        this.bindState = 0;
        this.timeoutHandler = null;
        this.serviceCallback = new ICallback.Stub() {
            public void response(String method, String data) throws RemoteException {
                BuoyLogger.info("BuoyServiceApiClient", "response:" + method);
                // A response arriving while not bound is only noted and is still dispatched.
                if (BuoyServiceApiClient.this.bindState != 2) {
                    BuoyLogger.error("BuoyServiceApiClient", "response not bind, method:" + method);
                }
                // Callback exceptions are swallowed here so they do not propagate back across the
                // binder. Empty or unknown methods are ignored.
                try {
                    if (!TextUtils.isEmpty(method)) {
                        ResultCallback callback = BuoyServiceApiClient.this.methodCallbacks.get(method);
                        if (callback != null) {
                            // Every dispatched response gets code 0, and the data string is passed
                            // through unchanged.
                            callback.onResult(0, data);
                        }
                    }
                } catch (Exception ex) {
                    BuoyLogger.error("BuoyServiceApiClient", "handle the response meet exception");
                }
            }

            // Opens the external view only when the app is not in the background. Then, if the
            // stored context is an activity, it runs the connected task on that activity's UI
            // thread.
            public void openView(String data) throws RemoteException {
                BuoyLogger.info("BuoyServiceApiClient", "openView:" + data);
                if (BuoyServiceApiClient.this.contextRef != null) {
                    if (!BuoyInstallChecker.isInBackground(BuoyServiceApiClient.this.contextRef.get(), BuoyServiceApiClient.this.getAppId())) {
                        BuoyLogger.info("BuoyServiceApiClient", "remote open the view:" + data);
                        new ExternalViewOpener(BuoyServiceApiClient.this.contextRef.get()).openExternalView(data);
                    }
                    // get() is called again here; a context collected since the first check ends
                    // the method without running the task.
                    if (BuoyServiceApiClient.this.contextRef.get() != null && (BuoyServiceApiClient.this.contextRef.get() instanceof Activity)) {
                        Activity activity = (Activity) BuoyServiceApiClient.this.contextRef.get();
                        final TaskStep task = ConnectionTaskRegistry.getInstance().getConnectedTask();
                        if (task != null) {
                            // Binder callbacks run on a binder thread, so the task is posted to
                            // the activity's UI thread.
                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    task.run();
                                }
                            });
                            return;
                        }
                        return;
                    }
                    return;
                }
                BuoyLogger.error("BuoyServiceApiClient", "mContext is null");
            }

            // Only logs; init results come from the ServiceConnection instead.
            public void onInit(int errCode) throws RemoteException {
                BuoyLogger.debug("BuoyServiceApiClient", "onInit:" + errCode);
            }
        };
        this.serverConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {
                BuoyLogger.info("BuoyServiceApiClient", "onServiceConnected()...");
                // Reports the milliseconds since bindStartTime, for example 1200 when the
                // connection arrives 1.2 s after the bind call.
                BuoyStatistics.getInstance().reportBindTime(BuoyServiceApiClient.this.contextRef.get(), BuoyAppIdHolder.getInstance().getAppId(), System.currentTimeMillis() - BuoyServiceApiClient.this.bindStartTime);
                // Cancel the timeout first; its handler calls unbindRemoteService() regardless of
                // state, so a pending message would unbind a connection that arrived in time.
                BuoyServiceApiClient.this.cancelBindTimeout();
                BuoyServiceApiClient.this.remoteService = IGameBuoyService.Stub.asInterface(service);
                if (BuoyServiceApiClient.this.remoteService != null) {
                    // Only a non-null interface counts as bound. Waiting callbacks then get 0, or
                    // 2 when the interface could not be created.
                    BuoyServiceApiClient.this.bindState = 2;
                    BuoyServiceApiClient.this.notifyInitCallbacks(0);
                    return;
                }
                BuoyLogger.error("BuoyServiceApiClient", "create the remoteService failed");
                BuoyServiceApiClient.this.notifyInitCallbacks(2);
            }

            public void onServiceDisconnected(ComponentName name) {
                BuoyLogger.info("BuoyServiceApiClient", "onServiceDisconnected()...");
                // Dropping the interface and resetting to 0 makes the next init call bind again.
                BuoyServiceApiClient.this.remoteService = null;
                BuoyServiceApiClient.this.bindState = 0;
                // ServiceConnection callbacks arrive on the main thread, so the task runs here
                // directly instead of being posted.
                TaskStep task = ConnectionTaskRegistry.getInstance().getDisconnectedTask();
                if (task != null) {
                    task.run();
                }
            }
        };
        this.methodCallbacks = new HashMap<>();
        this.initCallbacks = new ArrayList<>();
    }

    public static BuoyServiceApiClient getInstance() {
        return instance;
    }

    /**
     * Calls every waiting init callback once with the code and null data, then empties the queue.
     * Codes used: 0 bound, 2 interface not created, 10 bind refused or timed out.
     */
    private void notifyInitCallbacks(int errorCode) {
        for (ResultCallback callback : this.initCallbacks) {
            if (callback != null) {
                callback.onResult(errorCode, null);
            }
        }
        // Cleared only after every call, so each queued callback hears exactly one outcome.
        this.initCallbacks.clear();
    }

    private void bindService() {
        // Set before any check, so an init() during this attempt joins it instead of starting
        // another.
        this.bindState = 1;
        BuoyLogger.info("BuoyServiceApiClient", "start to bind service");
        Context context = this.contextRef.get();
        if (context == null) {
            BuoyLogger.error("BuoyServiceApiClient", "bindService fail for context is null!");
            this.bindState = 0;
            // A collected context is treated like a refused bind, but it is never retried.
            notifyInitCallbacks(10);
            return;
        }
        // Explicit intent: the package from getPackageName() decides which app provides the action.
        Intent intent = new Intent("com.huawei.gamebox.GAME_BUOY_SERVICE");
        intent.setPackage(getPackageName());
        // Start time of the bind; onServiceConnected passes on the elapsed milliseconds.
        this.bindStartTime = System.currentTimeMillis();
        // Binds through the application context so the binding does not depend on the activity.
        if (context.getApplicationContext().bindService(intent, this.serverConnection, Context.BIND_AUTO_CREATE)) {
            // A true result only means the bind was accepted. Success is confirmed in
            // onServiceConnected; otherwise the timeout reports failure.
            startBindTimeout();
            return;
        }
        BuoyLogger.error("BuoyServiceApiClient", "bindService result is false!");
        // On a refused bind, one retry is made if allowed; otherwise waiters get 10.
        this.bindState = 0;
        if (this.retryOnFailure) {
            retryAidl();
        } else {
            notifyInitCallbacks(10);
        }
    }

    /**
     * Cancels the pending timeout and drops the handler so startBindTimeout() creates a fresh one.
     */
    private void cancelBindTimeout() {
        if (this.timeoutHandler != null) {
            this.timeoutHandler.removeMessages(2);
            this.timeoutHandler = null;
        }
    }

    // Treats the bind attempt as failed when it has not connected within 3 seconds.
    private void startBindTimeout() {
        if (this.timeoutHandler == null) {
            this.timeoutHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                public boolean handleMessage(Message msg) {
                    if (msg == null || msg.what != 2) {
                        return false;
                    }
                    // Read the state first, because unbindRemoteService() always resets it to 0.
                    boolean binding = BuoyServiceApiClient.this.bindState == 1;
                    BuoyServiceApiClient.this.unbindRemoteService();
                    BuoyLogger.error("BuoyServiceApiClient", "In connect buoy service, bind service time out");
                    // When the state was not binding, the timeout only unbinds and leaves any
                    // queued callbacks untouched.
                    if (binding) {
                        BuoyServiceApiClient.this.bindState = 0;
                        if (BuoyServiceApiClient.this.retryOnFailure) {
                            BuoyServiceApiClient.this.retryAidl();
                        } else {
                            BuoyServiceApiClient.this.notifyInitCallbacks(10);
                        }
                    }
                    return true;
                }
            });
        } else {
            this.timeoutHandler.removeMessages(2);
        }
        // Message 2 fires after 3000 ms on the main looper; calling startBindTimeout() again
        // restarts the countdown.
        this.timeoutHandler.sendEmptyMessageDelayed(2, 3000);
    }

    /**
     * Clears the retry flag first so a second failure reports 10 instead of retrying again.
     */
    private void retryAidl() {
        this.retryOnFailure = false;
        Context context = this.contextRef.get();
        if (context == null) {
            BuoyLogger.error("BuoyServiceApiClient", "retryAidl fail for context is null!");
            // Returning here leaves bindState at 0 and the queued callbacks waiting, since no
            // rebind is scheduled.
            return;
        }
        try {
            Intent transferIntent = new Intent("com.huawei.gamebox.transferactivity");
            transferIntent.setPackage(getPackageName());
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                transferIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(transferIntent);
        } catch (Exception ex) {
            // A failed launch is only logged, and the rebind below is still scheduled.
            BuoyLogger.error("BuoyServiceApiClient", "start transfer activity meet exception");
        }
        TimerTask task = new TimerTask() {
            public void run() {
                BuoyServiceApiClient.this.bindService();
            }
        };
        // Rebinds 300 ms later on a new Timer thread, not the main thread.
        new Timer().schedule(task, 300);
    }

    public String getAppId() {
        return this.appId;
    }

    /**
     * Starts binding or joins a bind in progress. A null context or callback is ignored without
     * any callback. When already bound, the callback gets 0 at once.
     */
    public void init(Context context, boolean retryOnFailure, ResultCallback resultCallBack) {
        BuoyLogger.debug("BuoyServiceApiClient", "start to init the service:" + context);
        if (context == null) {
            BuoyLogger.error("BuoyServiceApiClient", "param context is null");
        } else if (resultCallBack == null) {
            BuoyLogger.error("BuoyServiceApiClient", "param handler is null");
        } else {
            // Each call replaces the stored context, so the latest one is used for binding and
            // opening views.
            this.contextRef = new WeakReference<>(context);
            if (this.remoteService == null) {
                this.initCallbacks.add(resultCallBack);
                // A bind already in progress is joined: the callback waits in the queue, and this
                // call's retry flag is not applied.
                if (this.bindState != 1) {
                    this.retryOnFailure = retryOnFailure;
                    BuoyLogger.debug("BuoyServiceApiClient", "start to bind service.");
                    bindService();
                    return;
                }
                BuoyLogger.debug("BuoyServiceApiClient", "the remote service is binding");
                return;
            }
            BuoyLogger.debug("BuoyServiceApiClient", "remote service is binded");
            // When already bound, the answer comes synchronously on the caller's thread.
            resultCallBack.onResult(0, null);
        }
    }

    /**
     * Needs a bound service; otherwise the callback gets 2 right away.
     */
    public void request(RequestInfo requestInfo, ResultCallback resultCallback) {
        if (this.remoteService != null) {
            try {
                // requestInfo must be non-null, because its method name keys the callback map.
                BuoyLogger.info("BuoyServiceApiClient", "request:" + requestInfo.getMethod());
                BuoyLogger.debug("BuoyServiceApiClient", "request info:" + requestInfo.toString());
                // Registered before the call so a fast response finds its callback.
                this.methodCallbacks.put(requestInfo.getMethod(), resultCallback);
                this.remoteService.request(requestInfo, this.serviceCallback);
            } catch (RemoteException ex) {
                BuoyLogger.error("BuoyServiceApiClient", "call remoteService.request meet exception");
                resultCallback.onResult(2, null);
                // Dropping the interface makes the next init call rebind, since the state is not
                // 1.
                this.remoteService = null;
            }
        } else {
            BuoyLogger.error("BuoyServiceApiClient", "remote service is not binded");
            resultCallback.onResult(2, null);
        }
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Replaces any callback already held for that method, including one stored by request().
     */
    public void registerCallback(String method, ResultCallback callback) {
        this.methodCallbacks.put(method, callback);
    }

    /**
     * Falls back to "com.huawei.appmarket" when no package was set or it is empty.
     */
    public String getPackageName() {
        if (!TextUtils.isEmpty(this.packageName)) {
            return this.packageName;
        }
        return "com.huawei.appmarket";
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Unbinds and resets to unbound. If the context was already collected, only the state is
     * reset; with no stored context nothing changes.
     */
    public void unbindRemoteService() {
        // contextRef is null only before the first accepted init(), and then nothing is unbound or
        // reset.
        if (this.contextRef != null) {
            Context context = this.contextRef.get();
            BuoyLogger.debug("BuoyServiceApiClient", "call unbind service:" + context);
            if (context == null) {
                BuoyLogger.error("BuoyServiceApiClient", "mContext is null, terminate failed");
                this.remoteService = null;
                this.bindState = 0;
                return;
            }
            // Removes a pending timeout so it cannot fire after this explicit unbind.
            cancelBindTimeout();
            if (this.serverConnection == null) {
                BuoyLogger.error("BuoyServiceApiClient", "serverConnection is null");
            }
            // unbindService throws for a connection that is not registered, so the exception is
            // caught and the state is reset anyway.
            try {
                context.getApplicationContext().unbindService(this.serverConnection);
            } catch (Exception ex) {
                BuoyLogger.error("BuoyServiceApiClient", "unbind service meet exception");
            }
            this.remoteService = null;
            this.bindState = 0;
            return;
        }
        BuoyLogger.error("BuoyServiceApiClient", "mContext is null");
    }
}
