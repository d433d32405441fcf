// Stand-in for the analytics SDK's hook before each dispatch; the analytics service and its modules are not rebuilt, so there is nothing to do.
package com.tendcloud.tenddata;

public class PreDispatchHook {

    public static void run() {
    }
}
