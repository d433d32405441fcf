package com.huawei.openalliance.ad.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.ads.AppLogger;

/**
 * log utils
 *
 */
public abstract class LogUtil {
    private static final String TAG = "LogTool";

    /**
     * enable log.
     *
     * @param context context.
     * @param logLevel 日志等级
     * @param logPath log root path; when empty, the path from {@link LogPathUtil#getLogRootPath(Context)} is used.
     */
    public static void enableLog(final Context context, int logLevel, String logPath) {
        // levels below 4 are raised to 4
        if (logLevel < 4) {
            logLevel = 4;
        }
        // An explicit logPath is used as given. Only an empty one falls back to the root path, and
        // logging stays off if that is empty too.
        String tmpLogPath = logPath;
        if (TextUtils.isEmpty(tmpLogPath)) {
            tmpLogPath = LogPathUtil.getLogRootPath(context);
            if (TextUtils.isEmpty(tmpLogPath)) {
                AppLogger.info(TAG, "enable log failed, due to root path is null");
                return;
            }
        }
        AppLogger.enableLog(logLevel, tmpLogPath, "HiAd");
    }
}
