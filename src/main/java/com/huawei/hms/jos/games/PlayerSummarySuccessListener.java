/*
 * Branch of parseSummary where both lookups succeed. The player carried over from
 * ParsePlayerSuccessListener and the loaded game summary both go to setSummaryResult, the most
 * complete input the chain can give.
 */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.jos.games.gamesummary.GameSummary;
import com.huawei.hms.jos.games.player.Player;

class PlayerSummarySuccessListener implements OnSuccessListener<GameSummary> {
    final ParsePlayerSuccessListener parseListener;
    final Player player;

    PlayerSummarySuccessListener(ParsePlayerSuccessListener parseListener, Player player) {
        this.parseListener = parseListener;
        this.player = player;
    }

    @Override
    public void onSuccess(GameSummary gameSummary) {
        parseListener.archivesClient.setSummaryResult(parseListener.source, player, gameSummary, parseListener.bundle);
    }
}
