// Stand-in for the vendor SDK's result of a product detail query.
package com.huawei.hms.support.api.pay;

import com.huawei.hms.support.api.client.Status;

import java.util.List;

public class ProductDetailResult {
    private Status status;
    private List<Object> productList;
    private List<Object> failList;
    private String requestId;

    /**
     * This stub stores the status but, unlike the SDK, has no getStatus to read it back.
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    public void setProductList(List<Object> productList) {
        this.productList = productList;
    }

    public List<Object> getProductList() {
        return productList;
    }

    public void setFailList(List<Object> failList) {
        this.failList = failList;
    }

    public List<Object> getFailList() {
        return failList;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
