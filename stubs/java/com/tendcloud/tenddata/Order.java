// Stand-in for the analytics SDK's order: a JSON object with keyOrderId, keyTotalPrice, keyCurrencyType and keyOrderDetail.
package com.tendcloud.tenddata;

import org.json.JSONObject;

public class Order extends JSONObject {
}
