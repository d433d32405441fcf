/*
 * Tests the pay task calls run through LocalHmsCore.execute, and the full SDK tasks that build pay
 * screen intents. The PAY call depends on the paid flag of LocalPurchaseService.get(), which is
 * reset in finally so other tests start unpaid. The product detail call splits the requested ids
 * into found and failed. FullSdkPayTask and FullSdkWithholdTask each put their request, serialised
 * as JSON, into EXTRA_REQUEST under their own action.
 */
package com.huawei.hms.support.api.paytask.fullsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.LocalHmsCore;
import com.huawei.hms.iap.LocalPurchaseService;
import com.huawei.hms.iapfull.IapFullAPIFactory;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.entity.pay.WithholdRequest;
import com.huawei.hms.support.api.pay.PayResult;
import com.huawei.hms.support.api.pay.ProductDetailResult;
import com.huawei.hms.support.api.paytask.PayHmsClient;
import com.huawei.hms.support.api.paytask.PayTaskApiCall;
import com.huawei.hms.support.api.paytask.ProductDetailTaskApiCall;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayTasksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PayHmsClient client = new PayHmsClient(app);

    /**
     * Sends a fixed product name and amount as the JSON body and returns only the status of the
     * result.
     */
    private Status pay() {
        return LocalHmsCore.execute(client, new PayTaskApiCall(LocalPurchaseService.PAY,
            "{\"productName\":\"Gems\",\"amount\":\"6.00\"}", "t")).getResult().getStatus();
    }

    @Test
    public void payRequestIsNotPaidUnlessTheTestSaysSo() {
        // Unpaid, the status is PAYMENT_REQUIRED with an intent to resolve. Paid, it is 0 with no
        // intent.
        Status unpaid = pay();
        assertEquals(LocalPurchaseService.PAYMENT_REQUIRED, unpaid.getStatusCode());
        assertNotNull(unpaid.getIntent());
        try {
            LocalPurchaseService.get().setPaid(true);
            Status paid = pay();
            assertEquals(0, paid.getStatusCode());
            assertNull(paid.getIntent());
        } finally {
            LocalPurchaseService.get().setPaid(false);
        }
        // A call name the core does not route fails with API_NOT_FOUND.
        Task<PayResult> unknown = LocalHmsCore.execute(client, new PayTaskApiCall("pay.noSuchCall", "{}", "t"));
        assertEquals(LocalHmsCore.API_NOT_FOUND, ((ApiException) unknown.getException()).getStatusCode());
    }

    @Test
    public void productDetailsSplitKnownAndUnknownProducts() {
        LocalPurchaseService.get().addProduct("gems_10", 0, "10 gems", "1.00");
        // productNos is a pipe-separated list. gems_10 was added and lands in the product list,
        // while gone was not and lands in the fail list.
        ProductDetailResult result = LocalHmsCore.execute(client, new ProductDetailTaskApiCall(
            LocalPurchaseService.PRODUCT_DETAIL, "{\"productNos\":\"gems_10|gone\",\"requestId\":\"r1\"}")).getResult();
        assertEquals(1, result.getProductList().size());
        assertEquals(List.of("gone"), result.getFailList());
    }

    @Test
    public void fullSdkTasksCarryTheRequestIntoThePayScreens() throws Exception {
        PayReq payReq = new PayReq();
        payReq.setProductName("Gems");
        // amount is assigned as a field while the name goes through a setter, and both must appear
        // in the JSON extra.
        payReq.amount = "6.00";
        Intent pay = new FullSdkPayTask(app, payReq).getFullSdkIntent();
        assertEquals(IapFullAPIFactory.ACTION_PAY, pay.getAction());
        JSONObject payJson = new JSONObject(pay.getStringExtra(IapFullAPIFactory.EXTRA_REQUEST));
        assertEquals("Gems", payJson.getString("productName"));
        assertEquals("6.00", payJson.getString("amount"));

        WithholdRequest withhold = new WithholdRequest();
        withhold.tradeType = "monthly";
        // The withhold task uses ACTION_WITHHOLD instead of ACTION_PAY, but carries its request
        // the same way, as JSON in EXTRA_REQUEST.
        Intent intent = new FullSdkWithholdTask(app, withhold).getFullSdkIntent();
        assertEquals(IapFullAPIFactory.ACTION_WITHHOLD, intent.getAction());
        assertEquals("monthly", new JSONObject(intent.getStringExtra(IapFullAPIFactory.EXTRA_REQUEST)).getString("tradeType"));
        // A null request yields a null intent rather than an exception.
        assertNull(new FullSdkPayTask(app, null).getFullSdkIntent());
    }
}
