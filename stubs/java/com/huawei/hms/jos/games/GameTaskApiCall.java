// Stand-in helper for the vendor SDK's game TaskApiCalls that the tree lacks: a failed reply becomes an ApiException, a good one is parsed.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;

public abstract class GameTaskApiCall<R> extends TaskApiCall<GameHmsClient, R> {
    protected GameTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    @Override
    protected void doExecute(GameHmsClient client, ResponseErrorCode code, String body, TaskCompletionSource<R> source) {
        if (code.getStatusCode() != 0 || code.getErrorCode() != 0) {
            source.setException(new ApiException(new Status(code.getErrorCode(), code.getErrorReason())));
            return;
        }
        try {
            source.setResult(parse(body, code));
        } catch (JSONException e) {
            source.setException(new ApiException(new Status(7001, "reply is not valid JSON")));
        }
    }

    protected abstract R parse(String body, ResponseErrorCode code) throws JSONException;
}
