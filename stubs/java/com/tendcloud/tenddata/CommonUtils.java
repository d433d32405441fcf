// Stand-in for the analytics SDK's helpers: background executor, meta-data, permission, config asset and process checks, method hook.
package com.tendcloud.tenddata;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class CommonUtils {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "AnalyticsExec");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Runs the task on one background thread, in the order given. */
    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /** The meta-data value as a string, null when missing. */
    public static String getMetaValue(Bundle metaData, String key) {
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isSdkAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    /** Trims surrounding blanks. */
    public static String normalize(String s) {
        return s == null ? null : s.trim();
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return false;
    }

    /** The "channelId" of the JSON asset file, null when the file is missing or has none. */
    public static String readConfigFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            String channel = new JSONObject(out.toString("UTF-8")).optString("channelId");
            return channel.isEmpty() ? null : channel;
        } catch (FileNotFoundException e) {
            return null;
        } catch (Exception e) {
            Logger.logError("readConfigFile " + fileName, e);
            return null;
        }
    }

    /**
     * Replaces the object in the static field fieldName of owner with a proxy of the interface
     * interfaceName that tells the listener of each call before and after handing it on.
     */
    public static void installHook(Class<?> owner, final MethodHookListener listener, String fieldName,
        String interfaceName) throws Exception {
        Field field = owner.getDeclaredField(fieldName);
        field.setAccessible(true);
        final Object target = field.get(null);
        Class<?> type = Class.forName(interfaceName);
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
            @Override
            public Object invoke(Object p, Method method, Object[] args) throws Throwable {
                listener.beforeMethodInvoke(target, method, args);
                Object result = method.invoke(target, args);
                listener.afterMethodInvoked(target, method, args, result);
                return result;
            }
        });
        field.set(null, proxy);
    }
}
