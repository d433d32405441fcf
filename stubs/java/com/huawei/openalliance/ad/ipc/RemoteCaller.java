// Stand-in for the ad kit's caller of the remote ad service; the service is not rebuilt: each call is kept here, nothing leaves the process.
package com.huawei.openalliance.ad.ipc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RemoteCaller {

    private static final RemoteCaller INSTANCE = new RemoteCaller();

    private final List<Call> calls = new ArrayList<Call>();

    public static RemoteCaller getInstance(Context context) {
        return INSTANCE;
    }

    public <T> void call(String method, String content, RemoteCallResultCallback<T> callback, Class<T> retType) {
        synchronized (calls) {
            calls.add(new Call(method, content));
        }
    }

    /** The calls made so far, oldest first. */
    public List<Call> getCalls() {
        synchronized (calls) {
            return new ArrayList<Call>(calls);
        }
    }

    public static final class Call {
        public final String method;
        public final String content;

        Call(String method, String content) {
            this.method = method;
            this.content = content;
        }
    }
}
