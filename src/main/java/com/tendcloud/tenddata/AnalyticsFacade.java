/*
 * Collects analytics calls from the app, checks SDK state and arguments on the caller's thread,
 * and turns each accepted call into an EventPayload whose paraMap holds an apiType code, a service
 * and the call's own fields. Payloads are built inside runnables handed to CommonUtils.execute and
 * then posted to a handler on a dedicated processing thread. That handler runs two pre-dispatch
 * steps and passes each payload to EventDispatcher in arrival order. initialize must succeed
 * first: it resolves the app and channel ids, sets up SdkState, configuration and lifecycle
 * tracking, and only then sets the initialized flag that the event methods check before doing
 * anything. A second handler thread turns pause messages into a single session-end event while a
 * session is active.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 这个是统一的入口(facade门面)，如果有其他模块要使用，直接用此接口
 */
public final class AnalyticsFacade implements AnalyticsApi {

    /**
     * Singleton slot, written by getInstance and also by the public constructor, so any direct
     * construction replaces the instance getInstance returns.
     */
    private static volatile AnalyticsFacade instance = null;

    // sdk是否已初始化
    public static volatile boolean initialized = false;

    public static volatile boolean debugEnabled = false;

    /**
     * Holds the callbacks registered on the Application from API 14 on; assigned only when
     * registerLifecycle finds an Application while lifecycleHooked is still false.
     */
    public static LifecycleCallbacks lifecycleCallbacks;

    /**
     * Resolved app id: it starts as the value passed to initialize, is replaced by TD_APP_ID
     * manifest metadata when that is present, and is trimmed before use; initialize stops if it
     * ends up empty.
     */
    private static String appId;
    /**
     * Resolved channel id, by precedence ChannelConfig.json content, then TD_CHANNEL_ID metadata,
     * then the argument, with "Default" when all three are empty.
     */
    private static String channelId;
    public static String extraParam;
    /**
     * Message what code used for ordinary event payloads; the processing handler never reads what,
     * so this code and MSG_INIT lead to the same dispatch.
     */
    public static final int MSG_EVENT = 0x66;

    // 缓解当页面切换config change的情况下避免重复数据统计
    static boolean configChanging = false;
    /**
     * True once lifecycle tracking is in place; startPageTracking and endPageTracking read it to
     * decide whether their manual page calls are still needed.
     */
    private static boolean lifecycleHooked = false;
    /**
     * What code for the startup payload posted by initialize.
     */
    private static final int MSG_INIT = 101;
    private static final int MSG_RESERVED = 0x67;
    /**
     * Handler on processingThread's looper, assigned in the static block; every payload built in
     * this class is posted here, so events are dispatched one at a time in the order they were
     * posted.
     */
    private static Handler processingHandler = null;
    /**
     * Looper thread for event dispatch; the second constructor argument is the thread priority.
     */
    private static final HandlerThread processingThread = new HandlerThread("ProcessingThread", 10);
    // 应用关闭的异步事件
    private static Handler pauseHandler = null;
    /**
     * Second looper thread, started in the static block, that runs only pauseHandler's session-end
     * logic.
     */
    private static final HandlerThread pauseThread = new HandlerThread("PauseEventThread", 10);

