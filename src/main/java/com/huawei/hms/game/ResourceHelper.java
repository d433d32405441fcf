/*
 * Looks up resource identifiers and values by name in the package of the Context given to init.
 * init must run before any other method, since every lookup uses the stored context and package
 * name.
 */
package com.huawei.hms.game;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class ResourceHelper {
    private static Context context;
    private static String packageName;

    public static Context getContext() {
        return context;
    }

    public static Drawable getDrawable2(String drawable) {
        return context.getResources().getDrawable(getDrawableId(drawable));
    }

    public static void init(Context context) {
        ResourceHelper.context = context;
        packageName = context.getPackageName();
    }

    /**
     * getIdentifier returns 0 when no resource has that name and type in the package; getDrawable2
     * and getString2 pass that id straight on.
     */
    public static int getDrawableId(String drawable) {
        return context.getResources().getIdentifier(drawable, "drawable", packageName);
    }

    public static int getIdId(String id) {
        return context.getResources().getIdentifier(id, "id", packageName);
    }

    public static int getLayoutId(String layoutId) {
        return context.getResources().getIdentifier(layoutId, "layout", packageName);
    }

    public static String getString2(String str) {
        String ret = context.getResources().getString(getStringId(str));
        if (ret == null) {
            return "";
        }
        return ret;
    }

    public static int getStringId(String s) {
        return context.getResources().getIdentifier(s, "string", packageName);
    }
}
