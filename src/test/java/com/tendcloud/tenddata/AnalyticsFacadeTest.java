/*
 * Tests AnalyticsFacade under Robolectric. Each init, event, page view and order becomes an
 * EventPayload whose paraMap EventDispatcher keeps in its posted list. Work passes first through
 * CommonUtils.execute and then through the facade's processing handler, so postedSince waits on
 * both before reading. The static initialized flag is reset before each test, but the posted list
 * keeps growing, so each test counts from the size it saw first.
 */
package com.tendcloud.tenddata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsFacadeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private final AnalyticsFacade facade = new AnalyticsFacade();

    @Before
    public void notYetInitialized() {
        // initialized is static, so it is reset here to give every test an uninitialized facade.
        AnalyticsFacade.initialized = false;
    }

    /** The payloads dispatched since index from, once the work queued before now has run. */
    private static List<AnalyticsFacade.EventPayload> postedSince(int from) throws InterruptedException {
        // Waits for a marker task, first on CommonUtils.execute and then on the processing
        // handler, so that work queued earlier on each has had its turn. Only then is the posted
        // list read.
        CountDownLatch ran = new CountDownLatch(1);
        CommonUtils.execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        CountDownLatch dispatched = new CountDownLatch(1);
        AnalyticsFacade.getProcessingHandler().post(dispatched::countDown);
        assertTrue(dispatched.await(5, TimeUnit.SECONDS));
        List<AnalyticsFacade.EventPayload> all = EventDispatcher.getInstance().getPosted();
        // subList is a view on the dispatcher's list, and it is read right away.
        return all.subList(from, all.size());
    }

    private void initFromMetaData() {
        // Grants INTERNET and puts TD_APP_ID, with spaces around it, and TD_CHANNEL_ID into the
        // manifest meta-data. The call's arguments differ from these, so the payload shows which
        // source was used.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        Bundle meta = new Bundle();
        meta.putString("TD_APP_ID", " app-1 ");
        meta.putString("TD_CHANNEL_ID", "store");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = meta;
        facade.initWithChannel(app, "arg-app", "arg-channel", ServiceType.APP);
    }

    @Test
    public void initTakesAppIdAndChannelFromTheManifestMetaData() throws Exception {
        int before = postedSince(0).size();
        initFromMetaData();
        assertTrue(AnalyticsFacade.initialized);
        Map<String, Object> init = postedSince(before).get(0).paraMap;
        assertEquals(1, init.get("apiType"));
        assertEquals("init", init.get("action"));
        // The meta-data wins over the arguments, and the app id is trimmed from " app-1 " to
        // app-1.
        assertEquals("app-1", init.get("appId"));
        assertEquals("store", init.get("channelId"));
        assertEquals(ServiceType.APP, init.get("service"));
        assertEquals("store", facade.getChannel(app, ServiceType.APP));
        assertSame(app, facade.getContext());
    }

    @Test
    public void initIsRefusedWithoutInternetPermissionOrAppIdAndDefaultsTheChannel() throws Exception {
        int before = postedSince(0).size();
        // Without INTERNET, init is refused. With INTERNET but no app id it is refused too, and
        // neither attempt posts anything.
        shadowOf(app).denyPermissions(Manifest.permission.INTERNET);
        facade.initWithChannel(app, "arg-app", "arg-channel", ServiceType.TRACKING);
        assertFalse(AnalyticsFacade.initialized);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        facade.initWithChannel(app, null, null, ServiceType.TRACKING);
        assertFalse(AnalyticsFacade.initialized);
        assertEquals(0, postedSince(before).size());
        // With an app id and no channel, init succeeds and the channel becomes Default. The first
        // payload after before is this init.
        facade.initWithChannel(app, "arg-app", null, ServiceType.TRACKING);
        assertTrue(AnalyticsFacade.initialized);
        assertEquals("Default", facade.getChannel(app, ServiceType.TRACKING));
        assertEquals("arg-app", postedSince(before).get(0).paraMap.get("appId"));
    }

    @Test
    public void eventPageAndOrderArePostedWithTheirData() throws Exception {
        initFromMetaData();
        int before = postedSince(0).size();
        Map<String, Object> values = Collections.singletonMap("level", (Object) 3);
        // The event id is trimmed as well, and the values map is passed on as the same object.
        facade.trackEvent(app, " level_up ", "hard", values, ServiceType.APP);
        facade.trackPageResume(app, "MainMenu", ServiceType.APP);
        Order order = new Order();
        order.put("keyOrderId", "o-1");
        order.put("keyTotalPrice", 600);
        order.put("keyOrderDetail", new JSONArray().put("gem"));
        facade.placeOrder("acc-1", order, ServiceType.APP);
        // This empty Order produces no payload, so the four calls give only three.
        facade.placeOrder("acc-1", new Order(), ServiceType.APP);
        List<AnalyticsFacade.EventPayload> sent = postedSince(before);
        assertEquals(3, sent.size());

        Map<String, Object> event = sent.get(0).paraMap;
        // apiType marks the kind of call: 1 for init, 2 for an event, 4 for a page and 8 for an
        // order.
        assertEquals(2, event.get("apiType"));
        assertEquals("level_up", event.get("eventId"));
        assertEquals("hard", event.get("eventLabel"));
        assertSame(values, event.get("map"));
        assertNotNull(event.get("occurTime"));

        Map<String, Object> page = sent.get(1).paraMap;
        assertEquals(4, page.get("apiType"));
        assertEquals("MainMenu", page.get("pageName"));

        Map<String, Object> placed = sent.get(2).paraMap;
        assertEquals(8, placed.get("apiType"));
        assertEquals("placeOrder", placed.get("action"));
        // The Order keys come out as accountId, amount, items and orderId, in alphabetical order.
        // currencyType is added as CNY even though none was put.
        assertEquals("{accountId=acc-1, amount=600, currencyType=CNY, items=[\"gem\"], orderId=o-1}",
                placed.get("data").toString());
    }
}
