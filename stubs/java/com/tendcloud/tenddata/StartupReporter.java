// Stand-in for the analytics SDK's startup report to the analytics service; the analytics service and its modules are not rebuilt, so there is nothing to do.
package com.tendcloud.tenddata;

public class StartupReporter {

    public static void report() {
    }
}
