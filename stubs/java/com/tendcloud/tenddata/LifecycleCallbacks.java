// Stand-in for the analytics SDK's activity lifecycle hook: page start on resume, page end on pause, session end when no activity is left started.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Message;

public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0 && SdkState.sessionState == 2) {
            SessionStarter.start();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PageTracker.onPageStart(activity, ServiceType.APP);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PageTracker.onPageEnd(activity, ServiceType.APP);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            Message.obtain(AnalyticsFacade.getPauseHandler(), 0, ServiceType.APP).sendToTarget();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
