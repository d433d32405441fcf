// Stand-in for the channel service's binder interface (the service lives in another app and is not rebuilt).
package com.huawei.hms.pps.channel;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface IChannelService {

    String getChannelInfo() throws RemoteException;

    /** The service side: answers the proxy's call. */
    abstract class Stub extends Binder implements IChannelService {

        static final String DESCRIPTOR = "com.huawei.hms.pps.channel.IChannelService";

        static final int TRANSACTION_GET_CHANNEL_INFO = IBinder.FIRST_CALL_TRANSACTION;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_GET_CHANNEL_INFO) {
                data.enforceInterface(DESCRIPTOR);
                String result = getChannelInfo();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /** The caller side: calls the service through its binder. */
        public static class Proxy implements IChannelService {

            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public String getChannelInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_GET_CHANNEL_INFO, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
