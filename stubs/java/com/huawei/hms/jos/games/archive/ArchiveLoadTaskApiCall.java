// Stand-in for the vendor SDK's archive list call: the summaries of the player's archives.
package com.huawei.hms.jos.games.archive;

import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.jos.games.GameTaskApiCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ArchiveLoadTaskApiCall extends GameTaskApiCall<List<ArchiveSummary>> {
    public ArchiveLoadTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    @Override
    protected List<ArchiveSummary> parse(String body, ResponseErrorCode code) throws JSONException {
        JSONArray array = new JSONArray(body);
        List<ArchiveSummary> summaries = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            summaries.add(ArchiveSummary.fromJson(array.getString(i)));
        }
        return summaries;
    }
}
