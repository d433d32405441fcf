// Stand-in for the vendor SDK's tracker of the game's current activity, fed by the activity lifecycle once an activity is known.
package com.huawei.hms.game;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class GameActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final GameActivityManager INSTANCE = new GameActivityManager();
    private WeakReference<Activity> current = new WeakReference<>(null);
    private Application application;

    public static GameActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void track(Activity activity) {
        current = new WeakReference<>(activity);
        if (application != activity.getApplication()) {
            application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public synchronized Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
