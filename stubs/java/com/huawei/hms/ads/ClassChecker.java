// Stand-in for the ad SDK's class-presence check (the OMID classes it asks for are absent, as on a phone without them).
package com.huawei.hms.ads;

public class ClassChecker {

    public static boolean check(String className) {
        try {
            Class.forName(className, false, ClassChecker.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    public static boolean isClassAvailable(String className) {
        return check(className);
    }
}
