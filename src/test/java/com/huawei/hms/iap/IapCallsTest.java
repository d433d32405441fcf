/*
 * Exercises IAP API calls against in-process fakes. Each call object is run through
 * LocalHmsCore.execute with the client built here, and the returned Task's result or
 * IapApiException is inspected. The store from LocalPurchaseService.get() supplies the products
 * and the paid flag that shape the answers. That flag is reset in a finally block so later tests
 * start unpaid. Covered are the environment and sandbox checks, product info filtered by price
 * type, the purchase flow gated on payment, distinct failure codes, and how a promotional offer
 * changes a purchase call's API level and minimum APK version.
 */
package com.huawei.hms.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.internal.LocalHmsCore;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IapCallsTest {
    /**
     * Only the application context is supplied; the other three builder arguments are null.
     */
    private final c client = new IapClientBuilder().buildClient(RuntimeEnvironment.getApplication(), null, null, null);
    private final LocalPurchaseService store = LocalPurchaseService.get();

    /**
     * Builds a purchase request. reservedInfor carries the JSON that decides whether a promotional
     * offer is present, and null means none.
     */
    private static PurchaseIntentReq request(String productId, int priceType, String reservedInfor) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productId);
        req.setPriceType(priceType);
        req.setReservedInfor(reservedInfor);
        return req;
    }

    /**
     * Lists owned product ids for one price type by sending that type as the JSON body. The
     * failure test shows that leaving priceType out makes this call fail with INVALID_INPUT.
     */
    private List<String> owned(int priceType) {
        return LocalHmsCore.execute(client, new OwnedPurchasesApiCall(LocalPurchaseService.OWNED_PURCHASES,
            "{\"priceType\":" + priceType + "}", "t")).getResult().getItemList();
    }

    /**
     * Reads the status code from the task's exception, so it only makes sense on a failed task. On
     * a successful task the exception is null and the call throws NullPointerException.
     */
    private static int failureCode(Task<?> task) {
        return ((IapApiException) task.getException()).getStatusCode();
    }

    @Test
    public void environmentSandboxAndProductInfoAreAnswered() {
        // A status code of 0 means the environment is ready.
        assertEquals(0, LocalHmsCore.execute(client, new IsEnvReadyApiCall(LocalPurchaseService.ENV_READY, "t"))
            .getResult().getStatus().getStatusCode());
        assertFalse(LocalHmsCore.execute(client, new IsSandboxActivatedApiCall(LocalPurchaseService.SANDBOX_ACTIVATED,
            "{}", "t")).getResult().getIsSandboxUser());
        store.addProduct("coins_100", 0, "100 coins", "1.00");
        store.addProduct("no_ads", 1, "No ads", "3.00");
        // Asks for two products with priceType 0. Only coins_100 was added with type 0, so exactly
        // one entry comes back and no_ads (type 1) is filtered out.
        List<String> infos = LocalHmsCore.execute(client, new ProductInfoApiCall(LocalPurchaseService.PRODUCT_INFO,
            "{\"priceType\":0,\"productIds\":[\"coins_100\",\"no_ads\"]}", "t")).getResult().getProductInfoList();
        assertEquals(1, infos.size());
        assertTrue(infos.get(0).contains("100 coins"));
    }

    @Test
    public void purchaseNeedsThePlayersPaymentAndIsOwnedOnlyOncePaid() {
        store.addProduct("skin_gold", 1, "Gold skin", "6.00");
        assertTrue(owned(1).isEmpty());
        // With the paid flag off, the call still succeeds but carries an intent to resolve and no
        // payment data, and the product does not become owned.
        PurchaseIntentResult unpaid = LocalHmsCore.execute(client,
            new PurchaseIntentApiCall(LocalPurchaseService.PURCHASE_INTENT, request("skin_gold", 1, null), "t")).getResult();
        assertNotNull(unpaid.getStatus().getIntent());
        assertNull(unpaid.getPaymentData());
        assertTrue(owned(1).isEmpty());
        try {
            // With the flag on, the same request returns payment data naming the product and no
            // intent, and the product appears in the owned list for type 1.
            store.setPaid(true);
            PurchaseIntentResult paid = LocalHmsCore.execute(client,
                new PurchaseIntentApiCall(LocalPurchaseService.PURCHASE_INTENT, request("skin_gold", 1, null), "t"))
                .getResult();
            assertTrue(paid.getPaymentData().contains("skin_gold"));
            assertNull(paid.getStatus().getIntent());
            assertEquals(List.of("skin_gold"), owned(1));
        } finally {
            store.setPaid(false);
        }
    }

    @Test
    public void failuresBecomeIapApiExceptions() {
        // Three failure paths each get their own code: an unknown product id, a missing priceType,
        // and a call name the core does not route.
        assertEquals(LocalPurchaseService.UNKNOWN_PRODUCT, failureCode(LocalHmsCore.execute(client,
            new PurchaseIntentApiCall(LocalPurchaseService.PURCHASE_INTENT, request("no_such", 0, null), "t"))));
        Task<OwnedPurchasesResult> noType = LocalHmsCore.execute(client,
            new OwnedPurchasesApiCall(LocalPurchaseService.OWNED_PURCHASES, "{}", "t"));
        assertEquals(LocalPurchaseService.INVALID_INPUT, failureCode(noType));
        assertEquals(LocalHmsCore.API_NOT_FOUND,
            failureCode(LocalHmsCore.execute(client, new IsEnvReadyApiCall("iap.noSuchCall", "t"))));
    }

    @Test
    public void subscriptionPromotionRaisesTheApiLevelAndVersion() {
        // With priceType 2 and a non-empty promotionalOffer in reservedInfor, the call reports API
        // level 3 and minimum version 50002300. With an empty JSON object instead, the level stays
        // 1.
        PurchaseIntentApiCall promotion = new PurchaseIntentApiCall(LocalPurchaseService.PURCHASE_INTENT,
            request("vip", 2, "{\"promotionalOffer\":{\"id\":\"p1\"}}"), "t");
        assertEquals(3, promotion.getApiLevel());
        assertEquals(50002300, promotion.getMinApkVersion());
        PurchaseIntentApiCall plain = new PurchaseIntentApiCall(LocalPurchaseService.PURCHASE_INTENT,
            request("vip", 2, "{}"), "t");
        assertEquals(1, plain.getApiLevel());
        // Under the BUY_WITH_PRICE name, an empty promotionalOffer object yields 40002300 rather
        // than the raised version.
        assertEquals(40002300, new PurchaseIntentApiCall(LocalPurchaseService.BUY_WITH_PRICE,
            request("vip", 2, "{\"promotionalOffer\":{}}"), "t").getMinApkVersion());
    }
}
