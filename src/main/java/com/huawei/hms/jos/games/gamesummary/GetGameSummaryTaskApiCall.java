/*
 * Turns the service reply for a game metadata request into the task outcome and closes the
 * analytics record opened by GameSummaryClientImpl. Failure codes become an ApiException, an empty
 * success body becomes an ApiException with status 7020, and any other body is parsed by
 * GameSummary.fromJson.
 */
package com.huawei.hms.jos.games.gamesummary;

import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.game.DensityUtil;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;

public class GetGameSummaryTaskApiCall extends TaskApiCall<GameHmsClient, GameSummary> {

    GetGameSummaryTaskApiCall(String uri, String rawData, String transactionId) {
        super(uri, rawData, transactionId);
    }

    @Override
    protected void doExecute(GameHmsClient client, ResponseErrorCode errorCode, String rawData, TaskCompletionSource<GameSummary> tcs) {
        HMSLog.i("GetGameSummaryTaskApiCall", "execute onResult " + errorCode.getStatusCode());
        if (errorCode.getStatusCode() != 0 || errorCode.getErrorCode() != 0) {
            tcs.setException(new ApiException(new Status(errorCode.getErrorCode(), errorCode.getErrorReason())));
        } else {
            if (TextUtils.isEmpty(rawData)) {
                tcs.setException(new ApiException(new Status(7020, errorCode.getErrorReason())));
            } else {
                // fromJson yields null for a body that is not valid JSON, so a success can still
                // deliver a null summary.
                tcs.setResult(GameSummary.fromJson(rawData));
            }
        }
        // Runs after every branch, reporting the raw status and error codes under the transaction
        // id from the client's reportEntry.
        HiAnalyticsClient.reportExit(client.getContext(), getUri(), getTransactionId(), errorCode.getStatusCode(),
                errorCode.getErrorCode(), DensityUtil.getAnalyticsVersion(client.getContext()));
    }

    @Override
    public int getMinApkVersion() {
        return 40000000;
    }
}
