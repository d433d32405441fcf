// Stand-in for the vendor SDK's reply body of a pay request (read by JsonUtil).
package com.huawei.hms.support.api.entity.pay;

public class PayResp {
    public int retCode;
}
