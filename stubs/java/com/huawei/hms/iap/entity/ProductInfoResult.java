// Stand-in for the vendor SDK's result of the product info query.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

import java.util.List;

public class ProductInfoResult {
    private int returnCode;
    private String errMsg;
    private List<String> productInfoList;
    private Status status;

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setProductInfoList(List<String> productInfoList) {
        this.productInfoList = productInfoList;
    }

    /**
     * Strings here, unlike HMS IAP, whose list holds ProductInfo objects.
     */
    public List<String> getProductInfoList() {
        return productInfoList;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