    static {
        // The thread is started before the handler is built because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        processingThread.start();
        processingHandler = new Handler(processingThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                // These two steps run for every message, including ones whose obj is not an
                // EventPayload, and always before the payload is dispatched.
                PreDispatchTask.run();
                PreDispatchHook.run();
                // Only EventPayload objects are dispatched, and the instanceof test already
                // excludes null; exceptions thrown by the dispatcher are swallowed so they do not
                // propagate out of handleMessage.
                if (message.obj != null && message.obj instanceof EventPayload) {
                    EventPayload payload = (EventPayload) message.obj;
                    try {
                        // This runs on processingThread, so EventDispatcher receives payloads
                        // strictly one after another.
                        EventDispatcher.getInstance().post(payload);
                    } catch (Throwable e) {
                    }
                }
            }
        };
        pauseThread.start();
        pauseHandler = new Handler(pauseThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                try {
                    // The message obj must be a ServiceType; any other type throws
                    // ClassCastException, which the catch below hands to ErrorReporter.
                    ServiceType service = (ServiceType) message.obj;
                    // 会话进行中时发送会话结束事件
                    if (SdkState.sessionState == 1) {
                        // After posting, sessionState becomes 2 and sessionEndReported is set, so
                        // further pause messages send nothing until something sets sessionState
                        // back to 1.
                        EventPayload payload = new EventPayload();
                        payload.paraMap.put("apiType", 11);
                        payload.paraMap.put("occurTime", String.valueOf(System.currentTimeMillis()));
                        payload.paraMap.put("sessionEnd", 1);
                        payload.paraMap.put("service", service);
                        // The session-end payload goes through the same processing handler as
                        // other events, so it is dispatched after anything already queued there.
                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                        SdkState.sessionEndReported.set(true);
                        SdkState.sessionState = 2;
                    }
                } catch (Exception e) {
                    ErrorReporter.postSDKError(e);
                }
            }
        };
    }


    /**
     * Public so other modules can construct the facade; each construction overwrites the static
     * instance.
     */
    public AnalyticsFacade() {
        instance = this;
    }

    /**
     * Lazily creates the singleton; the method is synchronized on the class, so the inner
     * synchronized block re-enters the lock the caller already holds.
     */
    synchronized static AnalyticsFacade getInstance() {
        if (instance == null) {
            synchronized (AnalyticsFacade.class) {
                if (instance == null) {
                    instance = new AnalyticsFacade();
                }
            }
        }
        return instance;
    }

    /**
     * Sets up automatic page tracking in one of two ways by API level. Below API 14 it installs a
     * method hook whose listener ends the page on activityPaused and starts it on activityIdle,
     * always for the Context passed here rather than for whichever activity the call concerns.
     * From API 14 on it registers LifecycleCallbacks on the Application taken from
     * SdkState.context, not from act, at most once because of lifecycleHooked. Failures are logged
     * or swallowed and leave lifecycleHooked unchanged.
     */
    private void registerLifecycle(final Context act) {
        Application application = null;
        // Application.registerActivityLifecycleCallbacks exists only from API 14, so older devices
        // take the hooking path instead.
        if (!CommonUtils.isSdkAtLeast(14)) {
            MethodHookListener l = new MethodHookListener() {

                @Override
                public void beforeMethodInvoke(Object who, Method method, Object[] args) {
                    String name = method.getName();
                    // The listener acts only when the registration context is an Activity, and
                    // method names are compared ignoring case.
                    if (act instanceof Activity) {
                        if (name.equalsIgnoreCase("activityPaused")) {
                            // activityPaused ends the page and activityIdle starts it, both for
                            // the Activity captured when the hook was registered.
                            PageTracker.onPageEnd((Activity) act, ServiceType.APP);
                        } else if (name.equalsIgnoreCase("activityIdle")) {
                            PageTracker.onPageStart((Activity) act, ServiceType.APP);
                        }
                    }
                }

                @Override
                public void afterMethodInvoked(Object who, Method method, Object[] args, Object result) {
                }
            };

            try {
                // The class is looked up by name at run time; if it is absent or installHook
                // throws, the catch logs the message and lifecycleHooked keeps its previous value.
                Class<?> c = Class.forName("android.app.ActivityManagerNative");
                // 通过代理gDefault监听activityIdle和activityPaused调用
                CommonUtils.installHook(c, l, "gDefault", "android.app.IActivityManager");
                // Set only after installHook returns without throwing.
                lifecycleHooked = true;
            } catch (Throwable e) {
                Logger.eForDeveloper("registerActivityLifecycleListener " + e.getMessage());
            }
        } else {
            try {
                // SdkState.context holds what getApplicationContext returned in initialize, so the
                // Application branch is the usual one; the Activity branch covers a context that
                // is an Activity.
                if (SdkState.context instanceof Activity) {
                    application = ((Activity) SdkState.context).getApplication();
                } else if (SdkState.context instanceof Application) {
                    application = (Application) SdkState.context;
                }

                // The lifecycleHooked guard keeps repeated calls from registering a second
                // callback object on the same Application.
                if (application != null && !lifecycleHooked) {
                    lifecycleCallbacks = new LifecycleCallbacks();
                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                    lifecycleHooked = true;
                }
            } catch (Throwable e) {

            }
        }
    }

    // 通用页面接入，页面参数传空
    private void sendPageEvent(final Context act, final String pageName, final int apiType, final ServiceType features) {
        // Builds a page payload with the given apiType (4 from trackPageResume, 5 from
        // trackPagePause) and the normalized page name, or an empty string when pageName is null.
        // initialized is checked again inside the runnable, so a payload is built only if the flag
        // is set when the runnable runs.
        CommonUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!initialized) {
                        return;
                    }

                    EventPayload payload = new EventPayload();
                    payload.paraMap.put("apiType", apiType);
                    payload.paraMap.put("occurTime", String.valueOf(System.currentTimeMillis()));
                    payload.paraMap.put("pageName", (pageName != null) ? CommonUtils.normalize(pageName) : "");
                    payload.paraMap.put("service", features);
                    Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                } catch (Throwable e) {

                }
            }
        });
    }

    /**
     * Gives package code access to the session-end handler; messages sent to it must carry a
     * ServiceType as obj.
     */
    static Handler getPauseHandler() {
        return pauseHandler;
    }

    /**
     * Shared by every posting site in this class; it is assigned in the static block, so it is set
     * as soon as the class is loaded.
     */
    public static Handler getProcessingHandler() {
        return processingHandler;
    }


    /**
     * Carrier for one event: paraMap holds apiType, service and the call-specific keys, and the
     * processing handler passes the whole object to EventDispatcher.
     */
    public static class EventPayload {
        public HashMap<String, Object> paraMap = new HashMap<String, Object>();
    }

    /**
     * Starts page tracking for an activity. Once lifecycle tracking is in place and a page has
     * been started, further calls return at once and page starts are left to the lifecycle hooks;
     * otherwise it registers lifecycle tracking, starts the page through PageTracker and sets
     * pageStarted. Every exception is swallowed.
     */
    @Override
    public void startPageTracking(Activity activity, ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            // Both conditions are needed: on the first call lifecycleHooked may only become true
            // inside registerLifecycle below, while pageStarted is still false, so the first page
            // is still recorded.
            if (lifecycleHooked && SdkState.pageStarted) {
                // 调用过此接口，不进行重复统计
                return;
            }
            registerLifecycle(activity);
            PageTracker.onPageStart(activity, service);
            SdkState.pageStarted = true;
        } catch (Throwable t) {
        }

    }


    /**
     * Checks initialization, registers lifecycle tracking, then delegates to startPageTracking,
     * which repeats both steps and applies its once-only rule.
     */
    @Override
    public void startPageWithName(Activity activity, String pageName, String options, ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            registerLifecycle(activity);
            startPageTracking(activity, service);
        } catch (Throwable t) {


        }
    }

    /**
     * Starts the SDK with no app id or channel, so initialize has to find TD_APP_ID in the
     * manifest metadata; otherwise it logs and stops.
     */
    @Override
    public void trackPage(Context act, ServiceType service) {
        initWithChannel(act, null, null, service);
    }


    /**
     * Sends a page-resume event unless the preceding pause came from an orientation change.
     * trackPagePause sets configChanging instead of reporting, and this method clears the flag and
     * skips, so a rotation produces neither a pause nor a resume event. Example: a pause during
     * rotation sets the flag, the following resume resets it and returns, and the next ordinary
     * resume reports normally.
     */
    @Override
    public void trackPageResume(Context act, String pageName, ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            // 调过onconfigchange，就不进行trackPageResume
            if (configChanging) {
                // 恢复标记
                configChanging = false;
                // Returning here both clears the flag and skips exactly one resume.
                return;
            }
            // 如果pageName不存提供，并且是subclass of activity则使用本地className作为id
            if (CommonUtils.isEmpty(pageName) && act instanceof Activity) {
                // Without a name an Activity falls back to its class name relative to the package;
                // a non-Activity context keeps the given name, which sendPageEvent sends as an
                // empty string when it is null.
                pageName = ((Activity) act).getLocalClassName();
            }
            sendPageEvent(act, pageName, 4, service);
        } catch (Throwable t) {


        }
    }


    /**
     * Shorthand for initialize with no extra parameter.
     */
    @Override
    public void initWithChannel(Context context, String appId, String channelId, ServiceType service) {
        initialize(context, appId, channelId, (String) null, service);

    }


    /**
     * Runs the setup once per process. After checking the context, the INTERNET permission and the
     * service, it resolves the ids, initializes SdkState, loads modules, configures ConfigManager,
     * registers lifecycle tracking and initializes modules, then hands startup reporting to
     * CommonUtils.execute and finally sets initialized. Any failure before the flag is set leaves
     * it false, so a later call tries again; once it is set, later calls do nothing.
     */
    @Override
    public void initialize(Context context, final String appId, final String channelId, final String extraParam, final ServiceType service) {
        try {
            if (context == null) {
                Logger.iForDeveloper("Init failed Context is null");
                return;
            }
            if (!CommonUtils.hasPermission(context, "android.permission.INTERNET")) {
                Logger.eForDeveloper("[SDKInit] Permission \"android.permission.INTERNET\" is needed.");
                return;
            }
            if (service == null) {
                Logger.eForDeveloper("Failed to initialize!");
                return;
            }
            try {
                if (!initialized) {
                    String tdAppId = null;
                    String tdChannelId = null;
                    // SdkState keeps the application context returned here, not the Activity or
                    // other context passed in.
                    SdkState.context = context.getApplicationContext();
                    //处理设置的参数
                    AnalyticsFacade.appId = appId;
                    AnalyticsFacade.channelId = channelId;
                    AnalyticsFacade.extraParam = extraParam;
                    //读取appid和channelid
                    ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle metaData = ai.metaData;
                    tdAppId = CommonUtils.getMetaValue(metaData, "TD_APP_ID");
                    tdChannelId = CommonUtils.getMetaValue(metaData, "TD_CHANNEL_ID");
                    // Manifest metadata wins over the arguments: an argument appId "a1" with
                    // TD_APP_ID "m1" gives "m1", and with TD_APP_ID absent "a1" stays.
                    AnalyticsFacade.appId = CommonUtils.isEmpty(tdAppId) ? AnalyticsFacade.appId : tdAppId;
                    AnalyticsFacade.channelId = CommonUtils.isEmpty(tdChannelId) ? AnalyticsFacade.channelId : tdChannelId;

                    //读取ChannelConfig.json的channel
                    String assetChannelId = CommonUtils.readConfigFile(context, "ChannelConfig.json");
                    // ChannelConfig.json content overrides both the metadata and the argument; if
                    // all three are empty the channel becomes "Default", so the channel id is
                    // never empty past this point.
                    AnalyticsFacade.channelId = CommonUtils.isEmpty(assetChannelId) ? AnalyticsFacade.channelId : assetChannelId;
                    AnalyticsFacade.channelId = CommonUtils.isEmpty(AnalyticsFacade.channelId) ? "Default" : AnalyticsFacade.channelId;

                    // An empty app id stops initialization here without setting initialized,
                    // although the steps above have already written the static id fields.
                    if (CommonUtils.isEmpty(AnalyticsFacade.appId)) {
                        Logger.eForDeveloper("[SDKInit] TD AppId is null");
                        return;
                    }

                    // Leading and trailing spaces are removed before the id is passed to SdkState
                    // and ConfigManager.
                    AnalyticsFacade.appId = AnalyticsFacade.appId.trim();
                    //更新sdkstate
                    SdkState.init(AnalyticsFacade.appId, AnalyticsFacade.channelId, service);
                    // Module loading and ConfigManager setup follow SdkState.init in this
                    // sequence, and ConfigManager gets the same resolved ids.
                    ModuleLoader.load();
                    ConfigManager.getInstance().init(AnalyticsFacade.appId, AnalyticsFacade.channelId, service);

                    // Lifecycle registration on API 14 and above reads SdkState.context set above,
                    // so it does not depend on context being an Activity.
                    registerLifecycle(context);
                    ModuleInitializer.init();

                    // The startup work is passed to CommonUtils.execute, and the initialized flag
                    // below is set right after this call returns, not after the runnable has
                    // finished.
                    CommonUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                StartupTask.run();
                                // Prepare initialization (startup) data and report
                                EventPayload payload = new EventPayload();
                                // The startup payload carries the resolved ids, with null ids
                                // replaced by empty strings, and the action init.
                                payload.paraMap.put("apiType", 1);
                                payload.paraMap.put("appId", AnalyticsFacade.appId == null ? "" : AnalyticsFacade.appId);
                                payload.paraMap.put("channelId", AnalyticsFacade.channelId == null ? "" : AnalyticsFacade.channelId);
                                payload.paraMap.put("service", service);
                                payload.paraMap.put("action", "init");
                                // Posted with MSG_INIT, but handleMessage ignores the what code,
                                // so it is dispatched like any other payload.
                                Message.obtain(getProcessingHandler(), MSG_INIT, payload).sendToTarget();
                                StartupReporter.report();
                                // Session start and app-launch page tracking run only in the main
                                // process; other processes of the app send just the startup
                                // payload and the startup report.
                                if (CommonUtils.isMainProcess(SdkState.context)) {
                                    SessionStarter.start();
                                }
                                if (CommonUtils.isMainProcess(SdkState.context)) {
                                    PageTracker.onAppLaunch(service);
                                }
                            } catch (Throwable e) {
                            }
                        }
                    });
                    // SDK状态初始化完毕
                    AnalyticsFacade.initialized = true;

                }
                // Reached both after a fresh initialization and when the SDK was already
                // initialized, in which case the call has done nothing.
                return;
            } catch (Throwable t) {
                // Inner failures are logged for the developer and reported; initialized stays
                // false because the flag is set only at the end of the block.
                Logger.logError("[SDKInit] Failed to initialize!", t);
                ErrorReporter.postSDKError(t);
                return;
            }
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }

    /**
     * Rejects an empty eventId, logs the call, then builds a payload with apiType 2, the
     * normalized id and label and the caller's map. As in the other event methods, occurTime is
     * read when the runnable runs, not when this method was called.
     */
    @Override
    public void trackEvent(final Context context, final String eventId, final String eventLabel, final Map<String, Object> map, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (TextUtils.isEmpty(eventId)) {
                Logger.eForDeveloper("onEvent()# event id is empty.");
                return;
            }
            // logging the onEvent being called
            StringBuilder sb = new StringBuilder();
            sb.append("onEvent being called! eventId: ");
            sb.append(eventId);
            // ServiceType index 3 only changes the log line: the label is left out of the message
            // but still goes into the payload.
            if(service.index() != 3){
                sb.append(", eventLabel: ");
                sb.append(eventLabel != null ? eventLabel : "null");
            }
            sb.append(", eventMap: ");
            sb.append((map != null) ? map.toString() : "null");
            Logger.iForDeveloper(sb.toString());

            CommonUtils.execute(new Runnable() {
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("apiType", 2);
                        payload.paraMap.put("eventId", CommonUtils.normalize(eventId));
                        payload.paraMap.put("eventLabel", (eventLabel != null) ? CommonUtils.normalize(eventLabel) : null);
                        // The caller's map is stored by reference, so changes made to it after
                        // this call can show up when the payload is dispatched.
                        payload.paraMap.put("map", map);
                        payload.paraMap.put("occurTime", String.valueOf(System.currentTimeMillis()));
                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {

                    }
                }
            });

        } catch (Throwable t) {


        }
    }


    /**
     * Null throwables are ignored without a log line; otherwise the throwable object itself goes
     * into a payload with apiType 3.
     */
    @Override
    public void trackError(Context act, final Throwable throwable, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (throwable == null) {
                return;
            }

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();
                        payload.paraMap.put("apiType", 3);
                        payload.paraMap.put("occurTime", String.valueOf(System.currentTimeMillis()));
                        payload.paraMap.put("throwable", throwable);
                        payload.paraMap.put("service", service);
                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {


                    }
                }
            });

        } catch (Throwable t) {

        }
    }

    /**
     * Requires a cart whose length is above zero; the cart goes under data.items in an apiType 8
     * iap payload with the action viewItems.
     */
    @Override
    public void viewShoppingCart(final ShoppingCart shoppingCart, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            Logger.iForDeveloper("onViewShoppingCart called --> shoppingCart: " + shoppingCart);
            // Logging runs before this check, so a null cart is still printed; a cart of length
            // zero is dropped the same way as null.
            if (shoppingCart == null || shoppingCart.length() <= 0) {
                Logger.eForDeveloper("viewShoppingCart# shoppingCart can't be null or empty");
                return;
            }

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();

                        payload.paraMap.put("apiType", 8);
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("domain", "iap");
                        payload.paraMap.put("action", "viewItems");
                        // TreeMap keeps the data keys in sorted order; it accepts null values but
                        // not null keys.
                        Map<String, Object> itemMap = new TreeMap<String, Object>();
                        itemMap.put("items", shoppingCart);
                        payload.paraMap.put("data", itemMap);

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();

                    } catch (Throwable e) {


                    }
                }
            });

        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }


    /**
     * Needs a non-blank account and an order whose keyOrderId is not empty. Currency handling
     * depends on the service name: TRACKING copies keyCurrencyType as is, APP and FINTECH replace
     * an empty value with CNY, and any other service sends no currencyType. For example, an APP
     * order with an empty keyCurrencyType is sent with currencyType CNY.
     */
    @Override
    public void placeOrder(final String account, final Order order, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            // Trimming before the length test rejects an account made only of spaces, unlike the
            // TextUtils.isEmpty check used by the account methods.
            if (account == null || account.trim().length() <= 0) {
                Logger.eForDeveloper("onPlaceOrder: account could not be null or empty");
                return;
            }
            // The order id is checked here so that the getString on the same key inside the
            // runnable finds a value.
            if (order == null || order.optString("keyOrderId").isEmpty()) {
                Logger.eForDeveloper("onPlaceOrder: order or orderID could not be null or empty");
                return;
            }
            Logger.iForDeveloper("onPlaceOrder called --> account: " + account + " ,order: " + order.toString());

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();
                        payload.paraMap.put("apiType", 8);
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("domain", "iap");
                        payload.paraMap.put("action", "placeOrder");
                        Map<String, Object> itemMap = new TreeMap<String, Object>();
                        itemMap.put("accountId", account);
                        itemMap.put("orderId", order.getString("keyOrderId"));
                        itemMap.put("amount", order.optInt("keyTotalPrice"));
                        if (service.name().equals("TRACKING")) {
                            itemMap.put("currencyType", order.optString("keyCurrencyType"));
                        } else if (service.name().equals("APP") || service.name().equals("FINTECH")) {
                            String temp = order.optString("keyCurrencyType");
                            temp = TextUtils.isEmpty(temp) ? "CNY" : temp;
                            itemMap.put("currencyType", temp);
                        }

                        // Line items are attached only when keyOrderDetail exists and holds a
                        // non-empty array.
                        if (order.has("keyOrderDetail")) {
                            JSONArray items = order.getJSONArray("keyOrderDetail");
                            if (items != null && items.length() > 0) {
                                itemMap.put("items", items);
                            }
                        }
                        payload.paraMap.put("data", itemMap);

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();

                    } catch (Throwable e) {


                    }
                }
            });

        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }

    /**
     * Sends an account payload with apiType 9 and the action login; the account type is sent by
     * its enum name and left out when null.
     */
    @Override
    public void loginWithType(final String account, final TDAccount.AccountType type, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (TextUtils.isEmpty(account)) {
                Logger.eForDeveloper("onLogin: account could not be null or empty");
                return;
            }
            Logger.iForDeveloper("onLogin called --> account is " + account + " ，type is " + type);

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();
                        payload.paraMap.put("apiType", 9);
                        payload.paraMap.put("domain", "account");
                        payload.paraMap.put("action", "login");
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("accountId", account);
                        if (type != null)
                            payload.paraMap.put("type", type.name());

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {


                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }


    @Override
    public void registerWithType(final String account, final TDAccount.AccountType type, final String name, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (TextUtils.isEmpty(account)) {
                Logger.eForDeveloper("onRegister: account could not be null or empty");
                return;
            }
            Logger.iForDeveloper("onRegister called --> account is " + account + " ，type is " + type + " , name is " + name);

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();
                        payload.paraMap.put("apiType", 9);
                        payload.paraMap.put("domain", "account");
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("action", "register");
                        payload.paraMap.put("accountId", account);
                        if (type != null)
                            payload.paraMap.put("type", type.name());

                        if (name != null)
                            payload.paraMap.put("name", name);

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {


                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }

    @Override
    public void loginAccount(final String account, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            // Same login payload as loginWithType but without a type.
            if (TextUtils.isEmpty(account)) {
                Logger.eForDeveloper("onLogin: account could not be null or empty");
                return;
            }
            Logger.iForDeveloper("onLogin called --> account is " + account);

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();
                        payload.paraMap.put("apiType", 9);
                        payload.paraMap.put("domain", "account");
                        payload.paraMap.put("action", "login");
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("accountId", account);

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {


                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }

    /**
     * Only the log line requires a non-null key and value; once the SDK is initialized the put
     * into SdkState.globalKV runs for any key and value.
     */
    @Override
    public void setGlobalKV(String key, Object value) {
        if (initialized) {
            if (key != null && value != null) {
                Logger.iForDeveloper("setGlobalKV# key:" + key + " value:" + value.toString());
            }

            SdkState.globalKV.put(key, value);
        } else {
            Logger.eForDeveloper("SDK have not been initialized");
        }
    }

    /**
     * Checks the account, the order and a three-character currency code, then sends a recharge
     * payload whose data also nests the order as a JSON object with orderId, amount, currencyType
     * and optional items. Unlike placeOrder, the order fields are read with getString and getInt
     * inside the runnable, so if a getter throws for a missing key, the catch there drops the
     * whole event.
     */
    @Override
    public void payWithOrder(final String account, final String orderid, final int amount, final String currencyType, final String payType, final Order order, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (account == null || account.trim().length() <= 0) {
                Logger.eForDeveloper("onPay: account could not be null or empty");
                return;
            }
            // Only null is rejected here; the order's keys are not checked until the runnable
            // reads them.
            if (order == null) {
                Logger.eForDeveloper("onPay: order could not be null");
                return;
            }
            Logger.iForDeveloper("onPay called --> account: " + account + " ," +
                    "orderid: " + orderid + " ," +
                    "amount: " + amount + " ," +
                    "currencyType: " + currencyType + " ," +
                    "payType: " + payType + " ," +
                    "order: " + order.toString()
            );
            // Trimming happens before measuring, so " CNY " passes while "CNY1" fails, and the
            // untrimmed value is what gets sent. A null currencyType throws here and ends in the
            // outer catch, which reports it.
            if (currencyType.trim().length() != 3) {
                Logger.eForDeveloper("currencyType length must be 3 likes CNY so so");
                return;
            }

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();

                        payload.paraMap.put("apiType", 8);
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("domain", "iap");
                        payload.paraMap.put("action", "recharge");
                        // 充值对象data
                        Map<String, Object> itemMap = new TreeMap<String, Object>();
                        itemMap.put("accountId", account);
                        // orderid is the recharge's own id, separate from the order's keyOrderId
                        // placed in the nested object.
                        itemMap.put("orderId", orderid);
                        itemMap.put("amount", amount);
                        itemMap.put("currencyType", currencyType);
                        itemMap.put("payType", payType);
                        // 消费对象
                        JSONObject order01 = new JSONObject();
                        order01.put("orderId", order.getString("keyOrderId"));
                        order01.put("amount", order.getInt("keyTotalPrice"));
                        order01.put("currencyType", order.getString("keyCurrencyType"));
                        if (order.has("keyOrderDetail")) {
                            JSONArray items = order.getJSONArray("keyOrderDetail");
                            if (items != null && items.length() > 0) {
                                order01.put("items", items);
                            }
                        }
                        // 目标消费入充值
                        itemMap.put("order", order01);
                        payload.paraMap.put("data", itemMap);
                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {

                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }

    /**
     * Sends the same recharge action and data keys as recharge, without a nested order.
     */
    @Override
    public void orderPaySucceeded(final String account, final String orderid, final int amount, final String currencyType, final String payType, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (account == null || account.trim().length() <= 0) {
                Logger.eForDeveloper("onOrderPaySucc: account could not be null or empty");
                return;
            }

            Logger.iForDeveloper("onOrderPaySucc called --> account: " + account + " ," +
                    "orderid: " + orderid + " ," +
                    "amount: " + amount + " ," +
                    "currencyType: " + currencyType + " ," +
                    "payType: " + payType
            );

            // Logging happens before this check, so rejected calls still appear in the developer
            // log.
            if (currencyType.trim().length() != 3) {
                Logger.eForDeveloper("currencyType length must be 3 likes CNY so so");
                return;
            }

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();

                        payload.paraMap.put("apiType", 8);
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("domain", "iap");
                        payload.paraMap.put("action", "recharge");
                        // 创建对象data
                        Map<String, Object> itemMap = new TreeMap<String, Object>();
                        itemMap.put("accountId", account);
                        itemMap.put("orderId", orderid);
                        itemMap.put("amount", amount);
                        itemMap.put("currencyType", currencyType);
                        itemMap.put("payType", payType);
                        payload.paraMap.put("data", itemMap);
                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {

                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }

    /**
     * Recharge-style data plus itemId and itemCount under the action currencyPurchase, with the
     * same three-character currency rule.
     */
    @Override
    public void currencyPurchase(final String account, final String orderid, final int amount, final String currencyType, final String payType,
                                 final String itemId, final int itemCount, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (account == null || account.trim().length() <= 0) {
                Logger.eForDeveloper("onPay: account could not be null or empty");
                return;
            }
            Logger.iForDeveloper("onPay called --> account: " + account + " ," +
                    "orderid: " + orderid + " ," +
                    "amount: " + amount + " ," +
                    "currencyType: " + currencyType + " ," +
                    "payType: " + payType + " ," +
                    "itemId: " + itemId + " ," +
                    "itemCount: " + itemCount
            );
            if (currencyType.trim().length() != 3) {
                Logger.eForDeveloper("currencyType length must be 3 likes CNY so so");
                return;
            }

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();

                        payload.paraMap.put("apiType", 8);
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("domain", "iap");
                        payload.paraMap.put("action", "currencyPurchase");
                        // 创建对象data
                        Map<String, Object> itemMap = new TreeMap<String, Object>();
                        itemMap.put("accountId", account);
                        itemMap.put("orderId", orderid);
                        itemMap.put("amount", amount);
                        itemMap.put("currencyType", currencyType);
                        itemMap.put("payType", payType);
                        itemMap.put("itemId", itemId);
                        itemMap.put("itemCount", itemCount);
                        payload.paraMap.put("data", itemMap);
                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {

                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }

    /**
     * Sends a pay payload built from the order. APP and FINTECH leave out an empty payType and
     * replace an empty currency with CNY; other services copy payType and currency as given, even
     * when empty or null. Items are attached only when keyOrderDetail holds a non-empty array.
     */
    @Override
    public void payOrder(final String account, final String payType, final Order order, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (account == null || account.trim().length() <= 0) {
                Logger.eForDeveloper("onPay: account could not be null or empty");
                return;
            }
            // The order id is checked here because both branches of the runnable read it with
            // getString.
            if (order == null || order.optString("keyOrderId").isEmpty()) {
                Logger.eForDeveloper("onPay: order or orderID could not be null or empty");
                return;
            }
            Logger.iForDeveloper("onPay called --> account: " + account + " ," +
                    "payType: " + payType + " ," +
                    "order: " + order.toString()
            );

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();

                        payload.paraMap.put("apiType", 8);
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("domain", "iap");
                        payload.paraMap.put("action", "pay");
                        // 充值对象data
                        Map<String, Object> itemMap = new TreeMap<String, Object>();
                        itemMap.put("accountId", account);

                        if (service.name().equals("APP") || service.name().equals("FINTECH")) {
                            itemMap.put("orderId", order.getString("keyOrderId"));
                            if (!TextUtils.isEmpty(payType))
                                itemMap.put("payType", payType);

                            itemMap.put("amount", order.optInt("keyTotalPrice"));
                            String temp = order.optString("keyCurrencyType");
                            temp = TextUtils.isEmpty(temp) ? "CNY" : temp;
                            itemMap.put("currencyType", temp);
                        } else {
                            itemMap.put("payType", payType);
                            itemMap.put("orderId", order.getString("keyOrderId"));
                            itemMap.put("amount", order.optInt("keyTotalPrice"));
                            itemMap.put("currencyType", order.optString("keyCurrencyType"));
                        }


                        if (order.has("keyOrderDetail")) {
                            JSONArray items = order.getJSONArray("keyOrderDetail");
                            if (items != null && items.length() > 0) {
                                itemMap.put("items", items);
                            }
                        }
                        payload.paraMap.put("data", itemMap);

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {
                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }

    /**
     * Register payload like registerAccount plus invitationCode, which is sent even when null.
     */
    @Override
    public void registerInvitation(final String accountId, final String invitationCode, final ServiceType features) {

        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (TextUtils.isEmpty(accountId)) {
                Logger.eForDeveloper("onRegister: account could not be null or empty");
                return;
            }
            Logger.iForDeveloper("onRegister called --> account is " + accountId + " invitationCode: " + invitationCode);

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();
                        payload.paraMap.put("apiType", 9);
                        payload.paraMap.put("domain", "account");
                        payload.paraMap.put("service", features);
                        payload.paraMap.put("action", "register");
                        payload.paraMap.put("accountId", accountId);
                        payload.paraMap.put("invitationCode", invitationCode);

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {


                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }

    /**
     * Checks only initialization. For APP and FINTECH, empty strings are left out of data; other
     * services include every field, nulls included. The amount parameter is sent under the key
     * count.
     */
    @Override
    public void addItemToCart(final String itemId, final String category, final String name, final int unitPrice, final int amount, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            Logger.iForDeveloper("onAddItemToShoppingCart called --> itemId: " + itemId + " ," +
                    "category: " + category + " ," +
                    "name: " + name + " ," +
                    "unitPrice: " + unitPrice + " ," +
                    "amount: " + amount);

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();

                        payload.paraMap.put("apiType", 8);
                        payload.paraMap.put("domain", "iap");
                        payload.paraMap.put("action", "addItem");
                        payload.paraMap.put("service", service);
                        Map<String, Object> itemMap = new TreeMap<String, Object>();

                        if (service.name().equals("APP") || service.name().equals("FINTECH")) {
                            if (!TextUtils.isEmpty(itemId))
                                itemMap.put("id", itemId);

                            if (!TextUtils.isEmpty(category))
                                itemMap.put("category", category);

                            if (!TextUtils.isEmpty(name))
                                itemMap.put("name", name);

                            itemMap.put("unitPrice", unitPrice);
                            itemMap.put("count", amount);

                        } else {
                            itemMap.put("id", itemId);
                            itemMap.put("category", category);
                            itemMap.put("name", name);
                            itemMap.put("unitPrice", unitPrice);
                            itemMap.put("count", amount);
                        }
                        payload.paraMap.put("data", itemMap);

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {
                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }

    /**
     * Same rules as addItemToCart without a count, under the action viewItem.
     */
    @Override
    public void viewItem(final String itemId, final String category, final String name, final int unitPrice, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            Logger.iForDeveloper("onViewItem called --> itemId: " + itemId + " ," +
                    "category: " + category + " ," +
                    "name: " + name + " ," +
                    "unitPrice: " + unitPrice);

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();

                        payload.paraMap.put("apiType", 8);
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("domain", "iap");
                        payload.paraMap.put("action", "viewItem");
                        Map<String, Object> itemMap = new TreeMap<String, Object>();

                        if (service.name().equals("APP") || service.name().equals("FINTECH")) {
                            if (!TextUtils.isEmpty(itemId)) {
                                itemMap.put("id", itemId);
                            }
                            if (!TextUtils.isEmpty(category)) {
                                itemMap.put("category", category);
                            }
                            if (!TextUtils.isEmpty(name)) {
                                itemMap.put("name", name);
                            }
                            itemMap.put("unitPrice", unitPrice);

                        } else {
                            itemMap.put("id", itemId);
                            itemMap.put("category", category);
                            itemMap.put("name", name);
                            itemMap.put("unitPrice", unitPrice);
                        }

                        payload.paraMap.put("data", itemMap);

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {


                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }


    /**
     * The only payload in this class with apiType 17; its fields are sent without any validation.
     */
    @Override
    public void createCard(final String accountId, final String method, final String content, final ServiceType features) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            Logger.iForDeveloper("onCreateCard called --> accountId: " + accountId + " method: " + method + "  content: " + content);

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();

                        payload.paraMap.put("apiType", 17);
                        payload.paraMap.put("service", features);
                        payload.paraMap.put("domain", "account");
                        payload.paraMap.put("action", "card");
                        // 放到data里的字段放到一个map里
                        Map<String, Object> itemMap = new TreeMap<String, Object>();
                        itemMap.put("accountId", accountId);
                        itemMap.put("method", method);
                        itemMap.put("content", content);
                        payload.paraMap.put("data", itemMap);

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {


                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }

    }


    /**
     * Returns what DeviceIdProvider yields, or null if it throws; it does not require
     * initialization.
     */
    @Override
    public String getUniqueId(Context context) {
        String id = null;
        try {
            id = DeviceIdProvider.getDeviceId(context);
        } catch (Throwable t) {
        }
        return id;
    }

    /**
     * Same as getUniqueId apart from a log line when the SDK is not initialized; the id is looked
     * up either way.
     */
    @Override
    public String getUniqueIdChecked(Context context, ServiceType service) {
        String id = null;
        try {
            if (context != null && !AnalyticsFacade.initialized) {
                Logger.iForDeveloper("SDK have not been initialized");
            }
            id = DeviceIdProvider.getDeviceId(context);
        } catch (Throwable t) {


        }
        return id;
    }

    /**
     * The manual page end applies only while lifecycle tracking is absent: the first call
     * registers it and ends the page, and once lifecycleHooked is true every later call returns,
     * leaving page ends to the hooks.
     */
    @Override
    public void endPageTracking(Activity activity, ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (lifecycleHooked) {
                return;
            }
            registerLifecycle(activity);
            PageTracker.onPageEnd(activity, service);
        } catch (Throwable t) {
        }
    }

    /**
     * Sends a page-pause event except during an orientation change, where it only sets
     * configChanging for trackPageResume to consume. A non-Activity context skips both the name
     * fallback and the orientation check.
     */
    @Override
    public void trackPagePause(Context act, String pageName, ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            // 以页面名不能为空的原则
            if (act instanceof Activity) {
                Activity activity = (Activity) act;
                if (CommonUtils.isEmpty(pageName)) {
                    pageName = activity.getLocalClassName();
                }
                // 因屏幕方向变化而重建时不统计，只进行标识
                final int configChanges = activity.getChangingConfigurations();
                // getChangingConfigurations returns a bitmask, so a rotation that sets both
                // CONFIG_ORIENTATION and CONFIG_SCREEN_SIZE still matches, because only the
                // orientation bit is tested.
                if ((configChanges & ActivityInfo.CONFIG_ORIENTATION) == ActivityInfo.CONFIG_ORIENTATION) {
                    configChanging = true;
                    return;
                }
            }
            sendPageEvent(act, pageName, 5, service);
        } catch (Throwable t) {
        }
    }




    /**
     * Account payload with apiType 9 and the action apply; the type is sent by name when not null.
     */
    @Override
    public void applyAccount(final String account, final TDAccount.AccountType type, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (TextUtils.isEmpty(account)) {
                Logger.eForDeveloper("onApply: account could not be null or empty");
                return;
            }
            Logger.iForDeveloper("onApply called --> account is " + account + " ,type is " + type);

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();
                        payload.paraMap.put("apiType", 9);
                        payload.paraMap.put("domain", "account");
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("action", "apply");
                        payload.paraMap.put("accountId", account);
                        if (type != null)
                            payload.paraMap.put("type", type.name());

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {


                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }


    /**
     * Login payload like loginWithType plus the name when it is not null.
     */
    @Override
    public void loginWithName(final String account, final TDAccount.AccountType type, final String name, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (TextUtils.isEmpty(account)) {
                Logger.eForDeveloper("onLogin: account could not be null or empty");
                return;
            }
            Logger.iForDeveloper("onLogin called --> account is " + account + " ，type is " + type + " , name is " + name);

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();
                        payload.paraMap.put("apiType", 9);
                        payload.paraMap.put("domain", "account");
                        payload.paraMap.put("action", "login");
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("accountId", account);
                        if (type != null)
                            payload.paraMap.put("type", type.name());

                        if (name != null)
                            payload.paraMap.put("name", name);

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {
                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }

    }

    /**
     * Register payload with only the account id.
     */
    @Override
    public void registerAccount(final String account, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (TextUtils.isEmpty(account)) {
                Logger.eForDeveloper("onRegister: account could not be null or empty");
                return;
            }
            Logger.iForDeveloper("onRegister called --> account is " + account);

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();
                        payload.paraMap.put("apiType", 9);
                        payload.paraMap.put("domain", "account");
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("action", "register");
                        payload.paraMap.put("accountId", account);

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {


                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }

    /**
     * Recharge payload whose data holds accountId, orderId, amount, currencyType and payType; the
     * currency must have three characters after trimming.
     */
    @Override
    public void recharge(final String account, final String orderid, final int amount, final String currencyType, final String payType, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (account == null || account.trim().length() <= 0) {
                Logger.eForDeveloper("onPay: account could not be null or empty");
                return;
            }
            Logger.iForDeveloper("onPay called --> account: " + account + " ," +
                    "orderid: " + orderid + " ," +
                    "amount: " + amount + " ," +
                    "currencyType: " + currencyType + " ," +
                    "payType: " + payType
            );
            if (currencyType.trim().length() != 3) {
                Logger.eForDeveloper("currencyType length must be 3 likes CNY so so");
                return;
            }

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();

                        payload.paraMap.put("apiType", 8);
                        payload.paraMap.put("domain", "iap");
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("action", "recharge");

                        Map<String, Object> itemMap = new TreeMap<String, Object>();
                        itemMap.put("accountId", account);
                        itemMap.put("orderId", orderid);
                        itemMap.put("amount", amount);
                        itemMap.put("currencyType", currencyType);
                        itemMap.put("payType", payType);

                        payload.paraMap.put("data", itemMap);

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {

                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }

    /**
     * Delegates to SdkState without checking initialization.
     */
    @Override
    public String getChannel(Context context, ServiceType service) {
        return SdkState.getChannel(context, service);
    }

    /**
     * Account payload with apiType 9 and the action activate; the type is sent by name when not
     * null.
     */
    @Override
    public void activateAccount(final String account, final TDAccount.AccountType type, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (TextUtils.isEmpty(account)) {
                Logger.eForDeveloper("onActivate: account could not be null or empty");
                return;
            }
            Logger.iForDeveloper("onActivate called --> account is " + account + " ,type is " + type);

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();
                        payload.paraMap.put("apiType", 9);
                        payload.paraMap.put("domain", "account");
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("action", "activate");
                        payload.paraMap.put("accountId", account);
                        if (type != null)
                            payload.paraMap.put("type", type.name());

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {
                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }

    }

    /**
     * Pay action with only accountId in data and no order fields.
     */
    @Override
    public void payAccount(final String account, final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            if (account == null || account.trim().length() <= 0) {
                Logger.eForDeveloper("onPay: account could not be null or empty");
                return;
            }
            Logger.iForDeveloper("onPay called --> accountID: " + account);

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();

                        payload.paraMap.put("apiType", 8);
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("domain", "iap");
                        payload.paraMap.put("action", "pay");
                        // 充值对象data
                        Map<String, Object> itemMap = new TreeMap<String, Object>();
                        itemMap.put("accountId", account);

                        payload.paraMap.put("data", itemMap);
                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {


                    }
                }
            });
        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }


    /**
     * Writes the flag in SdkState whether or not the SDK is initialized, so it can be called
     * before initialize.
     */
    @Override
    public void setReportUncaughtExceptions(boolean enabled) {
        try {
            SdkState.reportUncaughtExceptions = enabled;
            Logger.iForDeveloper(" setReportUncaughtExceptions: " + Boolean.valueOf(enabled));
        } catch (Throwable t) {
        }
    }

    /**
     * Returns the application context stored by initialize, or null before that.
     */
    @Override
    public Context getContext() {
        Context context;
        try {
            context = SdkState.context;
        } catch (Throwable t) {
            context = null;
        }
        return context;
    }

    @Override
    public String getSessionId(Context context, ServiceType service) {
        return SdkState.getSessionId(context, service);
    }

    /**
     * Turns off Logger output by clearing its enabled flag.
     */
    @Override
    public void disableLogging() {
        try {
            Logger.enabled = false;
        } catch (Throwable t) {
        }
    }

    /**
     * Logout payload with an empty accountId, since no account is passed in.
     */
    @Override
    public void onLogout(final ServiceType service) {
        try {
            if (!initialized) {
                Logger.eForDeveloper("SDK have not been initialized");
                return;
            }
            Logger.iForDeveloper("ModuleAccount.logout ");

            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        EventPayload payload = new EventPayload();
                        payload.paraMap.put("apiType", 9);
                        payload.paraMap.put("domain", "account");
                        payload.paraMap.put("action", "logout");
                        payload.paraMap.put("service", service);
                        payload.paraMap.put("accountId", "");

                        Message.obtain(getProcessingHandler(), MSG_EVENT, payload).sendToTarget();
                    } catch (Throwable e) {
                    }
                }
            });

        } catch (Throwable t) {
            ErrorReporter.postSDKError(t);
        }
    }

    /**
     * Counterpart of setGlobalKV: once initialized it removes the key, logging only when the key
     * is not null.
     */
    @Override
    public void removeGlobalKV(String key) {
        if (initialized) {
            if (key != null) {
                Logger.iForDeveloper("removeGlobalKV# key:" + key);
            }
            SdkState.globalKV.remove(key);
        } else {
            Logger.eForDeveloper("SDK have not been initialized");
        }
    }
}
