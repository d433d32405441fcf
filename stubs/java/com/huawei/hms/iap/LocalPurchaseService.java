// Stand-in for the vendor's in-app purchase and pay services (not rebuilt): answers "iap.*" and "pay.*" requests from its product catalogue and the purchases it holds. It answers unpaid: a purchase comes back needing the player's payment (the payment screen's Intent) and nothing is owned; only setPaid(true), a test's own call, lets purchases go through.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hms.common.internal.LocalHmsCore;
import com.huawei.hms.common.internal.LocalHmsCore.Reply;
import com.huawei.hms.utils.HEX;
import com.huawei.hms.utils.SHA256;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalPurchaseService implements LocalHmsCore.Service {
    public static final String ENV_READY = "iap.isEnvReady";
    public static final String SANDBOX_ACTIVATED = "iap.isSandboxActivated";
    public static final String OWNED_PURCHASES = "iap.obtainOwnedPurchases";
    public static final String PRODUCT_INFO = "iap.obtainProductInfo";
    public static final String PURCHASE_INTENT = "iap.createPurchaseIntent";
    /** The uri that PurchaseIntentApiCall names: a purchase at a price given in the request. */
    public static final String BUY_WITH_PRICE = "iap.buyWithPrice";
    public static final String PAY = "pay.pay";
    public static final String PRODUCT_DETAIL = "pay.productDetail";

    public static final int INVALID_INPUT = 400;
    public static final int PAYMENT_REQUIRED = 402;
    public static final int UNKNOWN_PRODUCT = 404;

    private static final LocalPurchaseService INSTANCE = new LocalPurchaseService();

    private final Map<String, JSONObject> catalogue = new LinkedHashMap<>();
    private final List<JSONObject> owned = new ArrayList<>();
    private boolean paid;
    private int nextOrder = 1;

    private LocalPurchaseService() {
    }

    public static LocalPurchaseService get() {
        return INSTANCE;
    }

    /** Puts a product on sale; priceType 0 consumable, 1 non-consumable, 2 subscription. */
    public synchronized void addProduct(String productId, int priceType, String productName, String price) {
        try {
            catalogue.put(productId, new JSONObject().put("productId", productId).put("priceType", priceType)
                .put("productName", productName).put("price", price));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** For tests only: whether the player's payments go through. */
    public synchronized void setPaid(boolean paid) {
        this.paid = paid;
    }

    /**
     * The signature made here is an unkeyed SHA-256 hex digest of the data, unlike the real in-app
     * purchase service, whose signatures are RSA signatures that the game checks with its public
     * key.
     */
    private static String sign(String data) {
        return HEX.encodeHexString(SHA256.digest(data.getBytes()), true);
    }

    private static Intent paymentScreen(String uri, JSONObject request) {
        return new Intent(uri).putExtra("request", request.toString());
    }

    @Override
    public synchronized Reply answer(String uri, JSONObject req) throws JSONException {
        switch (uri) {
            case ENV_READY:
                return Reply.ok(new JSONObject().put("returnCode", 0).put("accountFlag", 0));
            case SANDBOX_ACTIVATED:
                // There is no market here, hence no sandbox testers and no market version.
                return Reply.ok(new JSONObject().put("returnCode", 0).put("errMsg", "success")
                    .put("isSandboxUser", false).put("isSandboxApk", false)
                    .put("versionInApk", req.optString("versionInApk")).put("versionFrMarket", ""));
            case OWNED_PURCHASES:
                return ownedPurchases(req);
            case PRODUCT_INFO:
                return productInfo(req);
            case PURCHASE_INTENT:
            case BUY_WITH_PRICE:
                return purchase(uri, req);
            case PAY:
                return paid ? Reply.ok(new JSONObject().put("retCode", 0))
                    : new Reply(0, "payment required", new JSONObject().put("retCode", PAYMENT_REQUIRED).toString(),
                        paymentScreen(uri, req));
            case PRODUCT_DETAIL:
                return productDetail(req);
            default:
                return Reply.fail(LocalHmsCore.API_NOT_FOUND, "no such api: " + uri);
        }
    }

    private Reply ownedPurchases(JSONObject req) throws JSONException {
        if (!req.has("priceType")) {
            return Reply.fail(INVALID_INPUT, "priceType is needed");
        }
        JSONArray items = new JSONArray();
        JSONArray data = new JSONArray();
        JSONArray signatures = new JSONArray();
        // Every matching purchase goes into one reply and no continuationToken is ever set, so a
        // caller never needs to page.
        for (JSONObject purchase : owned) {
            if (purchase.getInt("priceType") == req.getInt("priceType")) {
                items.put(purchase.getString("productId"));
                data.put(purchase.toString());
                signatures.put(sign(purchase.toString()));
            }
        }
        return Reply.ok(new JSONObject().put("returnCode", 0).put("errMsg", "success").put("itemList", items)
            .put("inAppPurchaseDataList", data).put("inAppSignatureList", signatures)
            .put("placedInappPurchaseDataList", new JSONArray()).put("placedInappSignatureList", new JSONArray()));
    }

    private Reply productInfo(JSONObject req) throws JSONException {
        JSONArray ids = req.optJSONArray("productIds");
        if (ids == null || !req.has("priceType")) {
            return Reply.fail(INVALID_INPUT, "priceType and productIds are needed");
        }
        JSONArray infos = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            JSONObject product = catalogue.get(ids.getString(i));
            if (product != null && product.getInt("priceType") == req.getInt("priceType")) {
                infos.put(product.toString());
            }
        }
        return Reply.ok(new JSONObject().put("returnCode", 0).put("errMsg", "success").put("productInfoList", infos));
    }

    private Reply purchase(String uri, JSONObject req) throws JSONException {
        String productId = req.optString("productId");
        JSONObject product = BUY_WITH_PRICE.equals(uri) && !productId.isEmpty() ? req : catalogue.get(productId);
        if (product == null) {
            return Reply.fail(UNKNOWN_PRODUCT, "no such product: " + productId);
        }
        if (!paid) {
            return new Reply(0, "payment required",
                new JSONObject().put("returnCode", 0).put("errMsg", "payment required").toString(),
                paymentScreen(uri, req));
        }
        // Once paid, the purchase data comes straight back in this reply with no payment screen,
        // unlike the real service, where a purchase intent leads to a checkout screen and the
        // purchase data comes back in that screen's result Intent.
        JSONObject purchase = new JSONObject().put("orderId", "order" + nextOrder++).put("productId", productId)
            .put("priceType", product.optInt("priceType")).put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0).put("developerPayload", req.optString("developerPayload"));
        // A non-consumable the player already owns is added again as a second purchase here, where
        // the real service refuses it as already owned.
        owned.add(purchase);
        return Reply.ok(new JSONObject().put("returnCode", 0).put("errMsg", "success")
            .put("paymentData", purchase.toString()).put("paymentSignature", sign(purchase.toString())));
    }

    /** "productNos" is a "|"-separated list of product ids. */
    private Reply productDetail(JSONObject req) throws JSONException {
        String productNos = req.optString("productNos");
        if (productNos.isEmpty()) {
            return Reply.fail(INVALID_INPUT, "productNos is needed");
        }
        JSONArray products = new JSONArray();
        JSONArray failed = new JSONArray();
        for (String id : productNos.split("\\|")) {
            if (catalogue.containsKey(id)) {
                products.put(catalogue.get(id).toString());
            } else {
                failed.put(id);
            }
        }
        return Reply.ok(new JSONObject().put("returnCode", 0).put("errMsg", "success").put("productList", products)
            .put("failList", failed).put("requestId", req.optString("requestId")));
    }
}
