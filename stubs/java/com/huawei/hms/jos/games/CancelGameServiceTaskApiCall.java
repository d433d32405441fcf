// Stand-in for the vendor SDK's cancel-game-service call: the reply's "result".
package com.huawei.hms.jos.games;

import com.huawei.hms.common.internal.ResponseErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelGameServiceTaskApiCall extends GameTaskApiCall<Boolean> {
    public CancelGameServiceTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    @Override
    protected Boolean parse(String body, ResponseErrorCode code) throws JSONException {
        return new JSONObject(body).getBoolean("result");
    }
}
