// Stand-in for the vendor SDK's reply body of the environment check (read by JsonUtil).
package com.huawei.hms.iap.entity;

public class b {
    private int returnCode;
    private int accountFlag;

    public int getReturnCode() {
        return returnCode;
    }

    public int getAccountFlag() {
        return accountFlag;
    }
}
