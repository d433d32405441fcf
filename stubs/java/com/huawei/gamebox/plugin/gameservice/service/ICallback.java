// Stand-in for the buoy service's callback interface into the game (in-process binder only).
package com.huawei.gamebox.plugin.gameservice.service;

import android.os.Binder;
import android.os.RemoteException;

public interface ICallback {
    void response(String method, String data) throws RemoteException;

    void openView(String data) throws RemoteException;

    void onInit(int errCode) throws RemoteException;

    /**
     * Lacks the asInterface and onTransact dispatch that generated AIDL stubs have.
     */
    abstract class Stub extends Binder implements ICallback {
    }
}
