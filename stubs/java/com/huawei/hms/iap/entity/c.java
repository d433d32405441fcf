// Stand-in for the vendor SDK's reply body of the sandbox check (read by JsonUtil).
package com.huawei.hms.iap.entity;

public class c {
    private int returnCode;
    private String errMsg;
    private Boolean isSandboxUser;
    private Boolean isSandboxApk;
    private String versionInApk;
    private String versionFrMarket;

    public int getReturnCode() {
        return returnCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Boolean getIsSandboxUser() {
        return isSandboxUser;
    }

    public Boolean getIsSandboxApk() {
        return isSandboxApk;
    }

    public String getVersionInApk() {
        return versionInApk;
    }

    public String getVersionFrMarket() {
        return versionFrMarket;
    }
}
