// Stand-in for the analytics SDK's work before each dispatch; the analytics service and its modules are not rebuilt, so there is nothing to do.
package com.tendcloud.tenddata;

public class PreDispatchTask {

    public static void run() {
    }
}
