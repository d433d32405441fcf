/*
 * Reads the reply to the achievement-list intent request. On success, the Parcelable in the status
 * must be an Intent, which completes the task; any error, or a reply without an Intent, fails the
 * task. Error code 7204, and the missing-Intent case, which is reported with that same code, also
 * prompt for the com.huawei.gameassistant package through AppInstallChecker. An analytics exit
 * event is reported at the end on both paths.
 */
package com.huawei.hms.jos.games.achievement;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.game.AppInstallChecker;
import com.huawei.hms.game.GameActivityManager;
import com.huawei.hms.game.GameSdkUtil;
import com.huawei.hms.game.InstallPromptCallback;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;

/**
 * Indicates the <em>Activity</em> that displays the achievement list.
 */
public class AchievementsIntentTaskApiCall extends TaskApiCall<GameHmsClient, Intent> {
    AchievementsIntentTaskApiCall(String uri, String jsonParams, String transactionId) {
        super(uri, jsonParams, transactionId);
    }

    /**
     * Uses whatever activity GameActivityManager holds when the reply is handled, not one captured
     * when the request was made.
     */
    private void installGameAssistant() {
        Activity activity = GameActivityManager.getInstance().getCurrentActivity();
        AppInstallChecker.getInstance().checkAndPromptInstall(activity, "com.huawei.gameassistant", 1001000000,
            new InstallPromptCallback(activity));
    }

    @Override
    protected void doExecute(GameHmsClient connectClient, ResponseErrorCode errStatus, String rspJson,
        TaskCompletionSource<Intent> completionSource) {
        HMSLog.i("AchievementsTaskApiCall", "AchievementsTaskApiCall onResult: " + errStatus.getErrorCode());
        // Both the status code and the error code must be 0 for the Intent to be read; either one
        // being nonzero counts as failure.
        if (errStatus.getStatusCode() != 0 || errStatus.getErrorCode() != 0) {
            if (7204 == errStatus.getErrorCode()) {
                installGameAssistant();
            }
            completionSource.setException(new ApiException(
                new Status(errStatus.getErrorCode(), errStatus.getErrorReason())));
        } else {
            Parcelable parcelable = errStatus.getParcelable();
            // A null Parcelable also fails this instanceof test, so a success reply with nothing
            // attached ends as error 7204 with the install prompt.
            if (!(parcelable instanceof Intent)) {
                Status status = new Status(7204, errStatus.getErrorReason());
                installGameAssistant();
                completionSource.setException(new ApiException(status));
            } else {
                completionSource.setResult((Intent) parcelable);
            }
        }

        HiAnalyticsClient.reportExit(connectClient.getContext(), getUri(), getTransactionId(),
            errStatus.getStatusCode(), errStatus.getErrorCode(), GameSdkUtil.getSdkVersion(connectClient.getContext()));
    }

    /**
     * Same value as the other achievement calls in this package.
     */
    @Override
    public int getMinApkVersion() {
        return 30000000;
    }
}
