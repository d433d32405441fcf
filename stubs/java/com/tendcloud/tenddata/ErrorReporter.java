// Stand-in for the analytics SDK's report of its own errors; the analytics service is not rebuilt, so they are only logged.
package com.tendcloud.tenddata;

public class ErrorReporter {

    public static void postSDKError(Throwable t) {
        Logger.logError("SDK error", t);
    }
}
