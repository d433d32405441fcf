/*
 * Turns a successful achievement-list reply into the task's List<Achievement>; the reply is a JSON
 * array whose elements are each given to the Achievement JSON constructor. Before parsing, it asks
 * PlayersClientImpl for the current player, so the task completes later from that lookup's
 * listeners rather than inside doExecute. A failed lookup still parses the list, with a null
 * player on every Achievement. A nonzero status or error code fails the task at once, and an
 * empty, unparsable or zero-length array fails it with code 7201. The analytics exit is reported
 * once on each path, after the task is completed.
 */
package com.huawei.hms.jos.games.achievement;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.game.GameSdkUtil;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.log.HMSLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Used to get AchievementList.
 */
public class GetAchievementListTaskApiCall extends TaskApiCall<GameHmsClient, List<Achievement>> {
    private AuthHuaweiId authHuaweiId;

    private Context context;

    public GetAchievementListTaskApiCall(String uri, String jsonParams, Context context, AuthHuaweiId authHuaweiId,
        String transactionId) {
        super(uri, jsonParams, transactionId);
        this.authHuaweiId = authHuaweiId;
        this.context = context;
    }

    /**
     * Returns null in three cases that the caller treats alike: an empty or null string, text that
     * is not a JSON array, and an array of length 0. For example, "[]" gives null and therefore
     * error 7201, not an empty list. Each element is read with getString and parsed by Achievement
     * itself, which logs and keeps default values for a bad element instead of throwing.
     */
    private List<Achievement> parseAchievements(String rspJson, Player currentPlayer) {
        if (TextUtils.isEmpty(rspJson)) {
            return null;
        }

        try {
            JSONArray arrayResult = new JSONArray(rspJson);

            if (arrayResult.length() > 0) {
                List<Achievement> achievs = new ArrayList<>();
                for (int index = 0; index < arrayResult.length(); index++) {
                    achievs.add(new Achievement(arrayResult.getString(index), currentPlayer));
                }
                return achievs;
            }
        } catch (JSONException e) {
            HMSLog.e("AchievementsTaskApiCall", "parseAchievementData from json meet excveption");
        }

        return null;
    }

    private void reportAnalyticsExit(GameHmsClient connectClient, ResponseErrorCode errStatus) {
        HiAnalyticsClient.reportExit(connectClient.getContext(), getUri(), getTransactionId(),
            errStatus.getStatusCode(), errStatus.getErrorCode(), GameSdkUtil.getSdkVersion(connectClient.getContext()));
    }

    @Override
    protected void doExecute(GameHmsClient connectClient, ResponseErrorCode errStatus, String rspJson,
        TaskCompletionSource<List<Achievement>> completionSource) {
        HMSLog.i("AchievementsTaskApiCall", "AchievementsTaskApiCall onResult " + errStatus.getErrorCode());
        if (errStatus.getStatusCode() != 0 || errStatus.getErrorCode() != 0) {
            completionSource.setException(new ApiException(
                new Status(errStatus.getErrorCode(), errStatus.getErrorReason())));
            // The exit is reported here because the success branch reports it later, from inside
            // the player listeners.
            reportAnalyticsExit(connectClient, errStatus);
        } else {
            // A new PlayersClientImpl is created for each reply, from the stored context and
            // authHuaweiId.
            PlayersClientImpl playersClient = new PlayersClientImpl(this.context, authHuaweiId);
            playersClient.getCurrentPlayer().addOnSuccessListener(
                new OnSuccessListener<Player>() {
                    @Override
                    public void onSuccess(Player currPlayer) {
                        List<Achievement> achs = parseAchievements(rspJson, currPlayer);
                        if (achs == null) {
                            Status error = new Status(7201, errStatus.getErrorReason());
                            completionSource.setException(new ApiException(error));
                        } else {
                            completionSource.setResult(achs);
                        }
                        reportAnalyticsExit(connectClient, errStatus);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The player lookup failed, but the list is still delivered; getGamePlayer
                        // returns null on each item.
                        List<Achievement> achs = parseAchievements(rspJson, null);
                        if (achs == null) {
                            Status error = new Status(7201, errStatus.getErrorReason());
                            completionSource.setException(new ApiException(error));
                        } else {
                            completionSource.setResult(achs);
                        }
                        reportAnalyticsExit(connectClient, errStatus);
                    }
                });
        }
    }

    @Override
    public int getMinApkVersion() {
        return 30000000;
    }
}
