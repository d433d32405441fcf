// Stand-in for the vendor SDK's reply body of the product info query (read by JsonUtil).
package com.huawei.hms.iap.entity;

import java.util.List;

public class f {
    private int returnCode;
    private String errMsg;
    private List<String> productInfoList;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<String> getProductInfoList() {
        return productInfoList;
    }
}
