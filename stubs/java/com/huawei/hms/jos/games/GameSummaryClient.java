// Stand-in for the vendor SDK's game summary client interface.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.gamesummary.GameSummary;

public interface GameSummaryClient {
    Task<GameSummary> getGameSummary();

    Task<GameSummary> getLocalGameSummary();
}
