// Stand-in for the vendor SDK's call that asks whether the player's real name is verified.
package com.huawei.hms.jos.games.player;

import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.jos.games.GameTaskApiCall;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPlayerRealNameTaskApiCall extends GameTaskApiCall<Boolean> {
    public GetPlayerRealNameTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    @Override
    protected Boolean parse(String body, ResponseErrorCode code) throws JSONException {
        return new JSONObject(body).getBoolean("isRealName");
    }
}
