// Stand-in for the vendor SDK's result of the owned purchases query.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

import java.util.List;

/**
 * Only the item and purchase data lists can be read in this stub; HMS IAP has getters for the
 * return code, message, continuation token, signatures and status.
 */
public class OwnedPurchasesResult {
    private int returnCode;
    private String errMsg;
    private String continuationToken;
    private List<String> itemList;
    private List<String> inAppPurchaseDataList;
    private List<String> inAppSignature;
    private List<String> placedInappPurchaseDataList;
    private List<String> placedInappSignatureList;
    private Status status;

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setContinuationToken(String continuationToken) {
        this.continuationToken = continuationToken;
    }

    public void setItemList(List<String> itemList) {
        this.itemList = itemList;
    }

    public List<String> getItemList() {
        return itemList;
    }

    public void setInAppPurchaseDataList(List<String> inAppPurchaseDataList) {
        this.inAppPurchaseDataList = inAppPurchaseDataList;
    }

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public void setInAppSignature(List<String> inAppSignature) {
        this.inAppSignature = inAppSignature;
    }

    public void setPlacedInappPurchaseDataList(List<String> placedInappPurchaseDataList) {
        this.placedInappPurchaseDataList = placedInappPurchaseDataList;
    }

    public void setPlacedInappSignatureList(List<String> placedInappSignatureList) {
        this.placedInappSignatureList = placedInappSignatureList;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
