// Stand-in for the vendor SDK's result of the sandbox check.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

/**
 * Only the sandbox-user flag and status can be read here; HMS IAP has getters for every field.
 */
public class IsSandboxActivatedResult {
    private int returnCode;
    private String errMsg;
    private Boolean isSandboxUser;
    private Boolean isSandboxApk;
    private String versionInApk;
    private String versionFrMarket;
    private Status status;

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setIsSandboxUser(Boolean isSandboxUser) {
        this.isSandboxUser = isSandboxUser;
    }

    public Boolean getIsSandboxUser() {
        return isSandboxUser;
    }

    public void setIsSandboxApk(Boolean isSandboxApk) {
        this.isSandboxApk = isSandboxApk;
    }

    public void setVersionInApk(String versionInApk) {
        this.versionInApk = versionInApk;
    }

    public void setVersionFrMarket(String versionFrMarket) {
        this.versionFrMarket = versionFrMarket;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
