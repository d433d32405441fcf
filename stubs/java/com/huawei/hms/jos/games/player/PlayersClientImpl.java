// Stand-in for the vendor SDK's players client: the signed-in player, from the game service.
package com.huawei.hms.jos.games.player;

import android.app.Activity;
import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.jos.games.GameTaskApiCall;
import com.huawei.hms.jos.games.GamesBaseClientImpl;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayersClientImpl extends GamesBaseClientImpl {
    public PlayersClientImpl(Activity activity, AuthHuaweiId authHuaweiId) {
        super(activity, authHuaweiId);
    }

    public PlayersClientImpl(Context context, AuthHuaweiId authHuaweiId) {
        super(context, authHuaweiId);
    }

    public Task<Player> getCurrentPlayer() {
        ApiException exception = checkAccess();
        if (exception != null) {
            TaskCompletionSource<Player> source = new TaskCompletionSource<>();
            source.setException(exception);
            return source.getTask();
        }
        String request = attachBaseRequest(new JSONObject()).toString();
        return doGameServiceBusiness(new GameTaskApiCall<Player>("game.getCurrentPlayer", request, null) {
            @Override
            protected Player parse(String body, ResponseErrorCode code) throws JSONException {
                return Player.fromJson(body);
            }
        });
    }
}
