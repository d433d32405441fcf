// Stand-in for the vendor SDK's pay request of the older pay API.
package com.huawei.hms.support.api.entity.pay;

public class PayReq {
    public String productDesc;
    public String merchantId;
    public String applicationID;
    public String amount;
    public String requestId;
    public String url;
    public String urlVer;
    public String country;
    public String currency;
    public String sign;
    public String merchantName;
    public String serviceCatalog;
    public String extReserved;
    public int sdkChannel;
    private String productName;
    private String reservedInfor;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getReservedInfor() {
        return reservedInfor;
    }

    public void setReservedInfor(String reservedInfor) {
        this.reservedInfor = reservedInfor;
    }
}
