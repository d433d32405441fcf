// Stand-in for the vendor SDK's archive call that yields the Intent of the archive list screen.
package com.huawei.hms.jos.games.archive;

import android.content.Intent;

import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.jos.games.GameTaskApiCall;

import org.json.JSONException;

public class ShowArchiveListIntentTaskApiCall extends GameTaskApiCall<Intent> {
    public ShowArchiveListIntentTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    @Override
    protected Intent parse(String body, ResponseErrorCode code) throws JSONException {
        return (Intent) code.getParcelable();
    }
}
