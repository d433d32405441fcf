// Stand-in for the vendor SDK's archive open/update call: the archive's summary and its content, decoded back from the "version:...&" + Base64 form that the client uploads.
package com.huawei.hms.jos.games.archive;

import android.util.Base64;

import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.jos.games.GameTaskApiCall;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class ArchiveOperationResultTaskApiCall extends GameTaskApiCall<OperationResult> {
    public ArchiveOperationResultTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    @Override
    protected OperationResult parse(String body, ResponseErrorCode code) throws JSONException {
        JSONObject reply = new JSONObject(body);
        String stored = new String(Base64.decode(reply.getString("content"), Base64.NO_WRAP), StandardCharsets.UTF_8);
        ArchiveDetails details = new ArchiveDetails();
        details.set(Base64.decode(stored.substring(stored.indexOf('&') + 1), Base64.NO_WRAP));
        return new OperationResult(new Archive(ArchiveSummary.fromJson(reply.getString("archive")), details));
    }
}
