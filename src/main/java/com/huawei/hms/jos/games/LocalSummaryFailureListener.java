/*
 * Last branch of the parseSummary chain, reached when both the player lookup and the local game
 * summary lookup fail: it completes the summary with neither a player nor a game summary.
 */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.OnFailureListener;

class LocalSummaryFailureListener implements OnFailureListener {
    final ParseSummaryFailureListener parseListener;

    LocalSummaryFailureListener(ParseSummaryFailureListener parseListener) {
        this.parseListener = parseListener;
    }

    @Override
    public void onFailure(Exception e) {
        parseListener.archivesClient.setSummaryResult(parseListener.source, null, null, parseListener.bundle);
    }
}
