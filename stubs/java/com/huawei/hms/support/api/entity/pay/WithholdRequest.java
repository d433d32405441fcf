// Stand-in for the vendor SDK's withhold (recurring payment) request of the older pay API.
package com.huawei.hms.support.api.entity.pay;

public class WithholdRequest {
    public String merchantId;
    public String productName;
    public String applicationID;
    public String productDesc;
    public String amount;
    public String requestId;
    public String country;
    public String currency;
    public String urlVer;
    public String tradeType;
    public String reservedInfor;
    public String sign;
    public String url;
    public String merchantName;
    public String serviceCatalog;
    public String extReserved;
    public int sdkChannel;
}
