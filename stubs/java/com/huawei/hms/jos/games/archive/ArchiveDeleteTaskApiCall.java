// Stand-in for the vendor SDK's archive call that yields the removed archive's id.
package com.huawei.hms.jos.games.archive;

import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.jos.games.GameTaskApiCall;

import org.json.JSONException;
import org.json.JSONObject;

public class ArchiveDeleteTaskApiCall extends GameTaskApiCall<String> {
    public ArchiveDeleteTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    @Override
    protected String parse(String body, ResponseErrorCode code) throws JSONException {
        return new JSONObject(body).getString("archiveId");
    }
}
