/*
 * Displays one achievement banner at a time as its own window over an activity. show() checks the
 * activity, removes any notice still held and builds layout params and a new
 * AchievementNoticeView. It then posts addView to the main looper, and the posted runnable adds
 * the window only if that view is still the current one, then starts the slide-in. The slide-in's
 * end schedules hideAchievementNotice two seconds later. The slide-out's end marks the view GONE
 * and calls removeAchievementNotice, which detaches the window and clears the shared field. The
 * current notice and the last orientation are the only state carried between calls.
 */
package com.huawei.hms.game;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.huawei.hms.support.log.HMSLog;

/**
 * Shows one achievement notice in its own window: it slides in from the left, stays 2 seconds,
 * slides out, and the window is removed. A new notice replaces a visible one.
 */
public class AchievementFinishNotice {
    /**
     * Created eagerly. Every callback goes through getInstance(), so all notices share one
     * achievementNotice and one wasPortrait.
     */
    private static AchievementFinishNotice instance = new AchievementFinishNotice();
    /**
     * The notice window that is added or waiting to be added, or null when there is none. The
     * runnable in show() compares it by identity, so replacing it cancels an add that has not run
     * yet.
     */
    private AchievementNoticeView achievementNotice;
    /**
     * Whether the previous notice was shown in portrait; it picks the next notice's y offset.
     */
    private boolean wasPortrait;

    /**
     * A no-op AnimationListener, so the anonymous listeners below only need to override
     * onAnimationEnd.
     */
    public class SimpleAnimationListener implements Animation.AnimationListener {
        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Below API 26, or for a non-activity context, the toast window type is used; an activity on
     * API 26+ gets an application window. Both wrap content and never take focus.
     */
    private WindowManager.LayoutParams createLayoutParams(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSPARENT);
        }
        if (!(context instanceof Activity)) {
            return new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_TOAST,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSPARENT);
        }
        // Unlike the toast branches, this one leaves out FLAG_NOT_TOUCH_MODAL and asks for a
        // TRANSLUCENT pixel format.
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
    }

    public static AchievementFinishNotice getInstance() {
        return instance;
    }

    /**
     * Slides the view out over 500 ms, then tears down the window. The context is only passed on
     * to removeAchievementNotice.
     */
    private void hideAchievementNotice(final Context context, final View view) {
        // Skipped when already GONE, so a notice is hidden and its window removed only once.
        if (view != null && view.getVisibility() != View.GONE) {
            HMSLog.i("AchievementFinishNotice", "hideAchievementNotice start.");
            // Moves from its place to one full width left.
            TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            mHiddenAction.setDuration(500);
            mHiddenAction.setInterpolator(new AccelerateInterpolator());
            mHiddenAction.setAnimationListener(new SimpleAnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                    // Goes through the singleton, so it removes whatever achievementNotice holds
                    // when the animation ends.
                    AchievementFinishNotice.getInstance().removeAchievementNotice(context);
                }
            });
            view.startAnimation(mHiddenAction);
        }
    }

    /**
     * The reference is cleared in finally so a failed removeView leaves no stale notice.
     */
    private void removeAchievementNotice(Context context) {
        // A null context or no current notice makes this do nothing, so a second call changes
        // nothing.
        if (context != null && this.achievementNotice != null) {
            try {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                // getParent() stays null until the posted addView has run, so a notice whose add
                // never ran is only forgotten, not removed from the window manager.
                if (windowManager != null && this.achievementNotice.getParent() != null) {
                    windowManager.removeView(this.achievementNotice);
                }
            } finally {
                this.achievementNotice = null;
            }
        }
    }

    /**
     * Slides the view in from one full width to the left over 500 ms. A null context or view
     * starts nothing, so no hide is ever scheduled for it.
     */
    private void showAchievementNotice(final Context context, final View view) {
        if (context != null && view != null) {
            HMSLog.i("AchievementFinishNotice", "showAchievementNotice start.");
            TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            mShowAction.setDuration(500);
            mShowAction.setInterpolator(new AccelerateInterpolator());
            // Hides the notice again 2 seconds after it has slid in.
            mShowAction.setAnimationListener(new SimpleAnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    // This Handler uses the looper of the thread running the animation callback.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            AchievementFinishNotice.this.hideAchievementNotice(context, view);
                        }
                    }, 2000);
                }
            });
            view.startAnimation(mShowAction);
        }
    }

    /**
     * Needs a live activity; the name is formatted into the notice text by AchievementNoticeView.
     */
    public void show(final Activity activity, String achievementName) {
        boolean isPortrait = true;
        // A missing name shows as empty text rather than aborting.
        if (TextUtils.isEmpty(achievementName)) {
            HMSLog.e("AchievementFinishNotice", "achievementName is null");
            achievementName = "";
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            HMSLog.e("AchievementFinishNotice", "activity is invalid");
            return;
        }
        // Only one notice exists at a time: the old window is removed and the field is cleared
        // before a new view is built.
        if (this.achievementNotice != null) {
            HMSLog.e("AchievementFinishNotice", "achievementNotice is not null");
            removeAchievementNotice(activity);
        }
        try {
            final android.view.WindowManager.LayoutParams params = createLayoutParams(activity);
            this.achievementNotice = new AchievementNoticeView(activity, achievementName);
            params.gravity = Gravity.START | Gravity.TOP;
            // Inset 8 dp from the start edge. For example, y is 24 dp when the previous call saw
            // landscape and 32 dp when it saw portrait.
            params.x = GameSdkUtil.dpToPx(activity, 8.0f);
            params.y = GameSdkUtil.dpToPx(activity, 24.0f);
            // Uses the orientation stored by the previous call, so the first notice always uses
            // 24.
            if (this.wasPortrait) {
                params.y = GameSdkUtil.dpToPx(activity, 32.0f);
            }
            // Any orientation other than portrait, such as landscape or undefined, counts as not
            // portrait.
            if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                isPortrait = false;
            }
            // Stored only for the next call, because this call's offset was already chosen above.
            this.wasPortrait = isPortrait;
            final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            // The inner view is the one animated, not the window root, so the window stays where
            // params put it while its content slides.
            final View topNoticeView = this.achievementNotice.getTopNoticeView();
            // Captured locally so the runnable can tell whether a later show() or a removal
            // replaced this notice before it ran.
            final AchievementNoticeView notice = this.achievementNotice;
            // addView runs later on the main looper, so its exceptions are not caught below.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    // If another show() or a removal ran first, the field no longer matches and
                    // this notice is never added.
                    if (windowManager != null && notice == AchievementFinishNotice.this.achievementNotice) {
                        windowManager.addView(notice, params);
                        AchievementFinishNotice.this.showAchievementNotice(activity, topNoticeView);
                    }
                }
            });
        } catch (Throwable th) {
            HMSLog.e("AchievementFinishNotice", "show Async achievementNotice exception");
            // No add has happened yet on any path that reaches here, so the removal at most clears
            // the field.
            if (this.achievementNotice != null) {
                this.achievementNotice.setVisibility(View.GONE);
            }
            removeAchievementNotice(activity);
        }
    }
}
