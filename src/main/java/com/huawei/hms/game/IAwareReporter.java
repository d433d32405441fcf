/*
 * Packs a report string "1&&package&&pid&&json" into a Parcel, passes it to
 * IAwareSdkCore.handleEvent and logs the returned code.
 */
package com.huawei.hms.game;

import android.os.Parcel;
import android.rms.iaware.IAwareSdkCore;

import com.huawei.hms.support.log.HMSLog;

/**
 * 游戏SDK调用IAware接口工具类，用来上报游戏包名基本信息。
 */
public class IAwareReporter {
    private static final String DELIMITER = "&&";

    private static final String VERSION = "1";

    private static int sdkId = 1;

    private int pid = 0;

    public void reportData(String json, String pkgName) {
        HMSLog.i("IAwareGameSdkAdapter", "reportData package:" + pkgName);

        Parcel data = Parcel.obtain();
        // The pid is read once per reporter instance and then cached, with zero meaning it has not
        // been read yet.
        if (0 == this.pid) {

            this.pid = android.os.Process.myPid();

        }

        // For package "com.example.game", pid 1234 and json "{}", the string is
        // "1&&com.example.game&&1234&&{}".
        StringBuilder reportBuilder = new StringBuilder();
        reportBuilder.append(VERSION).append(DELIMITER).append(pkgName).append(DELIMITER).append(this.pid).append(
                DELIMITER).append(json);

        // The Parcel holds an int code, a zero long and then the string. The same code is passed
        // again as handleEvent's last argument, and the Parcel is recycled afterwards.
        data.writeInt(3005);
        data.writeLong(0);
        data.writeString(reportBuilder.toString());
        int ret = IAwareSdkCore.handleEvent(sdkId, data, null, 3005);
        HMSLog.i("IAwareGameSdkAdapter", "IAwareSdkCore.handleEvent result is :" + ret);
        data.recycle();
    }
}
