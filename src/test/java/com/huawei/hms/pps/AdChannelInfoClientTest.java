/*
 * Tests AdChannelInfoClient against a fake channel service bound through Robolectric. serve
 * installs a package and routes the CHANNEL_SERVICE action for that package to a stub returning
 * fixed JSON. It also makes binds invoke onServiceConnected during the bind call itself. The tests
 * check the parsed fields, that the connection is unbound afterwards, that the debug flag selects
 * the test package, and that unparseable JSON gives null.
 */
package com.huawei.hms.pps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import com.huawei.hms.pps.channel.IChannelService;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdChannelInfoClientTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Installs the service's package and binds its action to a service that answers json. */
    private void serve(String packageName, final String json) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        Intent intent = new Intent("com.huawei.android.hms.CHANNEL_SERVICE").setPackage(packageName);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(packageName, "ChannelService"), new IChannelService.Stub() {
                    @Override
                    public String getChannelInfo() {
                        return json;
                    }
                });
        // Without this, the connection callback would be queued on the looper instead of running
        // inside bindService.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
    }

    @Test
    public void channelInfoComesFromTheBoundServiceAndTheConnectionIsReleased() throws Exception {
        serve("com.huawei.hwid", "{\"channelInfo\":\"store-7\",\"installTimestamp\":1700000000000}");
        AdChannelInfoClient.Info info = AdChannelInfoClient.getAdChannelInfo(app);
        assertEquals("store-7", info.getChannelInfo());
        assertEquals(1700000000000L, info.getInstallTimestamp());
        // One unbound connection shows that the client released the binding it made.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void debugUsesTheTestPackageAndBadJsonGivesNull() throws Exception {
        // Only the test package is installed in this test. The debug call therefore finds the
        // service and returns null for the bad JSON, while the non-debug call finds no service and
        // throws IOException with "Service not found".
        serve("com.huawei.pps.hms.test", "not json");
        assertNull(AdChannelInfoClient.getAdChannelInfo(app, true));
        try {
            AdChannelInfoClient.getAdChannelInfo(app, false);
            fail("no service package installed");
        } catch (IOException e) {
            assertEquals("Service not found", e.getMessage());
        }
    }
}
