// Stand-in for the vendor SDK's reply body of a product detail query (read by JsonUtil); list items are the products' JSON.
package com.huawei.hms.support.api.entity.pay;

import java.util.List;

public class ProductDetailResp {
    public int returnCode;
    public String errMsg;
    public List<Object> productList;
    private List<Object> failList;
    private String requestId;

    public List<Object> getProductList() {
        return productList;
    }

    public List<Object> getFailList() {
        return failList;
    }

    public String getRequestId() {
        return requestId;
    }
}
