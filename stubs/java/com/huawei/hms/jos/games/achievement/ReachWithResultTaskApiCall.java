// Stand-in for the vendor SDK's call that unlocks an achievement at once; success has no value.
package com.huawei.hms.jos.games.achievement;

import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.jos.games.GameTaskApiCall;

public class ReachWithResultTaskApiCall extends GameTaskApiCall<Void> {
    public ReachWithResultTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    @Override
    protected Void parse(String body, ResponseErrorCode code) {
        return null;
    }
}
