/*
 * Bound service that lets one expected package push game UI events into the app: trial duration
 * data, a login notice with the player's display name, and an achievement-unlocked notice. Each
 * binder method first resolves the caller's package from its uid and acts only when it equals the
 * package name from HmsPackageNameUtil; otherwise it logs and returns. The login notice waits on
 * the main thread for a usable current activity, and counts its attempts in the shared retryCount
 * field.
 */
package com.huawei.hms.jos.games.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.game.AchievementFinishNotice;
import com.huawei.hms.game.GameActivityManager;
import com.huawei.hms.game.HmsPackageNameUtil;
import com.huawei.hms.jos.IGameService;
import com.huawei.hms.jos.games.player.GameTrialService;
import com.huawei.hms.support.api.game.ui.topnotice.TopNoticeService;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.StringUtil;

public class GameService extends Service {
    private static final String TAG = "GameService";

    // Number of attempts made to find a valid activity for the login notice
    private int retryCount;

    /**
     * Single stub instance returned for every bind, so all clients reach the same binder and the
     * same caller checks.
     */
    GameServiceBinder binder = new GameServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Each method repeats the same gate: an empty expected package name logs an error, a different
     * caller logs its package name at info level, and only a match does the work.
     */
    private class GameServiceBinder extends IGameService.Stub {
        @Override // com.huawei.hms.jos.IGameService
        public void notifyDurationMessage(Bundle durationMessage) {
            // getNameForUid maps the uid of the process making this call to a package name; a null
            // result simply fails the equals check below.
            String callingPackageName = GameService.this.getApplicationContext().getPackageManager().getNameForUid(Binder.getCallingUid());
            String hmsPackageName_Jos = HmsPackageNameUtil.getHmsPackageName(GameService.this.getApplicationContext());
            if (!TextUtils.isEmpty(hmsPackageName_Jos)) {
                if (hmsPackageName_Jos.equals(callingPackageName)) {
                    // Null and empty bundles are rejected here, so the trial service is only
                    // started with content.
                    if (durationMessage == null || durationMessage.isEmpty()) {
                        HMSLog.w(GameService.TAG, "duration message is empty");
                    } else {
                        GameTrialService.getInstance().startGameTrial(durationMessage);
                    }
                } else {
                    HMSLog.i(GameService.TAG, "calling packageName:" + callingPackageName);
                }
            } else {
                HMSLog.e(GameService.TAG, "hmsPackageName is null.");
            }
        }

        @Override // com.huawei.hms.jos.IGameService
        public void showDisplayName(String displayName) {
            String callingPackageName = GameService.this.getApplicationContext().getPackageManager().getNameForUid(Binder.getCallingUid());
            String hmsPackageName_Jos = HmsPackageNameUtil.getHmsPackageName(GameService.this.getApplicationContext());
            if (!TextUtils.isEmpty(hmsPackageName_Jos)) {
                if (hmsPackageName_Jos.equals(callingPackageName)) {
                    HMSLog.i(GameService.TAG, "start show displayName");
                    // Resetting the shared counter gives each new request a fresh retry budget.
                    GameService.this.retryCount = 0;
                    // Handler bound to the main looper, so the activity lookup and the notice run
                    // on the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Worked timing: the first run is immediate; each run that finds no
                            // valid activity reposts itself after 100 ms and counts one attempt.
                            // After five failures (at 0 to 400 ms), the run at about 500 ms sees
                            // retryCount 5 and stops without showing anything.
                            if (GameService.this.retryCount < 5) {
                                Activity activity = GameActivityManager.getInstance().getCurrentActivity();
                                if (!GameService.this.isActivityValid(activity)) {
                                    handler.postDelayed(this, 100L);
                                    GameService.this.retryCount++;
                                    return;
                                }
                                TopNoticeService.getInstance().showLoginNotice(activity, displayName);
                                // Drops any still-queued copy of this runnable so no later run
                                // shows the notice again.
                                handler.removeCallbacks(this);
                                return;
                            }
                            handler.removeCallbacks(this);
                        }
                    });
                    return;
                }
                HMSLog.i(GameService.TAG, "calling packageName:" + callingPackageName);
                return;
            }
            HMSLog.e(GameService.TAG, "hmsPackageName is null.");
        }

        @Override // com.huawei.hms.jos.IGameService
        public void showUnlockAchievement(String achievementId, String achievementName) {
            String callingPackageName = GameService.this.getApplicationContext().getPackageManager().getNameForUid(Binder.getCallingUid());
            String hmsPackageName_Jos = HmsPackageNameUtil.getHmsPackageName(GameService.this.getApplicationContext());
            if (!TextUtils.isEmpty(hmsPackageName_Jos)) {
                if (hmsPackageName_Jos.equals(callingPackageName)) {
                    // Passes the current activity without the validity check used for the login
                    // notice; only achievementName is used.
                    AchievementFinishNotice.getInstance().show(GameActivityManager.getInstance().getCurrentActivity(), achievementName);
                    return;
                }
                HMSLog.i(GameService.TAG, "calling packageName:" + callingPackageName);
                return;
            }
            HMSLog.e(GameService.TAG, "hmsPackageName is null.");
        }
    }

    /**
     * Treats null, destroyed or finishing activities as unusable, and logs the outcome with
     * StringUtil.objDesc rather than the object itself.
     */
    private boolean isActivityValid(Activity activity) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            HMSLog.e(TAG, "activity is invalid: " + StringUtil.objDesc(activity));
            return false;
        }
        HMSLog.i(TAG, "activity is valid: " + StringUtil.objDesc(activity));
        return true;
    }
}
