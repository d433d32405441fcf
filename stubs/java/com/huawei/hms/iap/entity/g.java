// Stand-in for the vendor SDK's reply body of a purchase intent (read by JsonUtil).
package com.huawei.hms.iap.entity;

public class g {
    private int returnCode;
    private String errMsg;
    private String paymentData;
    private String paymentSignature;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getPaymentSignature() {
        return paymentSignature;
    }
}
