/*
 * Client exposing three game calls that share one path: report the entry to HiAnalyticsClient for
 * an order id, run checkAccess, then either dispatch a task API call through doWrite with a JSON
 * body from attachBaseRequest, or return a Task already failed with the access exception.
 * checkGameServiceLite also consults the shared GameServiceLiteSession so that only one check is
 * sent at a time. Later callers wait on completion sources held by the session.
 */
package com.huawei.hms.game;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.GamesBaseClientImpl;
import com.huawei.hms.jos.games.gameservicelite.GameServiceLiteSession;
import com.huawei.hms.jos.games.gameservicelite.GameServiceLiteTaskApiCall;
import com.huawei.hms.jos.games.player.GetPlayerRealNameTaskApiCall;
import com.huawei.hms.jos.games.player.GetPlayerRestTimeTaskApiCall;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.log.HMSLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理游戏相关接口客户端
 */
public class GameServiceLiteClient extends GamesBaseClientImpl implements t0 {

    /**
     * 构造器
     *
     * @param activity 用户当前上下文
     * @param option 帐号验证数据载体
     */
    public GameServiceLiteClient(Activity activity, AuthHuaweiId option) {
        super(activity, option);
    }

    /**
     * This method is used to check GameServiceLite service.
     */
    public Task<Void> checkGameServiceLite() {
        String strOrderId =
            HiAnalyticsClient.reportEntry(getContext(), "game.checkGameServiceLite", DensityUtil.getDensity(getContext()));
        ApiException apiException = checkAccess();
        if (apiException == null) {
            // The processing flag is set before dispatch. While it stays set, each further call
            // registers its own TaskCompletionSource with the session instead of sending a second
            // request. This method neither clears the flag nor completes the queued sources.
            if (!GameServiceLiteSession.getInstance().isProcessing()) {
                GameServiceLiteSession.getInstance().setProcessing(true);
                JSONObject reqJson = attachBaseRequest(new JSONObject());
                return doWrite(new GameServiceLiteTaskApiCall("game.checkGameServiceLite", reqJson.toString(), strOrderId));
            } else {
                TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<Void>();
                GameServiceLiteSession.getInstance().addTaskCompletionSource(taskCompletionSource);
                return taskCompletionSource.getTask();
            }
        } else {
            // When checkAccess fails, nothing is sent and the processing flag is not touched, so
            // callers already waiting are unaffected.
            TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<Void>();
            taskCompletionSource.setException(apiException);
            return taskCompletionSource.getTask();
        }
    }

    /**
     * This method is used to getPlayerRestTime.
     */
    public Task<Void> getPlayerRestTime(String transId) {
        String strOrderId =
            HiAnalyticsClient.reportEntry(getContext(), "game.getPlayerRestTime", DensityUtil.getDensity(getContext()));
        ApiException apiException = checkAccess();
        if (apiException == null) {
            JSONObject jsonObject = attachBaseRequest(new JSONObject());
            try {
                // If put fails, the error is only logged and the request is still sent without
                // transId. A null transId makes put remove the key.
                jsonObject.put("transId", transId);
            } catch (JSONException e) {
                HMSLog.e("JosInnerClientImpl", "getPlayerRestTime params parse failed");
            }
            return doWrite(new GetPlayerRestTimeTaskApiCall("game.getPlayerRestTime", jsonObject.toString(), strOrderId));
        } else {
            TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<Void>();
            taskCompletionSource.setException(apiException);
            return taskCompletionSource.getTask();
        }
    }
    /**
     * This method is used to getPlayerRealName.
     */
    public Task<Boolean> getPlayerRealName() {
        String strOrderId =
            HiAnalyticsClient.reportEntry(getContext(), "game.getPlayerRealName", DensityUtil.getDensity(getContext()));
        ApiException apiException = checkAccess();
        if (apiException == null) {
            JSONObject jsonObject = attachBaseRequest(new JSONObject());
            return doWrite(new GetPlayerRealNameTaskApiCall("game.getPlayerRealName", jsonObject.toString(), strOrderId));
        } else {
            // Same failure path as the other calls, typed Boolean to match the real-name result.
            TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<Boolean>();
            taskCompletionSource.setException(apiException);
            return taskCompletionSource.getTask();
        }
    }
}
