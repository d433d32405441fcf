/*
 * Client that asks the service to check a mobile number for a player and returns a Task of
 * CheckResult. Both public overloads funnel into requestCheckMobile, and the shorter one sends an
 * empty openId. That method opens an analytics entry, checks access and builds the request JSON on
 * top of the base request. It then hands a CheckMobileTaskApiCall to doWrite, which completes the
 * task and reports the exit. Access errors and JSON build failures both return an already-failed
 * task.
 */
package com.huawei.hms.jos.games.mobile;

import android.app.Activity;
import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.game.DensityUtil;
import com.huawei.hms.jos.games.GamesBaseClientImpl;
import com.huawei.hms.jos.games.MobileClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.log.HMSLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileClientImpl extends GamesBaseClientImpl implements MobileClient {

    public MobileClientImpl(Activity activity, AuthHuaweiId huaweiId) {
        super(activity, huaweiId);
    }

    public MobileClientImpl(Context context, AuthHuaweiId huaweiId) {
        super(context, huaweiId);
    }

    private Task<CheckResult> requestCheckMobile(String mobile, String gameAuthCode, String playerId, String openId, String ts, String transactionId, String sign) {
        String api = "game.checkMobile";
        // This transaction id only pairs the analytics entry with its exit; the caller's
        // transactionId argument is sent separately inside the request body.
        String transactionIdTmp = HiAnalyticsClient.reportEntry(getContext(), api, DensityUtil.getAnalyticsVersion(getContext()));
        TaskCompletionSource<CheckResult> taskCompletionSource = new TaskCompletionSource<CheckResult>();
        ApiException apiException = checkAccess();
        if(apiException == null) {
            JSONObject jsonObject = attachBaseRequest(new JSONObject());
            try {
                // checkWithOpenId is true for both overloads, including when openId is empty. The
                // caller's gameAuthCode is sent under the gameAppId key and sign under inputSign.
                jsonObject.put("checkWithOpenId", true);
                jsonObject.put("mobile", mobile);
                jsonObject.put("gameAppId", gameAuthCode);
                jsonObject.put("playerId", playerId);
                jsonObject.put("openId", openId);
                jsonObject.put("ts", ts);
                jsonObject.put("transactionId", transactionId);
                jsonObject.put("inputSign", sign);
            } catch (JSONException e) {
                HMSLog.e("MobileClientImpl", "Construct checkMobile request json failed.");
                // The caller receives status code 7001 with this message, and the request is not
                // sent.
                taskCompletionSource.setException(new ApiException(new Status(7001, "Construct checkMobile request json failed")));
                return taskCompletionSource.getTask();
            }
            return doWrite(new CheckMobileTaskApiCall(api, jsonObject.toString(), transactionIdTmp));
        }else {
            taskCompletionSource.setException(apiException);
            return taskCompletionSource.getTask();
        }
    }

    @Override
    public Task<CheckResult> checkMobile(String mobile, String gameAuthCode, String playerId, String ts, String transactionId, String sign) {
        // Delegates with an empty openId so this overload sends the same request shape as the
        // seven-argument one.
        return requestCheckMobile(mobile, gameAuthCode, playerId, "", ts, transactionId, sign);
    }

    @Override
    public Task<CheckResult> checkMobile(String mobile, String gameAuthCode, String playerId, String openId, String ts, String transactionId, String sign) {
        return requestCheckMobile(mobile, gameAuthCode, playerId, openId, ts, transactionId, sign);
    }
}
