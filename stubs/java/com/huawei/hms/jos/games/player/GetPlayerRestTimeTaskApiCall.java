// Stand-in for the vendor SDK's call that asks the player's rest time; success has no value.
package com.huawei.hms.jos.games.player;

import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.jos.games.GameTaskApiCall;

public class GetPlayerRestTimeTaskApiCall extends GameTaskApiCall<Void> {
    public GetPlayerRestTimeTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    @Override
    protected Void parse(String body, ResponseErrorCode code) {
        return null;
    }
}
