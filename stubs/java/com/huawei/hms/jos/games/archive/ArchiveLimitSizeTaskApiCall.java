// Stand-in for the vendor SDK's archive size limit call: the reply's value of the asked type.
package com.huawei.hms.jos.games.archive;

import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.jos.games.GameTaskApiCall;

import org.json.JSONException;
import org.json.JSONObject;

public class ArchiveLimitSizeTaskApiCall extends GameTaskApiCall<Integer> {
    private final String type;

    public ArchiveLimitSizeTaskApiCall(String uri, String json, String transactionId, String type) {
        super(uri, json, transactionId);
        this.type = type;
    }

    @Override
    protected Integer parse(String body, ResponseErrorCode code) throws JSONException {
        return new JSONObject(body).getInt(type);
    }
}
