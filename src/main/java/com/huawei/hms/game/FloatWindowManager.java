/*
 * Shows and hides a small floating buoy window for one game, and relays large-buoy, red-notice and
 * account-switch requests to a remote service through ConnectionTaskRegistry. start calls init,
 * which stores the context, AppInfo and create mode and configures BuoyServiceApiClient, and then
 * checkAndShow. checkAndShow weighs the stored hide event against the create mode to show the
 * buoy, keep it hidden under auto-hide, or ask the service whether a new red notice should lift
 * the hiding. Attaching, detaching and refreshing the view go through sendWhat into a handler on
 * the context's main looper, keyed by message codes 1, 2, 3, 1001 and 1002. All callbacks share
 * the singleton's fields, and a lock object guards creation of buoyView and the removal request.
 */
package com.huawei.hms.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.huawei.appmarket.component.buoycircle.impl.delegete.BuoyBridgeActivity;
import com.huawei.appmarket.component.buoycircle.impl.view.SmallBuoyView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FloatWindowManager
 */
public class FloatWindowManager {
    private static final String TAG = "FloatWindowManager";

    /**
     * small buoy view
     */
    private SmallBuoyView buoyView;

    /**
     * singleton instance
     */
    private static FloatWindowManager instance;

    /**
     * WindowManager layout params
     */
    private WindowManager.LayoutParams layoutParams;

    /**
     * application context
     */
    protected Context context;

    private String appId;

    private String appName;

    private String packageName;

    /**
     * Set only by init from a non-null AppInfo; checkAndShow and removeSmallBuoy return early
     * while it is null.
     */
    private AppInfo appInfo;

    /**
     * Guards the null check and creation of buoyView in showSmallBuoy, and the null check before
     * queuing removal in removeSmallBuoy.
     */
    private final Object lock = new Object();

    /**
     * whether the layout params were adapted by NoticePositionHelper
     */
    private boolean windowAdded;

    /**
     * game auto hidden mode
     */
    private boolean autoHidden = false;

    /**
     * new red notice state
     */
    private int redState = -1;

    /**
     * Read only by checkAndShow. 0 clears a stored hide event when the current hide mode is 1. 1
     * saves a default hide event of mode 1 when none is stored. 2 clears any hide event and forces
     * the buoy to show.
     */
    private int createMode;

    /**
     * The SwitchGameSubAcctHandler built in showBigBuoy captures this value when it is
     * constructed, so setListener must be called before showBigBuoy to reach that handler.
     */
    private ExitListener listener;

    /**
     * handler on the main looper
     */
    private Handler handler;


    /**
     * Added through addDisconnectedTask in showSmallBuoy; posts message 1 so the view's layout and
     * visibility are refreshed on the main looper.
     */
    private TaskStep showWindowTask = new TaskStep() {
        @Override
        public void run() {
            sendWhat(1);
        }
    };

    /**
     * Added through addConnectedTask in showSmallBuoy. Only when autoHidden is set does it call
     * updateVisibility(true), which clears autoHidden, resets redState to -1 and queues a refresh.
     */
    private TaskStep hideTask = new TaskStep() {
        @Override
        public void run() {
            if (FloatWindowManager.getInstance().isAutoHidden()) {
                FloatWindowManager.getInstance().updateVisibility(true);
            }
        }
    };

    /**
     * Used by both branches of queryRedInfo that reach the service; a null response is only
     * logged, so redState keeps its earlier value.
     */
    private ServiceRequest.ResultCallback redInfoCallback = new ServiceRequest.ResultCallback() {
        @Override
        public void onResult(int result, String resp) {
            if (resp != null) {
                GameLogger.info(TAG, "getBuoyRedInfo onResult result:" + result + ", data:" + resp);
                handleRedInfo(resp);

            } else {
                GameLogger.error(TAG, "getBuoyRedInfo resp is null");
            }
        }
    };

    /**
     * Copies isNeedRed into redState and queues message 2, whose handler calls refreshBuoyView on
     * the main looper. A missing or non-integer field raises JSONException, which is logged and
     * leaves redState unchanged.
     */
    private void handleRedInfo(String resp) {
        try {
            JSONObject json = new JSONObject(resp);
            int needRed = json.getInt("isNeedRed");
            GameLogger.debug(TAG, "getBuoyRedInfo isNeedRed:" + needRed);
            FloatWindowManager.getInstance().redState = needRed;
            sendWhat(2);
        } catch (IllegalArgumentException e) {
            GameLogger.error(TAG, "getBuoyRedInfo resp IllegalArgumentException");
        } catch (JSONException e) {
            GameLogger.error(TAG, "getBuoyRedInfo resp JSONException");
        }
    }

