// Stand-in for the vendor SDK's base of the game clients: access check, base request fields, and the calls handed to the core (LocalHmsCore).
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.LocalHmsCore;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.game.GameActivityManager;
import com.huawei.hms.game.ResourceHelper;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.Util;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GamesBaseClientImpl {
    private final Context context;
    private final AuthHuaweiId authHuaweiId;

    protected GamesBaseClientImpl(Activity activity, AuthHuaweiId authHuaweiId) {
        this((Context) activity, authHuaweiId);
    }

    protected GamesBaseClientImpl(Context context, AuthHuaweiId authHuaweiId) {
        this.context = context;
        this.authHuaweiId = authHuaweiId;
        // The SDK learns the app here: its resources for the notices and, from an Activity, the
        // current activity for the notices and install prompts.
        ResourceHelper.init(context);
        if (context instanceof Activity) {
            GameActivityManager.getInstance().track((Activity) context);
        }
    }

    public Context getContext() {
        return context;
    }

    /** Null when a signed-in account was given; otherwise the error to hand back. */
    protected ApiException checkAccess() {
        if (authHuaweiId == null || authHuaweiId.getOpenId() == null) {
            return new ApiException(new Status(7005, "call signIn method first"));
        }
        return null;
    }

    protected ApiException getParamsInvalidException() {
        return new ApiException(new Status(7005, "input param is invalid"));
    }

    protected JSONObject attachBaseRequest(JSONObject request) {
        try {
            request.put("appId", Util.getAppId(context));
            request.put("packageName", context.getPackageName());
            request.put("appName", String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
            if (authHuaweiId != null) {
                request.put("accountOpenId", authHuaweiId.getOpenId());
                request.put("accountName", authHuaweiId.getDisplayName());
            }
        } catch (JSONException e) {
            HMSLog.e("GamesBaseClientImpl", "attachBaseRequest failed");
        }
        return request;
    }

    protected <R> Task<R> doGameServiceBusiness(TaskApiCall<GameHmsClient, R> call) {
        return LocalHmsCore.execute(new GameHmsClient(context), call);
    }

    protected <R> Task<R> doWrite(TaskApiCall<GameHmsClient, R> call) {
        return LocalHmsCore.execute(new GameHmsClient(context), call);
    }
}
