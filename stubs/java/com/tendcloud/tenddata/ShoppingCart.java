// Stand-in for the analytics SDK's shopping cart: a JSON array of items.
package com.tendcloud.tenddata;

import org.json.JSONArray;

public class ShoppingCart extends JSONArray {
}