    /**
     * Unlike handleRedInfo, refreshes the view right away on the calling thread instead of through
     * message 2.
     */
    private void setRedState(int needHideRedNotice) {
        this.redState = needHideRedNotice;
        refreshBuoyView();
    }

    /**
     * init method
     *
     * @param context
     * @param info
     */
    private void init(Context context, AppInfo info, int createMode) {
        this.context = context;
        this.createMode = createMode;
        // The market package starts as the app market, switches to the gamebox package when the
        // host itself is the gamebox, and is finally replaced by a non-empty market package from
        // AppInfo.
        String marketPackage = "com.huawei.appmarket";
        if (this.context != null) {
            ResourceHelper.init(this.context);
            if ("com.huawei.gamebox".equals(this.context.getPackageName())) {
                marketPackage = "com.huawei.gamebox";
            }
        }
        // With a null info, the appId, appName, packageName and appInfo from any earlier init are
        // kept, while context and createMode are overwritten on every call.
        if (null != info) {
            this.appId = info.getAppId();
            this.appName = info.getAppName();
            this.packageName = info.getPackageName();
            this.appInfo = info;
            if (!TextUtils.isEmpty(info.getMarketPackage())) {
                marketPackage = info.getMarketPackage();
            }
        }
        BuoyServiceApiClient.getInstance().setPackageName(marketPackage);
        // The service client is given packageName as its app id, not appId.
        BuoyServiceApiClient.getInstance().setAppId(this.packageName);
    }

    /**
     * Every toggle discards the known red state; -1 makes refreshBuoyView pass false, the same as
     * any nonzero state.
     */
    private void setAutoHidden(boolean autoHidden) {
        this.autoHidden = autoHidden;
        this.redState = -1;
    }

    private WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    private void logRequestShow(boolean isShow) {
        GameLogger.debug(TAG, "setRequestShow:" + isShow);
    }

    /**
     * Handles message 1001 on the main looper. A null buoyView is only logged, and an exception
     * from addView is logged and swallowed, leaving buoyView and layoutParams set.
     */
    private void addSmallWindow() {
        try {
            if (null == buoyView) {
                GameLogger.error(TAG, "smallWindow is null when add view!");
            } else {
                BuoyAutoHideManager.getInstance().showNotice(context);
                WindowManager windowManager = getWindowManager(context);
                windowManager.addView(buoyView, layoutParams);
                StatisticsReporter.getInstance().reportSmallWindowAdd(context, appInfo);
                GameLogger.info(TAG, "end addSmallWindow");
            }
        } catch (Exception e) {
            GameLogger.error(TAG, "add small window exception");
        }
    }

    /**
     * Missing context or AppInfo, multi-window mode and the app being in the background each stop
     * here without showing anything. After that the stored hide event is reconciled with
     * createMode, and the buoy shows at once only if no hide event remains.
     */
    private void checkAndShow() {
        logRequestShow(true);
        if (context == null || appInfo == null) {
            GameLogger.warn(TAG,
                    "mContext = " + context + ",appInfo is null?" + (appInfo == null));
            return;
        }
        if (MultiWindowAdapter.getInstance().isInMultiWindow(context)) {
            GameLogger.error(TAG, "current window is on multi window state");
            return;
        }
        if (BuoyInstallChecker.isInBackground(context, appInfo.getPackageName())) {
            GameLogger.error(TAG, "app in background not show buoy");
            return;
        }

        final int currentMode = HideEventStore.getInstance().getCurrentHideMode(context, appInfo.getAppId(), appInfo.getPackageName());
        GameLogger.info(TAG, "createMode:" + createMode + ",currentHideMode:" + currentMode);
        // Example: createMode 0 with stored hide mode 1 removes the event, so the following
        // hasHideEvent check fails and showBuoy runs; with stored mode 2 the event stays and the
        // hide branch runs.
        if (createMode == 0 && currentMode == 1) {
            GameLogger.info(TAG, "need to show buoy, remove hide event");
            HideEventStore.getInstance().removeHideEvent(context, appInfo);
        }
        // Only seeds an event when none is stored, so an existing event of another mode is kept.
        if (createMode == 1 && !HideEventStore.getInstance().hasHideEvent(context, appInfo)) {
            GameLogger.info(TAG, "need to default hide buoy, save default hide event");
            HideEventStore.getInstance().saveHideEvent(context, appInfo, 1);
        }
        if (!HideEventStore.getInstance().hasHideEvent(context, appInfo)) {
            showBuoy();
            return;
        } else {
            // Create modes other than 2 keep the buoy hidden and register the auto-hide listener.
            // A stored hide mode 2 asks the service about new red notices only after the app has
            // been relaunched; any other stored mode asks every time.
            if (createMode != 2) {
                getInstance().autoHide();
                if (currentMode != 2) {
                    queryNewRedNotice();
                } else {
                    if (HideEventStore.getInstance().isAppRelaunched(context, appInfo)) {
                        queryNewRedNotice();
                    } else {
                        GameLogger.debug(TAG, "app not relaunch, continue hide buoy");
                    }
                }
            } else {
                GameLogger.info(TAG, "remove hide event, force show buoy");
                HideEventStore.getInstance().removeHideEvent(context, appInfo);
                AutoHideController.getInstance().reset();
                showBuoy();
            }
        }


    }

