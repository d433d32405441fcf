// Stand-in for the analytics SDK's loading of optional modules; the analytics service and its modules are not rebuilt, so there is nothing to do.
package com.tendcloud.tenddata;

public class ModuleLoader {

    public static void load() {
    }
}
