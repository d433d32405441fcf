/*
 * Handles a successful local game summary lookup after the player lookup failed. It completes the
 * parseSummary result with that game summary and no player, reaching the client, source and bundle
 * through its ParseSummaryFailureListener.
 */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.jos.games.gamesummary.GameSummary;

class LocalSummarySuccessListener implements OnSuccessListener<GameSummary> {
    final ParseSummaryFailureListener parseListener;

    LocalSummarySuccessListener(ParseSummaryFailureListener parseListener) {
        this.parseListener = parseListener;
    }

    @Override
    public void onSuccess(GameSummary gameSummary) {
        parseListener.archivesClient.setSummaryResult(parseListener.source, null, gameSummary, parseListener.bundle);
    }
}
