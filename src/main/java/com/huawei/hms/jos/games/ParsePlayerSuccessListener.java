/*
 * Second stage of parseSummary once the current player is found. It starts a local game summary
 * lookup and hands the player to PlayerSummarySuccessListener or PlayerSummaryFailureListener,
 * both of which finish through setSummaryResult. The client, source and bundle are kept here so
 * those listeners can reach them.
 */
package com.huawei.hms.jos.games;

import android.os.Bundle;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.jos.games.archive.ArchiveSummary;
import com.huawei.hms.jos.games.gamesummary.GameSummaryClientImpl;
import com.huawei.hms.jos.games.player.Player;

class ParsePlayerSuccessListener implements OnSuccessListener<Player> {
    final ArchivesClientImpl archivesClient;
    /**
     * Raw type, but it always holds the ArchiveSummary source created by parseSummary.
     */
    final TaskCompletionSource source;
    final Bundle bundle;

    ParsePlayerSuccessListener(ArchivesClientImpl archivesClient, TaskCompletionSource<ArchiveSummary> source,
                               Bundle data) {
        this.archivesClient = archivesClient;
        this.source = source;
        this.bundle = data;
    }

    @Override
    public void onSuccess(final Player player) {
        // Uses the client's activity and account, the same ones parseSummary used for the player
        // lookup.
        new GameSummaryClientImpl(archivesClient.activity, archivesClient.authHuaweiId).getLocalGameSummary()
            .addOnSuccessListener(new PlayerSummarySuccessListener(this, player))
            .addOnFailureListener(new PlayerSummaryFailureListener(this, player));
    }
}
