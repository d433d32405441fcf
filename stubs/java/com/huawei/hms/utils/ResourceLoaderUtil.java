// Stand-in for the vendor SDK's resource lookup by name: the tree's ResourceHelper serves it, plus a formatted string.
package com.huawei.hms.utils;

import com.huawei.hms.game.ResourceHelper;

public class ResourceLoaderUtil extends ResourceHelper {
    public static String getString(String name, Object... formatArgs) {
        return getContext().getResources().getString(getStringId(name), formatArgs);
    }
}
