// Stand-in for the buoy service's interface (in-process binder only: asInterface accepts a binder that implements it).
package com.huawei.gamebox.plugin.gameservice.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface IGameBuoyService {
    void request(RequestInfo requestInfo, ICallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IGameBuoyService {
        /**
         * Other binders give null here; generated AIDL code wraps them in a proxy.
         */
        public static IGameBuoyService asInterface(IBinder binder) {
            return binder instanceof IGameBuoyService ? (IGameBuoyService) binder : null;
        }
    }
}