    /**
     * Only hasNewRedNotice equal to 1 lifts the hiding, by removing the hide event, resetting
     * auto-hide and calling showBuoy from the callback. Another value, a null response or a parse
     * error leaves the buoy hidden.
     */
    private void queryNewRedNotice() {
        ConnectionTaskRegistry.getInstance().queryNewRedNotice(context, new ServiceRequest.ResultCallback() {
            @Override
            public void onResult(int result, String resp) {
                if (null != resp) {
                    try {
                        GameLogger.info(TAG, "getBuoyNewRedNotice result:" + result + ", data:" + resp);
                        JSONObject json = new JSONObject(resp);
                        int isNeedRedNotice = json.getInt("hasNewRedNotice");
                        if (1 == isNeedRedNotice) {
                            HideEventStore.getInstance().removeHideEvent(context, appInfo);
                            AutoHideController.getInstance().reset();
                            showBuoy();
                        }
                    } catch (JSONException e) {
                        GameLogger.error(TAG, "getBuoyRed new message meet JSONException");
                    }
                }
            }
        }, appId, appName, packageName);
    }


    /**
     * get the single instance
     *
     * @return FloatWindowManager
     */
    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /**
     * get window manager layout params
     *
     * @return WindowManager.LayoutParams
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params;
        // A TYPE_APPLICATION window needs an Activity's window token, so a non-Activity context,
        // or the account package named here, gets TYPE_APPLICATION_OVERLAY. There
        // FLAG_NOT_TOUCH_MODAL lets touches outside the buoy reach windows behind it, and
        // FLAG_NOT_FOCUSABLE keeps key input with the game.
        if ("com.huawei.hwid".equals(context.getPackageName()) || !(context instanceof Activity)) {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        } else {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        // width
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // height
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // pixelformat
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        // getBuoyY subtracts the view's top bar height only when buoyView already exists, so
        // params built before the view is created use the plain ratio position.
        params.x = getInstance().getBuoyX();
        params.y = getInstance().getBuoyY();
        params.setTitle("com.huawei.hms.game.circle");
        // Nothing in this class sets windowAdded back to false once the helper has adapted the
        // params.
        if (NoticePositionHelper.getInstance().isSupported(context)
                && NoticePositionHelper.getInstance().isEnabledFor(context, appInfo.getPackageName())) {
            NoticePositionHelper.getInstance().applyLayoutParams(params);
            this.windowAdded = true;
        }
        return params;
    }

    /**
     * Creates the handler once, bound to the context's main looper, so messages queued from
     * service callbacks are handled on the UI thread. Without a context it returns a new, uncached
     * Handler for the calling thread's looper on every call.
     */
    private Handler getMsgHandler() {
        if (null == handler) {
            if (null != context) {
                handler = new Handler(context.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        GameLogger.debug(TAG, "handleMessage:" + msg.what);
                        // Message codes: 1 refreshes layout and visibility, 2 refreshes the red
                        // notice, 3 shows the click-failure toast, 1001 attaches the view and 1002
                        // detaches it.
                        if (1 == msg.what) {
                            if (null != buoyView) {
                                buoyView.updateLayout();
                                buoyView.updateVisibility();
                            }
                        } else if (2 == msg.what) {
                            refreshBuoyView();
                        } else if (3 == msg.what) {
                            Toast.makeText(context, ResourceHelper.getStringId("c_buoycircle_floatwindow_click_fail_toast"), Toast.LENGTH_LONG).show();
                        } else if (1001 == msg.what) {
                            addSmallWindow();
                        } else if (1002 == msg.what) {
                            removeSmallWindow();
                        }
                    }
                };
            } else {
                GameLogger.error(TAG, "mContext is null, getMsgHandler failed");
                return new Handler();
            }
        }
        return handler;
    }

    /**
     * The finally block clears buoyView and layoutParams even when removeView throws, so the next
     * showSmallBuoy builds a fresh view and fresh params.
     */
    private void removeSmallWindow() {
        try {
            if (null != buoyView) {
                WindowManager windowManager = getWindowManager(context);
                windowManager.removeView(buoyView);
                BuoyAutoHideManager.getInstance().hideNotice(context);
                GameLogger.info(TAG, "end removeBuoyCircle");
            }
        } finally {
            buoyView = null;
            layoutParams = null;
        }
    }

    /**
     * Example: redState 0 passes true; -1 after a visibility toggle, or 1 from the service, passes
     * false.
     */
    private void refreshBuoyView() {
        if (null != buoyView) {
            buoyView.updateRedNotice(redState == 0);
        }
    }

    /**
     * When the notice-position helper is supported and has no display state yet, the buoy is shown
     * through it. In an Activity that happens directly; any other context starts a bridge
     * activity, which needs FLAG_ACTIVITY_NEW_TASK because startActivity from a non-Activity
     * context requires it. In all other cases the small window is used.
     */
    private void showBuoy() {
        if (NoticePositionHelper.getInstance().isSupported(context)
                && NoticePositionHelper.getInstance().getDisplayState(context) == null) {
            if (context instanceof Activity) {
                NoticePositionHelper.getInstance().showInActivity((Activity) context);
            } else {
                Intent intent = BuoyBridgeActivity.getIntentStartBridgeActivity(context, BuoyFloatActivity.class.getName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            showSmallBuoy();
        }
    }

    /**
     * 获取AppInfo
     *
     * @return
     */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Drops any queued message with the same code, so repeated requests collapse into one. It also
     * drops a pending 1002, so any later send cancels a removal that has not run yet. Example:
     * sendWhat(1002) followed by sendWhat(1) before the looper runs leaves only message 1 queued.
     */
    protected void sendWhat(int what) {
        getMsgHandler().removeMessages(what);
        getMsgHandler().removeMessages(1002);
        Message message = new Message();
        message.what = what;
        getMsgHandler().sendMessage(message);
    }

    /**
     * Only result 0 with a non-empty body is parsed: retCode 0 unbinds the remote service, 2
     * queues a refresh and clears autoHidden, and other codes do nothing.
     */
    public void onFinishBigBuoyResult(int result, String resp) {
        GameLogger.info(TAG, "finishBigBuoy onResult result:" + result + ", data:" + resp);
        if (result == 0 && !TextUtils.isEmpty(resp)) {
            try {
                JSONObject json = new JSONObject(resp);
                int retCode = json.getInt("retCode");
                if (retCode == 0) {
                    BuoyServiceApiClient.getInstance().unbindRemoteService();
                } else if (retCode == 2) {
                    sendWhat(1);
                    autoHidden = false;
                }
            } catch (JSONException e) {
                GameLogger.error(TAG, "finishBigBuoy onResult JSONException:");
            }
        }
    }

    /**
     * appId, appName and packageName come from the last init; the context argument is only
     * null-checked and passed on.
     */
    public void finishBigBuoy(Context context) {
        if (null != context) {
            ConnectionTaskRegistry.getInstance().finishBigBuoy(context, new FinishBigBuoyCallback(), appId, appName, packageName);
        } else {
            GameLogger.warn(TAG, "finish big buoy, context is null");
        }
    }

    private class FinishBigBuoyCallback implements ServiceRequest.ResultCallback {

        @Override
        public void onResult(int result, String resp) {
            onFinishBigBuoyResult(result, resp);
        }
    }

    /**
     * Every call also registers a new switch-account handler built from the init context, the
     * current listener and appId, not from the context passed here.
     */
    public void showBigBuoy(Context context, int createMode) {
        ConnectionTaskRegistry.getInstance().showBigBuoy(context, new ShowBigBuoyCallback(), createMode, appId, appName, packageName);
        ConnectionTaskRegistry.getInstance().addSwitchAccountHandler(new SwitchGameSubAcctHandler(this.context, this.listener, this.appId));
    }

    private class ShowBigBuoyCallback implements ServiceRequest.ResultCallback {
        @Override
        public void onResult(final int result, String resp) {
            GameLogger.info(TAG, "showGameboxBuoyWindow onResult:" + result + ", data:" + resp);
            if (result == 0 && !TextUtils.isEmpty(resp)) {
                try {
                    JSONObject json = new JSONObject(resp);
                    final int retCode = json.getInt("retCode");

                    final String retDesc;
                    if (json.has("retDesc")) {
                        retDesc = json.getString("retDesc");
                    } else {
                        GameLogger.info(TAG, "no result description");
                        retDesc = null;
                    }
                    // Reported for every parsed retCode, before it is acted on.
                    StatisticsReporter.getInstance().reportGameboxResult(context, appInfo, retCode);
                    // retCode 0 sets autoHidden and 2 clears it, each followed by a refresh.
                    // retCode 1 shows a non-empty retDesc as a toast posted to the main looper and
                    // otherwise does nothing.
                    if (retCode == 0) {
                        autoHidden = true;
                        sendWhat(1);
                    } else if (retCode == 1) {
                        if (!TextUtils.isEmpty(retDesc)) {
                            final String message = retDesc;
                            getMsgHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (context == null) {
                                        GameLogger.error(TAG, "show error msg toast fail, mContext == null");
                                    } else {
                                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                    } else if (retCode == 2) {
                        autoHidden = false;
                        sendWhat(1);
                    }
                } catch (JSONException e) {
                    GameLogger.error(TAG, "showGameboxBuoyWindow onResult JSONException");
                }
            }
            // Checked independently of the parsing above; queues the click-failure toast only
            // while a context is held.
            if (result == 10) {
                GameLogger.error(TAG, "Bind higame failed.");
                if (null != FloatWindowManager.this.context) {
                    sendWhat(3);
                }
            }
        }
    }

    /**
     * 初始化并显示悬浮球
     *
     * @param context
     * @param info
     */
    protected void start(Context context, AppInfo info, int createMode) {
        // init must run first because checkAndShow reads the context, AppInfo and createMode it
        // stores.
        init(context, info, createMode);
        checkAndShow();
    }

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    /**
     * The argument is inverted: true clears autoHidden and false sets it. Either way redState
     * resets to -1 before message 1 refreshes the view.
     */
    public void updateVisibility(boolean autoHide) {
        setAutoHidden(!autoHide);
        sendWhat(1);
    }

    /**
     * Gets the x position of the buoy.
     *
     * @return x dimension
     */
    public int getBuoyX() {
        // Example: a ratio of 0.5 on a 1080-pixel-wide screen gives x 540. Unlike getBuoyY, a
        // ratio of exactly 0 here falls back to the default x.
        float ratio = ScreenConfig.from(context).getXRatio();
        if (ratio > 0.0F) {
            return (int) (ratio * StatusBarUtil.getScreenWidth(context));
        }
        return StatusBarUtil.getDefaultX(context);
    }

    /**
     * 查询红色信息提示状态
     *
     * @param context application context
     */
    public void queryRedInfo(Context context) {
        if (null != context) {
            BuoyInstallChecker buoyInstallChecker = new BuoyInstallChecker(context);
            // Outside the gamebox host, a market version code below 90000000 skips the service and
            // sets redState 0 directly. The gamebox host and newer markets query the service.
            if (!"com.huawei.gamebox".equals(context.getPackageName())) {
                if (buoyInstallChecker.getVersionCode("com.huawei.appmarket") < 90000000) {
                    FloatWindowManager.getInstance().setRedState(0);
                } else {
                    ConnectionTaskRegistry.getInstance().queryRedInfo(context, redInfoCallback, appId, appName, packageName);
                }
            } else {
                GameLogger.info(TAG, "small buoy is applied in gamebox h5");
                ConnectionTaskRegistry.getInstance().queryRedInfo(context, redInfoCallback, appId, appName, packageName);
            }
        } else {
            GameLogger.warn(TAG, "get buoy red info, context is null");
        }
    }

    /**
     * Gets the y position of the buoy.
     *
     * @return y dimension
     */
    public int getBuoyY() {
        // Example: a ratio of 0.25 on a 2000-pixel-high screen gives 500, minus the top bar height
        // once buoyView exists; only a negative ratio uses the default y.
        float ratio = ScreenConfig.from(context).getYRatio();
        if (ratio >= 0.0F) {
            int defaultY = (int) (ratio * StatusBarUtil.getScreenHeight(context));
            if (buoyView == null) {
                return defaultY;
            }
            return defaultY - buoyView.getTopBarHeight();
        }
        return StatusBarUtil.getDefaultY(context);
    }

    /**
     * whether the layout params were adapted by NoticePositionHelper
     *
     * @return true: adapted， false : not adapted
     */
    public boolean isWindowAdded() {
        return windowAdded;
    }

    /**
     * get auto hidden status
     *
     * @return true: auto hidden，false: close auto hidden
     */
    public boolean isAutoHidden() {
        return autoHidden;
    }

    /**
     * Registers a new listener only when auto-hide is enabled. When it fires with the app in the
     * foreground, it reports the event, removes any stored hide event and shows the buoy again,
     * then resets the controller. A background app or missing AppInfo leaves everything untouched.
     */
    public void autoHide() {
        GameLogger.debug(TAG, "smallWindow is auto hide");
        if (AutoHideController.getInstance().isEnabled(context)) {
            AutoHideController.getInstance().registerListener(new AutoHideController.AutoHideListener() {
                @Override
                public void onAutoHide() {
                    if (appInfo != null) {
                        if (!BuoyInstallChecker.isInBackground(context, appInfo.getPackageName())) {
                            StatisticsReporter.getInstance().reportReverseUp(context, appInfo);
                            if (HideEventStore.getInstance().hasHideEvent(context, appInfo)) {
                                HideEventStore.getInstance().removeHideEvent(context, appInfo);
                                FloatWindowManager.getInstance().showBuoy();
                                GameLogger.info(TAG, "onReverseUp re-showBuoy success");
                            }
                            AutoHideController.getInstance().reset();
                        }
                    }
                }
            });
        }
    }

    /**
     * Without a context or AppInfo, the references are cleared and nothing is detached. Otherwise
     * detaching is deferred to message 1002 on the main looper and queued only when a view exists,
     * and any later sendWhat cancels it before it runs.
     */
    protected void removeSmallBuoy() {
        GameLogger.info(TAG, "start remove small buoy window");
        logRequestShow(false);
        if (context == null || appInfo == null) {
            GameLogger.warn(TAG,
                    "mContext = " + context + ",appInfo is null?" + (appInfo == null));
            buoyView = null;
            layoutParams = null;
            return;
        }
        if (HideEventStore.getInstance().hasHideEvent(context, appInfo)) {
            AutoHideController.getInstance().reset();
        }
        synchronized (lock) {
            if (null != buoyView) {
                sendWhat(1002);
            }
        }
    }

    /**
     * 显示小球
     */
    public void showSmallBuoy() {
        GameLogger.info(TAG, "start show small buoy window");
        StatusBarUtil.adjustForStatusBar(context);
        // Params are built once and reused until a removal clears them.
        if (null == layoutParams) {
            layoutParams = createLayoutParams();
        }
        synchronized (lock) {
            // A new view is attached through message 1001, after which the finish-dialog callback
            // and the connected and disconnected tasks are registered; an existing view only gets
            // a refresh.
            if (null == buoyView) {
                buoyView = new SmallBuoyView(context, appInfo);
                buoyView.setWindowParams(layoutParams);
                buoyView.updateVisibility();
                GameLogger.debug(TAG, "add small window:" + layoutParams.x + "," + layoutParams.y);
                sendWhat(1001);
                BuoyServiceApiClient.getInstance().registerCallback("finishBuoyDialog",
                        new BuoyServiceApiClient.ResultCallback() {
                            @Override
                            public void onResult(int result, String resp) {
                                FloatWindowManager.getInstance().onFinishBigBuoyResult(result, resp);
                            }
                        });
                ConnectionTaskRegistry.getInstance().addConnectedTask(hideTask);
                ConnectionTaskRegistry.getInstance().addDisconnectedTask(showWindowTask);
            } else {
                GameLogger.info(TAG, "small buoy window has exist, refresh visible");
                sendWhat(1);
            }
        }
    }
}
