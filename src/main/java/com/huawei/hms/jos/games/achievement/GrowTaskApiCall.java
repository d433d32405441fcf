/*
 * Handles the reply to a request sent by AchievementsClientImpl.grow. A nonzero status or error
 * code fails the task with an ApiException built from the error code and reason. Otherwise only a
 * log line is written and no result is set. The analytics exit event is reported on both paths.
 */
package com.huawei.hms.jos.games.achievement;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.game.GameSdkUtil;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;

/**
 * Used to grow achievement.
 */
public class GrowTaskApiCall extends TaskApiCall<GameHmsClient, Void> {
    GrowTaskApiCall(String uri, String jsonParams, String transactionId) {
        super(uri, jsonParams, transactionId);
    }

    @Override
    protected void doExecute(GameHmsClient connectClient, ResponseErrorCode errStatus, String rspJson,
        TaskCompletionSource<Void> completionSource) {
        // AchievementsClientImpl.grow does not keep the returned task, so the exception set here
        // is not seen by that caller.
        if (errStatus.getStatusCode() != 0 || errStatus.getErrorCode() != 0) {
            completionSource.setException(new ApiException(
                new Status(errStatus.getErrorCode(), errStatus.getErrorReason())));
        } else {
            HMSLog.i("GrowTaskApiCall", "GrowTaskApiCall onResult rspCode" + errStatus.getStatusCode());
        }

        HiAnalyticsClient.reportExit(connectClient.getContext(), getUri(), getTransactionId(),
            errStatus.getStatusCode(), errStatus.getErrorCode(), GameSdkUtil.getSdkVersion(connectClient.getContext()));
    }

    @Override
    public int getMinApkVersion() {
        return 30000000;
    }
}
