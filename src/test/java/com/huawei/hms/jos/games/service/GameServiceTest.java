/*
 * Checks how GameService's binder treats notices depending on the calling uid. The test installs
 * the core package, maps uid 4321 to it, and sets that as the calling uid before binding. From
 * that caller, trial duration bundles reach GameTrialService, a display name becomes a toast, and
 * an unlocked achievement appears as a notice view in the activity's window. Once the calling uid
 * is switched to the test's own process, a further toast request is ignored.
 */
package com.huawei.hms.jos.games.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.game.AchievementNoticeView;
import com.huawei.hms.jos.IGameService;
import com.huawei.hms.jos.games.achievement.AchievementsClientImpl;
import com.huawei.hms.jos.games.player.GameTrialService;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class GameServiceTest {
    @Test
    public void noticesFromTheCoreAreShownAndOthersIgnored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The client is built only for its side effect, and its reference is not kept.
        new AchievementsClientImpl(activity, new AuthHuaweiId("notice-ann", "Ann"));
        PackageInfo core = new PackageInfo();
        core.packageName = "com.huawei.hwid";
        shadowOf(activity.getPackageManager()).installPackage(core);
        shadowOf(activity.getPackageManager()).setNameForUid(4321, "com.huawei.hwid");
        ShadowBinder.setCallingUid(4321);
        IGameService service = (IGameService) Robolectric.buildService(GameService.class).create().get()
            .onBind(new Intent());

        Bundle trial = new Bundle();
        trial.putLong("duration", 60);
        service.notifyDurationMessage(trial);
        // assertSame shows that the same Bundle object is stored, not a copy.
        assertSame(trial, GameTrialService.getInstance().getDurationMessage());
        service.showDisplayName("Ann");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann", ShadowToast.getTextOfLatestToast());

        // The notice text is found by the resource name achievement_finish_text inside the top
        // notice view. If no AchievementNoticeView was added, text stays null and the assertion
        // fails with a NullPointerException.
        service.showUnlockAchievement("a1", "First run");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        TextView text = null;
        for (View view : windows.getViews()) {
            if (view instanceof AchievementNoticeView) {
                text = (TextView) ((AchievementNoticeView) view).getTopNoticeView().findViewById(
                    activity.getResources().getIdentifier("achievement_finish_text", "id", activity.getPackageName()));
            }
        }
        assertEquals("Achievement unlocked: First run", text.getText().toString());

        // With the caller now the test process itself, the request for another name is dropped, so
        // the latest toast still shows the earlier name.
        ShadowBinder.setCallingUid(Process.myUid());
        service.showDisplayName("Eve");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann", ShadowToast.getTextOfLatestToast());
    }
}
