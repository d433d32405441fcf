// Stand-in for the vendor SDK's archive call that yields the added archive's summary.
package com.huawei.hms.jos.games.archive;

import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.jos.games.GameTaskApiCall;

import org.json.JSONException;

public class ArchiveAddTaskApiCall extends GameTaskApiCall<ArchiveSummary> {
    public ArchiveAddTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    @Override
    protected ArchiveSummary parse(String body, ResponseErrorCode code) throws JSONException {
        return ArchiveSummary.fromJson(body);
    }
}
