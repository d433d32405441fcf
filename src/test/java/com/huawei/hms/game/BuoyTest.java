/*
 * Drives the floating buoy through its whole life under Robolectric. A local market service is
 * registered so that a bind to the market component is answered in-process, and the SDK is
 * initialised. The small buoy view is then looked up among the views the shadow window manager
 * holds. A click should open the big buoy in that service and hide the small one. Finishing the
 * big buoy should show the small one again, and releasing the SDK should take it off the window
 * manager. Every step idles the main looper before asserting, so work queued there has run.
 */
package com.huawei.hms.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.huawei.appmarket.component.buoycircle.impl.view.SmallBuoyView;
import com.huawei.gamebox.plugin.gameservice.service.LocalGameBuoyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class BuoyTest {
    /**
     * Scans the views the shadow window manager holds for this activity and returns the first
     * SmallBuoyView. It returns null when none is attached, and the final assertion after release
     * relies on that null.
     */
    private SmallBuoyView buoy(Activity activity) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view instanceof SmallBuoyView) {
                return (SmallBuoyView) view;
            }
        }
        return null;
    }

    @Test
    public void buoyIsShownOpenedIntoTheBigBuoyAndHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LocalGameBuoyService market = new LocalGameBuoyService();
        // Maps any bind to this component name onto the local service object, so the test can
        // later ask it whether the big buoy is shown.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
            new ComponentName("com.huawei.appmarket", "BuoyService"), market);

        GameSdkManager.getInstance().init(activity, "app1", "cp1", "Runner");
        shadowOf(Looper.getMainLooper()).idle();
        SmallBuoyView buoy = buoy(activity);
        assertEquals(View.VISIBLE, buoy.getVisibility());

        buoy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(market.isBigBuoyShown());
        assertEquals(View.GONE, buoy.getVisibility());

        FloatWindowManager.getInstance().finishBigBuoy(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(market.isBigBuoyShown());
        assertEquals(View.VISIBLE, buoy.getVisibility());

        GameSdkManager.getInstance().release();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, buoy(activity));
    }
}
