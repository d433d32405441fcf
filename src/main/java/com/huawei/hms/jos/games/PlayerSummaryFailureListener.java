/*
 * Branch of parseSummary where the player was found but the local game summary lookup failed. It
 * ignores the exception and completes the summary with the player and no game summary.
 */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.jos.games.player.Player;

class PlayerSummaryFailureListener implements OnFailureListener {
    final ParsePlayerSuccessListener parseListener;
    final Player player;

    PlayerSummaryFailureListener(ParsePlayerSuccessListener parseListener, Player player) {
        this.parseListener = parseListener;
        this.player = player;
    }

    @Override
    public void onFailure(Exception e) {
        parseListener.archivesClient.setSummaryResult(parseListener.source, player, null, parseListener.bundle);
    }
}
