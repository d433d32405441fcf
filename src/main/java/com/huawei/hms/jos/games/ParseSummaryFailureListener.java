/*
 * Second stage of parseSummary when the current player lookup fails. The exception is dropped and
 * a local game summary lookup runs anyway, finishing through LocalSummarySuccessListener or
 * LocalSummaryFailureListener with no player. Its fields are the state those two listeners read.
 */
package com.huawei.hms.jos.games;

import android.os.Bundle;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.jos.games.archive.ArchiveSummary;
import com.huawei.hms.jos.games.gamesummary.GameSummaryClientImpl;

class ParseSummaryFailureListener implements OnFailureListener {
    final ArchivesClientImpl archivesClient;
    final TaskCompletionSource source;
    final Bundle bundle;

    ParseSummaryFailureListener(ArchivesClientImpl archivesClient, TaskCompletionSource<ArchiveSummary> source,
                                Bundle data) {
        this.archivesClient = archivesClient;
        this.source = source;
        this.bundle = data;
    }

    @Override
    public void onFailure(Exception e) {
        // The player failure is not passed on; the chain continues so a summary can still be built
        // without a player.
        new GameSummaryClientImpl(archivesClient.activity, archivesClient.authHuaweiId).getLocalGameSummary()
            .addOnSuccessListener(new LocalSummarySuccessListener(this))
            .addOnFailureListener(new LocalSummaryFailureListener(this));
    }
}
