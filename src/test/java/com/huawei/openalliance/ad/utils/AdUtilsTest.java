/*
 * Checks two utilities under Robolectric. The first is a permission check that needs both the
 * manifest grant and an app op that isn't set to ignored. The second is a properties cache that
 * reads a JSON object from shared preferences and writes changes back through AsyncExec. Both
 * tests use the one Robolectric application, and the cache test waits on the async executor before
 * reading the stored string.
 */
package com.huawei.openalliance.ad.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void permissionNeedsTheGrantAndAnAllowedAppOp() {
        // Before any grant the camera permission reads as not held, and an empty permission name
        // is never held.
        assertFalse(PermissionUtil.hasPermission(app, Manifest.permission.CAMERA));
        assertFalse(PermissionUtil.hasPermission(app, ""));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
        assertTrue(PermissionUtil.hasPermission(app, Manifest.permission.CAMERA));
        assertTrue(PermissionUtil.hasPermission(app, Manifest.permission.INTERNET));
        // The grant alone is not enough: once the camera app op is set to ignored for this uid and
        // package, the check fails again while the grant still stands.
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_CAMERA, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(PermissionUtil.hasPermission(app, Manifest.permission.CAMERA));
    }

    @Test
    public void propertiesCacheLoadsAndSavesTheSwitchAsJson() throws Exception {
        // Seeds the preference file the cache reads, with the switch true, before the cache is
        // got, so its load sees that value.
        SharedPreferences prefs = app.getSharedPreferences("hiad_sp_properties_cache", Context.MODE_PRIVATE);
        prefs.edit().putString("cache_data", "{\"baseLocationSwitch\":true}").commit();
        PropertiesCache cache = PropertiesCache.getInstance(app);
        assertTrue(cache.getBaseLocationSwitch());
        cache.setBaseLocationSwitch(false);
        assertFalse(cache.getBaseLocationSwitch());
        // Queues a countdown on the same async executor and waits up to five seconds for it. The
        // test relies on the write from setBaseLocationSwitch being queued ahead of it, so the
        // string read below is the saved one.
        CountDownLatch saved = new CountDownLatch(1);
        AsyncExec.runAsync(saved::countDown);
        assertTrue(saved.await(5, TimeUnit.SECONDS));
        assertEquals("{\"baseLocationSwitch\":false}", prefs.getString("cache_data", null));
    }
}
