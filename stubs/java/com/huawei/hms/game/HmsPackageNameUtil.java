// Stand-in for the vendor SDK's lookup of the installed mobile-services core package: "com.huawei.hwid" when installed, else null.
package com.huawei.hms.game;

import android.content.Context;

import com.huawei.hms.utils.PackageManagerHelper;

public class HmsPackageNameUtil {
    private static final String HMS_PACKAGE = "com.huawei.hwid";

    public static String getHmsPackageName(Context context) {
        PackageManagerHelper helper = new PackageManagerHelper(context);
        return helper.getPackageStates(HMS_PACKAGE) == PackageManagerHelper.PackageStates.NOT_INSTALLED ? null
            : HMS_PACKAGE;
    }
}
