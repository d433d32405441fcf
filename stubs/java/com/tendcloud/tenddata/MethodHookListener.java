// Stand-in for the analytics SDK's listener of a hooked interface's calls (see CommonUtils.installHook).
package com.tendcloud.tenddata;

import java.lang.reflect.Method;

public interface MethodHookListener {

    void beforeMethodInvoke(Object who, Method method, Object[] args);

    void afterMethodInvoked(Object who, Method method, Object[] args, Object result);
}
