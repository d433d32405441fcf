/*
 * Robolectric tests for the ad SDK's reporting and helper classes. Most tests note how many remote
 * calls RemoteCaller has recorded, run the code under test, wait for AsyncExec's background work,
 * and then check only the calls added since that index. CONTENT, parsed once from JSON, supplies
 * the content id, ad type and delay figures that the reports are checked against.
 */
package com.huawei.hms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.WindowManager;
import com.huawei.openalliance.ad.beans.metadata.DelayInfo;
import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.ipc.RemoteCaller;
import com.huawei.openalliance.ad.utils.AsyncExec;
import com.huawei.openalliance.ad.utils.JsonUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric supplies the Android classes, the main looper and the application context these
 * tests use.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * The Robolectric application context, passed to every component under test.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The values contentId c7, adType 3 and the three delay costs 40, 25 and 5 reappear in the
     * assertions below.
     */
    private static final AdContentData CONTENT = JsonUtil.fromJson("{\"contentId\":\"c7\",\"adType\":3,"
            + "\"delayInfo\":{\"serverCost\":40,\"networkCost\":25,\"parseCost\":5}}", AdContentData.class);

    private static List<RemoteCaller.Call> calls() {
        // The recorded list is shared by all tests, so each test counts from its own starting
        // index and not from zero.
        return RemoteCaller.getInstance(null).getCalls();
    }

    /** The calls sent since index from, once the background tasks before now have run. */
    private static List<RemoteCaller.Call> sentSince(int from) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch task is queued after the work under test, so once it has run, the earlier
        // background tasks are taken as done; the wait fails after 5 seconds.
        AsyncExec.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        List<RemoteCaller.Call> all = calls();
        // subList is a view on the recorded list, so a caller that sorts it copies it first.
        return all.subList(from, all.size());
    }

    @Test
    public void loadAdReportIsSentWithItsFieldsAndSkippedWhenSuppressedOrNotInThePast() throws Exception {
        int before = calls().size();
        // Backdated 250 ms so the reported cost must be at least 250.
        long start = System.currentTimeMillis() - 250;
        // A negative slot size: the test expects this call to send nothing.
        EventReporter.reportLoadAd(ctx, -2, "r0", 1, CONTENT, start, new DelayInfo());
        // A start time a minute in the future, also expected to send nothing.
        EventReporter.reportLoadAd(ctx, 2, "r0", 1, CONTENT, System.currentTimeMillis() + 60000, new DelayInfo());
        // The only call expected to be sent, carrying requestId req-1 and 3 requested slots.
        EventReporter.reportLoadAd(ctx, 2, "req-1", 3, CONTENT, start, new DelayInfo());
        List<RemoteCaller.Call> sent = sentSince(before);
        assertEquals(1, sent.size());
        assertEquals("apistatistics", sent.get(0).method);
        JSONObject req = new JSONObject(sent.get(0).content);
        assertEquals("loadAd", req.getString("apiName"));
        assertEquals("req-1", req.getString("requestId"));
        assertEquals(3, req.getInt("totalReqSlot"));
        assertEquals(2, req.getInt("slotSize"));
        assertTrue(req.getLong("cost") >= 250);
        JSONObject delay = req.getJSONObject("delayInfo");
        // The delay section repeats the top-level cost and adds the ad type, the content id list
        // and the parsed server, network and parse costs.
        assertEquals(req.getLong("cost"), delay.getLong("cost"));
        assertEquals(3, delay.getInt("adType"));
        assertEquals("[\"c7\"]", delay.getJSONArray("contentIds").toString());
        assertEquals(40, delay.getLong("serverCost"));
        assertEquals(25, delay.getLong("networkCost"));
        assertEquals(5, delay.getLong("parseCost"));
    }

    @Test
    public void playbackReportsProgressAndEnd() throws Exception {
        // The anonymous subclass supplies only the content id; context and contentData are set on
        // the fields directly.
        PlaybackEventReporter<Payload> reporter = new PlaybackEventReporter<Payload>() {
            @Override
            protected String getContentId() {
                return "c7";
            }
        };
        reporter.context = ctx;
        reporter.contentData = CONTENT;
        int before = calls().size();
        // Two progress calls yet only one rptPlayProgress call is expected, with remaining times
        // of 20000 and 25000.
        reporter.reportPlayProgress(0, 5000, 30000);
        reporter.reportPlayProgress(10000, 5000, 30000);
        // The end report is compared as an exact JSON string, so both the key names and their
        // order matter.
        reporter.reportPlayEnd(30000, 29000, 30000, 31000);
        List<RemoteCaller.Call> sent = new ArrayList<>(sentSince(before));
        assertEquals(2, sent.size());
        // the end is sent on the calling thread, the progress in the background: in either order
        sent.sort((a, b) -> a.method.compareTo(b.method));
        // After the sort by method name, rptAdEvent comes before rptPlayProgress, which fixes the
        // indexes used below.
        assertEquals("rptAdEvent", sent.get(0).method);
        assertEquals("{\"type\":\"playEnd\",\"contentId\":\"c7\",\"duration\":30000,\"played\":29000,"
                + "\"fill\":30000,\"video\":31000}", sent.get(0).content);
        assertEquals("rptPlayProgress", sent.get(1).method);
        JSONObject progress = new JSONObject(sent.get(1).content);
        assertEquals("c7", progress.getString("adId"));
        assertEquals(20000, progress.getLong("remainTime"));
        assertEquals(25000, progress.getLong("contentRemainTime"));
    }

    @Test
    public void sdkConfigKeepsTheAppIdAndItsOptionsFillWhatARequestLeavesUnset() {
        // init stores the app id, and setRequestOptions stores the defaults that later requests
        // are filled from.
        AdSdkConfig.init(ctx, "app-9");
        assertEquals("app-9", AdSdkConfig.getAppId());
        AdSdkConfig.setRequestOptions(new RequestOptions.Builder().setAppLang("de").setConsent("yes")
                .setTagForChildProtection(1).build());
        RequestOptions filled = RequestOptionsUtil.fillWithDefaults(
                new RequestOptions.Builder().setTagForChildProtection(0).setConsent("").build());
        assertEquals("de", filled.getAppLang());
        assertEquals("yes", filled.getConsent());
        assertEquals(Integer.valueOf(0), filled.getTagForChildProtection());
    }

    @Test
    public void freshnessCheckPassesUntilTheValidTime() {
        AdContext adContext = AdContext.getInstance(ctx);
        // Valid a minute ahead passes, and one millisecond in the past fails. AdContext is a
        // shared instance, so the last valid time set here stays for later users.
        adContext.setValidTime(System.currentTimeMillis() + 60000);
        assertTrue(new FreshnessCheck(ctx).check());
        adContext.setValidTime(System.currentTimeMillis() - 1);
        assertFalse(new FreshnessCheck(ctx).check());
    }

    @Test
    public void processorChainHandsOnToTheNextAndFailsAtTheEnd() {
        final List<String> log = new ArrayList<>();
        // A local processor that either reports success or passes on through dispatch, logging
        // each call so the order can be checked.
        class Step extends AdProcessor {
            private final boolean handles;

            Step(boolean handles) {
                super(ctx);
                this.handles = handles;
            }

            @Override
            public void process(AppInfo app, AdContentData content, long startTime) {
                log.add("step " + handles);
                if (handles) {
                    notifySuccess(app);
                } else {
                    dispatch(app, content, startTime);
                }
            }
        }
        final AppInfo app = new AppInfo();
        AdProcessor.ProcessorListener listener = new AdProcessor.ProcessorListener() {
            @Override
            public void onSuccess(AppInfo a) {
                log.add("success " + (a == app));
            }

            @Override
            public void onFailure(AppInfo a) {
                log.add("failure " + (a == app));
            }
        };
        Step first = new Step(false);
        first.setNext(new Step(true));
        // The listener is set only on the first step, yet the success raised by the second step
        // reaches it.
        first.setListener(listener);
        first.process(app, CONTENT, 0);
        assertEquals("[step false, step true, success true]", log.toString());
        log.clear();
        // A lone step that passes on with no next step ends in onFailure with the same app.
        Step alone = new Step(false);
        alone.setListener(listener);
        alone.process(app, CONTENT, 0);
        assertEquals("[step false, failure true]", log.toString());
    }

    @Test
    public void dialogReportsConfirmCancelAndDismissal() {
        // setup() takes the activity through create, start and resume so dialogs can be shown on
        // it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> got = new ArrayList<>();
        DialogHelper.DialogCallback callback = new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                got.add("confirm");
            }

            @Override
            public void onCancel2() {
                got.add("cancel");
            }
        };
        ((AlertDialog) DialogHelper.showDialog(activity, "Title", "Msg", "OK", "No", callback))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((AlertDialog) DialogHelper.showDialog(activity, "Title", "Msg", "OK", "No", callback))
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A plain cancel of a dialog with no title is also reported to onCancel2, which makes two
        // cancels in all.
        DialogHelper.showDialog(activity, null, "Msg", "OK", "No", callback).cancel();
        // Runs the pending main-looper messages so the click and cancel callbacks arrive before
        // the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[confirm, cancel, cancel]", got.toString());

        // Shown from the application context with no title, message or callback. Its window must
        // use the overlay type, and clicking OK with a null callback must not throw.
        AlertDialog overlay = (AlertDialog) DialogHelper.showDialog(ctx, null, null, "OK", "No", null);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, overlay.getWindow().getAttributes().type);
        overlay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationActionsActivateOrDeleteTheContent() throws Exception {
        int before = calls().size();
        // Activation with null app info, then with app info, then deletion without and with
        // content; three calls are expected, so deleting with null content sends nothing.
        new AppNotificationActivateAction().execute(ctx, null, CONTENT, 5);
        new AppNotificationActivateAction().execute(ctx, new AppInfo(), CONTENT, 5);
        new AppNotificationDeleteAction().execute(ctx, null, null, 5);
        new AppNotificationDeleteAction().execute(ctx, null, CONTENT, 5);
        List<RemoteCaller.Call> sent = sentSince(before);
        assertEquals(3, sent.size());
        assertEquals("activateApp", sent.get(0).method);
        // With no app info the action sends activateApp with flag false, and with app info it
        // sends appNotificationActivated carrying the bare content id.
        assertEquals("{\"contentId\":\"c7\",\"requestCode\":5,\"flag\":false}", sent.get(0).content);
        assertEquals("appNotificationActivated", sent.get(1).method);
        assertEquals("c7", sent.get(1).content);
        assertEquals("appNotificationDeleted", sent.get(2).method);
        assertEquals("c7", sent.get(2).content);
    }
}
