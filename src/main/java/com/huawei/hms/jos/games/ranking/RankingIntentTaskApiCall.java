/*
 * Completes a task whose result is an Intent delivered as the response's Parcelable rather than in
 * the body. Error code 7205, and a successful response without an Intent, both show an install
 * prompt through the current activity before the task fails. The exit is reported to analytics
 * after the task has been completed, on every path.
 */
package com.huawei.hms.jos.games.ranking;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.game.AppInstallChecker;
import com.huawei.hms.game.DensityUtil;
import com.huawei.hms.game.GameActivityManager;
import com.huawei.hms.game.InstallPromptCallback;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;

class RankingIntentTaskApiCall extends TaskApiCall<GameHmsClient, Intent> {
    RankingIntentTaskApiCall(final String uri, final String transactionId, String apiName) {
        super(uri, transactionId, apiName);
    }

    @Override
    protected void doExecute(final GameHmsClient client, final ResponseErrorCode errorCode, String rspData,
        final TaskCompletionSource<Intent> source) {
        HMSLog.i("RankingIntentTaskApiCall", "doExecute onResult: " + errorCode.getErrorCode());
        if (errorCode.getStatusCode() != 0 || errorCode.getErrorCode() != 0) {
            // Only error code 7205 triggers the install prompt; every other failure just fails the
            // task.
            if (7205 == errorCode.getErrorCode()) {
                promptGameAssistantInstall();
            }
            source.setException(new ApiException(new Status(errorCode.getErrorCode(), errorCode.getErrorReason())));
        } else {
            Parcelable result = errorCode.getParcelable();
            // A null Parcelable also fails this check, so a missing Intent is handled like code
            // 7205: the task fails with that code and the response's reason.
            if (!(result instanceof Intent)) {
                Status status = new Status(7205, errorCode.getErrorReason());
                promptGameAssistantInstall();
                source.setException(new ApiException(status));
            } else {
                source.setResult((Intent) result);
            }
        }
        // Runs after setResult or setException and reports the response's own codes, even when the
        // task was failed locally with 7205.
        HiAnalyticsClient.reportExit(client.getContext(), this.getUri(), this.getTransactionId(),
            errorCode.getStatusCode(), errorCode.getErrorCode(), DensityUtil.getApkVersion(client.getContext()));
    }

    private void promptGameAssistantInstall() {
        // The current activity is fetched when the prompt is needed and is shared by the install
        // check and its callback. AppInstallChecker decides whether a prompt is shown, given the
        // package name and the number 1003000000 passed here.
        Activity currentActivity = GameActivityManager.getInstance().getCurrentActivity();
        AppInstallChecker.getInstance().checkAndPromptInstall(currentActivity, "com.huawei.gameassistant",
            1003000000, new InstallPromptCallback(currentActivity));
    }

    @Override
    public int getMinApkVersion() {
        return 40000000;
    }
}
