/*
 * Implements the general games client. cancelGameService reports an analytics entry, checks access
 * and sends a base request through doWrite. getAppId and setPopupsPosition instead run a Callable
 * through Tasks.callInBackground with no access check. The application context is kept so the
 * background app id lookup reads it rather than the activity.
 */
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.game.SdkVersionUtil;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.utils.Util;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class GamesClientImpl extends GamesBaseClientImpl implements GamesClient {

    private Context context;

    public GamesClientImpl(Activity activity, AuthHuaweiId authHuaweiId) {
        super(activity, authHuaweiId);
        // Taken once at construction; getAppId reads it on a background thread.
        context = activity.getApplicationContext();
    }

    @Override
    public Task<Boolean> cancelGameService() {
        String transationId = HiAnalyticsClient.reportEntry(getContext(), "game.cancelGameService",
            SdkVersionUtil.getVersion(getContext()));
        ApiException exception = checkAccess();
        if (exception == null) {
            JSONObject request = new JSONObject();
            request = attachBaseRequest(request);
            CancelGameServiceTaskApiCall taskApiCall = new CancelGameServiceTaskApiCall("game.cancelGameService",
                request.toString(), transationId);
            // Sent through doWrite, whereas the archive calls use doGameServiceBusiness.
            return doWrite(taskApiCall);
        } else {
            TaskCompletionSource<Boolean> source = new TaskCompletionSource<Boolean>();
            source.setException(exception);
            return source.getTask();
        }
    }

    @Override
    public Task<String> getAppId() {
        return Tasks.callInBackground(new Callable<String>() {
            @Override
            public String call() {
                return Util.getAppId(context);
            }
        });
    }

    @Override
    public Task<Void> setPopupsPosition(int gravity) {
        // Completes with the null result of NullVoidCallable on a background thread.
        return Tasks.callInBackground(new NullVoidCallable());
    }

    /**
     * Static, so the callable holds no reference to the client.
     */
    private static class NullVoidCallable implements Callable<Void> {
        @Override
        public Void call() throws Exception {
            return null;
        }
    }
}
