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
 * yet d() can also run on a Timer thread (see h()).
 */
public class q {
    private static volatile q m = new q();
    private String a;
    private String b;
    private long c;
    /**
     * Bind state: 0 unbound, 1 binding, 2 bound.
     */
    private int j;
    /**
     * Weak, so the client does not keep an activity alive; every use must cope with get()
     * returning null.
     */
    private WeakReference<Context> h;
    private ICallback k;
    private IGameBuoyService g;
    /**
     * True while one retry through the transfer activity is still allowed. h() clears it, so at
     * most one retry happens per init.
     */
    private boolean i_2;
    /**
     * One callback per method name. A later registration for the same method replaces the earlier
     * one, and entries are never removed.
     */
    private Map<String, e> d;
    /**
     * Init callbacks waiting for the bind outcome; a(int) flushes them.
     */
    private List<e> e_2;
    private ServiceConnection l;
    private Handler f;

    public interface e {
        void a(int code, String data);
    }

    private q() {
        this.g = null;
        this.i_2 = false;
        this.j = 0;
        this.f = null;
        this.k = new ICallback.Stub() {
            public void response(String method, String data) throws RemoteException {
                i.c("BuoyServiceApiClient", "response:" + method);
                // A response arriving while not bound is only noted and is still dispatched.
                if (q.this.j != 2) {
                    i.b("BuoyServiceApiClient", "response not bind, method:" + method);
                }
                // Callback exceptions are swallowed here so they do not propagate back across the
                // binder. Empty or unknown methods are ignored.
                try {
                    if (!TextUtils.isEmpty(method)) {
                        e callback = (e) q.this.d.get(method);
                        if (callback != null) {
                            callback.a(0, data);
                        }
                    }
                } catch (Exception ex) {
                    i.b("BuoyServiceApiClient", "handle the response meet exception");
                }
            }

            public void openView(String data) throws RemoteException {
                i.c("BuoyServiceApiClient", "openView:" + data);
                if (q.this.h != null) {
                    if (!BuoyInstallChecker.isInBackground((Context) q.this.h.get(), q.this.a())) {
                        i.c("BuoyServiceApiClient", "remote open the view:" + data);
                        new r((Context) q.this.h.get()).a(data);
                    }
                    if (q.this.h.get() != null && (q.this.h.get() instanceof Activity)) {
                        Activity activity = (Activity) q.this.h.get();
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
                i.b("BuoyServiceApiClient", "mContext is null");
            }

            public void onInit(int errCode) throws RemoteException {
                i.a("BuoyServiceApiClient", "onInit:" + errCode);
            }
        };
        this.l = new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {
                i.c("BuoyServiceApiClient", "onServiceConnected()...");
                com.huawei.hms.game.e.a().a((Context) q.this.h.get(), n.l().a(), System.currentTimeMillis() - q.this.c);
                // Cancel the timeout first; its handler calls c() regardless of state, so a
                // pending message would unbind a connection that arrived in time.
                q.this.e();
                q.this.g = IGameBuoyService.Stub.asInterface(service);
                if (q.this.g != null) {
                    // Only a non-null interface counts as bound. Waiting callbacks then get 0, or
                    // 2 when the interface could not be created.
                    q.this.j = 2;
                    q.this.a(0);
                    return;
                }
                i.b("BuoyServiceApiClient", "create the remoteService failed");
                q.this.a(2);
            }

            public void onServiceDisconnected(ComponentName name) {
                i.c("BuoyServiceApiClient", "onServiceDisconnected()...");
                // Dropping the interface and resetting to 0 makes the next init call bind again.
                q.this.g = null;
                q.this.j = 0;
                TaskStep task = ConnectionTaskRegistry.getInstance().getDisconnectedTask();
                if (task != null) {
                    task.run();
                }
            }
        };
        this.d = new HashMap();
        this.e_2 = new ArrayList();
    }

    public static q f() {
        return m;
    }

    /**
     * Calls every waiting init callback once with the code and null data, then empties the queue.
     * Codes used: 0 bound, 2 interface not created, 10 bind refused or timed out.
     */
    private void a(int errorCode) {
        for (e callback : this.e_2) {
            if (callback != null) {
                callback.a(errorCode, null);
            }
        }
        this.e_2.clear();
    }

    private void d() {
        this.j = 1;
        i.c("BuoyServiceApiClient", "start to bind service");
        Context context = (Context) this.h.get();
        if (context == null) {
            i.b("BuoyServiceApiClient", "bindService fail for context is null!");
            this.j = 0;
            a(10);
            return;
        }
        // Explicit intent: the package from b() decides which app provides the action.
        Intent intent = new Intent("com.huawei.gamebox.GAME_BUOY_SERVICE");
        intent.setPackage(b());
        // Start time of the bind; onServiceConnected passes on the elapsed milliseconds.
        this.c = System.currentTimeMillis();
        // Binds through the application context so the binding does not depend on the activity;
        // flag 1 is BIND_AUTO_CREATE.
        if (context.getApplicationContext().bindService(intent, this.l, 1)) {
            g();
            return;
        }
        i.b("BuoyServiceApiClient", "bindService result is false!");
        // On a refused bind, one retry is made if allowed; otherwise waiters get 10.
        this.j = 0;
        if (this.i_2) {
            h();
        } else {
            a(10);
        }
    }

    /**
     * Cancels the pending timeout and drops the handler so g() creates a fresh one.
     */
    private void e() {
        if (this.f != null) {
            this.f.removeMessages(2);
            this.f = null;
        }
    }

    // Treats the bind attempt as failed when it has not connected within 3 seconds.
    private void g() {
        if (this.f == null) {
            this.f = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                public boolean handleMessage(Message msg) {
                    if (msg == null || msg.what != 2) {
                        return false;
                    }
                    // Read the state before c(), because c() always resets it to 0.
                    boolean binding = q.this.j == 1;
                    q.this.c();
                    i.b("BuoyServiceApiClient", "In connect buoy service, bind service time out");
                    if (binding) {
                        q.this.j = 0;
                        if (q.this.i_2) {
                            q.this.h();
                        } else {
                            q.this.a(10);
                        }
                    }
                    return true;
                }
            });
        } else {
            this.f.removeMessages(2);
        }
        // Message 2 fires after 3000 ms on the main looper; calling g() again restarts the
        // countdown.
        this.f.sendEmptyMessageDelayed(2, 3000);
    }

    /**
     * Clears the retry flag first so a second failure reports 10 instead of retrying again.
     */
    private void h() {
        this.i_2 = false;
        Context context = (Context) this.h.get();
        if (context == null) {
            i.b("BuoyServiceApiClient", "retryAidl fail for context is null!");
            return;
        }
        try {
            Intent transferIntent = new Intent("com.huawei.gamebox.transferactivity");
            transferIntent.setPackage(b());
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK
            // (268435456).
            if (!(context instanceof Activity)) {
                transferIntent.setFlags(268435456);
            }
            context.startActivity(transferIntent);
        } catch (Exception ex) {
            i.b("BuoyServiceApiClient", "start transfer activity meet exception");
        }
        TimerTask task = new TimerTask() {
            public void run() {
                q.this.d();
            }
        };
        // Rebinds 300 ms later on a new Timer thread, not the main thread.
        new Timer().schedule(task, 300);
    }

    public String a() {
        return this.b;
    }

    /**
     * Starts binding or joins a bind in progress. A null context or callback is ignored without
     * any callback. When already bound, the callback gets 0 at once.
     */
    public void a(Context context, boolean retryOnFailure, e resultCallBack) {
        i.a("BuoyServiceApiClient", "start to init the service:" + context);
        if (context == null) {
            i.b("BuoyServiceApiClient", "param context is null");
        } else if (resultCallBack == null) {
            i.b("BuoyServiceApiClient", "param handler is null");
        } else {
            // Each call replaces the stored context, so the latest one is used for binding and
            // opening views.
            this.h = new WeakReference(context);
            if (this.g == null) {
                this.e_2.add(resultCallBack);
                if (this.j != 1) {
                    this.i_2 = retryOnFailure;
                    i.a("BuoyServiceApiClient", "start to bind service.");
                    d();
                    return;
                }
                i.a("BuoyServiceApiClient", "the remote service is binding");
                return;
            }
            i.a("BuoyServiceApiClient", "remote service is binded");
            resultCallBack.a(0, null);
        }
    }

    /**
     * Needs a bound service; otherwise the callback gets 2 right away.
     */
    public void a(RequestInfo requestInfo, e resultCallback) {
        if (this.g != null) {
            try {
                i.c("BuoyServiceApiClient", "request:" + requestInfo.getMethod());
                i.a("BuoyServiceApiClient", "request info:" + requestInfo.toString());
                // Registered before the call so a fast response finds its callback.
                this.d.put(requestInfo.getMethod(), resultCallback);
                this.g.request(requestInfo, this.k);
            } catch (RemoteException ex) {
                i.b("BuoyServiceApiClient", "call remoteService.request meet exception");
                resultCallback.a(2, null);
                // Dropping the interface makes the next init call rebind, since the state is not
                // 1.
                this.g = null;
            }
        } else {
            i.b("BuoyServiceApiClient", "remote service is not binded");
            resultCallback.a(2, null);
        }
    }

    public void a(String appId) {
        this.b = appId;
    }

    public void a(String method, e callback) {
        this.d.put(method, callback);
    }

    /**
     * Falls back to "com.huawei.appmarket" when no package was set or it is empty.
     */
    public String b() {
        if (!TextUtils.isEmpty(this.a)) {
            return this.a;
        }
        return "com.huawei.appmarket";
    }

    public void b(String packageName) {
        this.a = packageName;
    }

    /**
     * Unbinds and resets to unbound. If the context was already collected, only the state is
     * reset; with no stored context nothing changes.
     */
    public void c() {
        if (this.h != null) {
            Context context = (Context) this.h.get();
            i.a("BuoyServiceApiClient", "call unbind service:" + context);
            if (context == null) {
                i.b("BuoyServiceApiClient", "mContext is null, terminate failed");
                this.g = null;
                this.j = 0;
                return;
            }
            e();
            if (this.l == null) {
                i.b("BuoyServiceApiClient", "serverConnection is null");
            }
            // unbindService throws for a connection that is not registered, so the exception is
            // caught and the state is reset anyway.
            try {
                context.getApplicationContext().unbindService(this.l);
            } catch (Exception ex) {
                i.b("BuoyServiceApiClient", "unbind service meet exception");
            }
            this.g = null;
            this.j = 0;
            return;
        }
        i.b("BuoyServiceApiClient", "mContext is null");
    }
}
