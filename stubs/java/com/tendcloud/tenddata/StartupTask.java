// Stand-in for the analytics SDK's startup work before the init event; the analytics service and its modules are not rebuilt, so there is nothing to do.
package com.tendcloud.tenddata;

public class StartupTask {

    public static void run() {
    }
}
