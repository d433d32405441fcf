// Stand-in for the vendor SDK's achievements client interface.
package com.huawei.hms.jos.games;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.achievement.Achievement;

import java.util.List;

public interface AchievementsClient {
    Task<List<Achievement>> getAchievementList(boolean forceReload);

    Task<Intent> getShowAchievementListIntent();

    void grow(String achievementId, int numSteps);

    Task<Boolean> growWithResult(String achievementId, int numSteps);

    void makeSteps(String achievementId, int numSteps);

    Task<Boolean> makeStepsWithResult(String achievementId, int numSteps);

    void reach(String achievementId);

    Task<Void> reachWithResult(String achievementId);

    void visualize(String achievementId);

    Task<Void> visualizeWithResult(String achievementId);
}
