// Stand-in for the vendor SDK's call that reveals a hidden achievement at once; success has no value.
package com.huawei.hms.jos.games.achievement;

import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.jos.games.GameTaskApiCall;

public class VisualizeWithResultTaskApiCall extends GameTaskApiCall<Void> {
    public VisualizeWithResultTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    @Override
    protected Void parse(String body, ResponseErrorCode code) {
        return null;
    }
}
