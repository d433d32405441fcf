// Stand-in for the vendor SDK's buoy service client under its plain name: the tree's client q serves it.
package com.huawei.hms.game;

public class BuoyServiceApiClient {
    private static final BuoyServiceApiClient INSTANCE = new BuoyServiceApiClient();

    /** q's callback under its plain name. */
    public interface ResultCallback extends q.e {
        void onResult(int code, String data);

        @Override
        default void a(int code, String data) {
            onResult(code, data);
        }
    }

    public static BuoyServiceApiClient getInstance() {
        return INSTANCE;
    }

    public void setPackageName(String packageName) {
        q.f().b(packageName);
    }

    public void setAppId(String appId) {
        q.f().a(appId);
    }

    public void unbindRemoteService() {
        q.f().c();
    }

    public void registerCallback(String method, ResultCallback callback) {
        q.f().a(method, callback);
    }
}
