/*
 * Completes the task for one lite game-service call, then settles every task queued in
 * GameServiceLiteSession with the same outcome. A non-zero status or error code fails the call's
 * own task and each queued task with one shared ApiException; otherwise all of them receive a null
 * result. Draining happens under the session's lock, so no source can be added mid-iteration, and
 * the processing flag is cleared at the end.
 */
package com.huawei.hms.jos.games.gameservicelite;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.log.HMSLog;

import java.util.Iterator;
import java.util.List;

public class GameServiceLiteTaskApiCall extends TaskApiCall<GameHmsClient, Void> {

    public GameServiceLiteTaskApiCall(String uri, String jsonStr, String transactionId) {
        super(uri, jsonStr, transactionId);
    }

    @Override
    protected void doExecute(GameHmsClient client, ResponseErrorCode errorCode, String rawData, TaskCompletionSource<Void> tcs) {
        HMSLog.i("GameServiceLiteTaskApiCall", "execute onResult " + errorCode.getStatusCode());
        // Either code being non-zero counts as failure; the exception carries the error code and
        // reason, not the status code.
        if (errorCode.getStatusCode() != 0 || errorCode.getErrorCode() != 0) {
            ApiException apiException = new ApiException(new Status(errorCode.getErrorCode(), errorCode.getErrorReason()));
            tcs.setException(apiException);
            handleOtherTask(false, apiException);
        } else {
            tcs.setResult(null);
            handleOtherTask(true, null);
        }
    }

    @Override
    public int getMinApkVersion() {
        return 40000000;
    }

    public void handleOtherTask(boolean isSuccess, ApiException e) {
        synchronized (GameServiceLiteSession.getInstance()) {
            List<TaskCompletionSource> taskCompletionSources = GameServiceLiteSession.getInstance().getTaskCompletionSources();
            HMSLog.i("GameServiceLiteTaskApiCall", "handleOtherTask, size: " + taskCompletionSources.size());
            for (Iterator<TaskCompletionSource> iterator = taskCompletionSources.iterator(); iterator.hasNext();) {
                TaskCompletionSource taskCompletionSource = iterator.next();
                if (taskCompletionSource != null) {
                    if (!isSuccess) {
                        taskCompletionSource.setException(e);
                    } else {
                        taskCompletionSource.setResult(null);
                    }
                }
                // Every entry is removed, null ones included, so the queue is always empty when
                // the loop ends.
                iterator.remove();
            }
            GameServiceLiteSession.getInstance().setProcessing(false);
        }
    }
}
