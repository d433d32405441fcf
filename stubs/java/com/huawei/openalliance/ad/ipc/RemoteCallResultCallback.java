// Stand-in for the ad kit's callback of a remote call's result (no member is called; the stand-in service never answers).
package com.huawei.openalliance.ad.ipc;

public interface RemoteCallResultCallback<T> {
}
