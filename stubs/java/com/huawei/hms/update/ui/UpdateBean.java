// Stand-in for the vendor SDK's description of an update to make.
package com.huawei.hms.update.ui;

public class UpdateBean {
    private boolean hmsOrApkUpgrade;
    private String clientPackageName;
    private int clientVersionCode;
    private String clientAppId;

    public void setHmsOrApkUpgrade(boolean hmsOrApkUpgrade) {
        this.hmsOrApkUpgrade = hmsOrApkUpgrade;
    }

    public void setClientPackageName(String clientPackageName) {
        this.clientPackageName = clientPackageName;
    }

    public String getClientPackageName() {
        return clientPackageName;
    }

    public void setClientVersionCode(int clientVersionCode) {
        this.clientVersionCode = clientVersionCode;
    }

    public void setClientAppId(String clientAppId) {
        this.clientAppId = clientAppId;
    }
}
