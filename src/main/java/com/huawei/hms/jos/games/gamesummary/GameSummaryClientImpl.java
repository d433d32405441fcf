/*
 * Client entry points that fetch game metadata, either through the game.loadGameMetadata call or
 * through game.getCurrentGameMetadata. Each method first records an analytics entry and then
 * checks access. The transaction id returned by the entry travels with the
 * GetGameSummaryTaskApiCall so its result handler can report the exit. A denied check yields an
 * already-failed task; otherwise a base request JSON is sent, and GetGameSummaryTaskApiCall parses
 * the reply into a GameSummary.
 */
package com.huawei.hms.jos.games.gamesummary;

import android.app.Activity;
import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.game.DensityUtil;
import com.huawei.hms.jos.games.GameSummaryClient;
import com.huawei.hms.jos.games.GamesBaseClientImpl;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONObject;

public class GameSummaryClientImpl extends GamesBaseClientImpl implements GameSummaryClient {

    public GameSummaryClientImpl(Activity activity, AuthHuaweiId huaweiId) {
        super(activity, huaweiId);
    }

    public GameSummaryClientImpl(Context context, AuthHuaweiId huaweiId) {
        super(context, huaweiId);
    }

    @Override
    public Task<GameSummary> getGameSummary() {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.loadGameMetadata", DensityUtil.getAnalyticsVersion(getContext()));
        ApiException apiException = checkAccess();
        
        // A null exception from checkAccess means the call may proceed; the request body carries
        // only the base fields attached by the parent class.
        if(apiException == null) {
            JSONObject jsonObj = attachBaseRequest(new JSONObject());
            return doGameServiceBusiness(new GetGameSummaryTaskApiCall("game.loadGameMetadata", jsonObj.toString(), transactionId));
        }else {
            // Failing a fresh source returns a Task that is already complete, so callers receive
            // the access error as a failed Task rather than as a thrown exception.
            TaskCompletionSource<GameSummary> tcs = new TaskCompletionSource<>();
            tcs.setException(apiException);
            return tcs.getTask();
        }
    }

    @Override
    public Task<GameSummary> getLocalGameSummary() {
        String transactionId = HiAnalyticsClient.reportEntry(getContext(), "game.getCurrentGameMetadata", DensityUtil.getAnalyticsVersion(getContext()));
        ApiException apiException = checkAccess();
        
        if(apiException == null) {
            JSONObject jsonObj = attachBaseRequest(new JSONObject());
            return doGameServiceBusiness(new GetGameSummaryTaskApiCall("game.getCurrentGameMetadata", jsonObj.toString(), transactionId));
        }else {
            TaskCompletionSource<GameSummary> tcs = new TaskCompletionSource<>();
            tcs.setException(apiException);
            return tcs.getTask();
        }
    }
}
