// Stand-in for the vendor SDK's buoy request registry: each request runs through the tree's TaskQueue (bind with RemoteBuoyApiInitTask, then send with RemoteBuoyRequestTask); it also keeps the steps to run when the buoy service opens a view or disconnects.
package com.huawei.hms.game;

import android.content.Context;

import com.huawei.gamebox.plugin.gameservice.service.RequestInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionTaskRegistry {
    public static final String SHOW_BIG_BUOY = "showGameboxBuoyWindow";
    public static final String FINISH_BIG_BUOY = "finishBigBuoy";
    public static final String RED_INFO = "getBuoyRedInfo";
    public static final String NEW_RED_NOTICE = "getBuoyNewRedNotice";
    public static final String SWITCH_ACCOUNT = "switchGameSubAcct";
    /** The method under which FloatWindowManager awaits the closing of the big buoy window. */
    public static final String BUOY_DIALOG_FINISHED = "finishBuoyDialog";

    private static final ConnectionTaskRegistry INSTANCE = new ConnectionTaskRegistry();
    private TaskStep connectedTask;
    private TaskStep disconnectedTask;

    public static ConnectionTaskRegistry getInstance() {
        return INSTANCE;
    }

    private static JSONObject body(String appId, String appName, String packageName) {
        JSONObject body = new JSONObject();
        try {
            body.put("appId", appId).put("appName", appName).put("packageName", packageName);
        } catch (JSONException e) {
            GameLogger.error("ConnectionTaskRegistry", "request body failed");
        }
        return body;
    }

    private static void send(Context context, String method, JSONObject body, ServiceRequest.ResultCallback callback) {
        TaskQueue queue = new TaskQueue();
        queue.addTask(new RemoteBuoyApiInitTask(context, true));
        queue.addTask(new RemoteBuoyRequestTask(new RequestInfo(method, body.toString())));
        queue.runTasks(callback);
    }

    public void queryNewRedNotice(Context context, ServiceRequest.ResultCallback callback, String appId,
        String appName, String packageName) {
        send(context, NEW_RED_NOTICE, body(appId, appName, packageName), callback);
    }

    public void queryRedInfo(Context context, ServiceRequest.ResultCallback callback, String appId, String appName,
        String packageName) {
        send(context, RED_INFO, body(appId, appName, packageName), callback);
    }

    public void finishBigBuoy(Context context, ServiceRequest.ResultCallback callback, String appId, String appName,
        String packageName) {
        send(context, FINISH_BIG_BUOY, body(appId, appName, packageName), callback);
    }

    public void showBigBuoy(Context context, ServiceRequest.ResultCallback callback, int createMode, String appId,
        String appName, String packageName) {
        JSONObject body = body(appId, appName, packageName);
        try {
            body.put("createMode", createMode);
        } catch (JSONException e) {
            GameLogger.error("ConnectionTaskRegistry", "request body failed");
        }
        send(context, SHOW_BIG_BUOY, body, callback);
    }

    public void addSwitchAccountHandler(BuoyServiceApiClient.ResultCallback handler) {
        BuoyServiceApiClient.getInstance().registerCallback(SWITCH_ACCOUNT, handler);
    }

    public synchronized void addConnectedTask(TaskStep task) {
        connectedTask = task;
    }

    public synchronized void addDisconnectedTask(TaskStep task) {
        disconnectedTask = task;
    }

    public synchronized TaskStep getConnectedTask() {
        return connectedTask;
    }

    public synchronized TaskStep getDisconnectedTask() {
        return disconnectedTask;
    }
}
