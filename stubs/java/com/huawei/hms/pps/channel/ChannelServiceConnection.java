// Stand-in for the channel SDK's connection to the channel service: hands the bound service's binder to one waiting caller.
package com.huawei.hms.pps.channel;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ChannelServiceConnection implements ServiceConnection {

    /** Set once the binder has been taken. */
    public boolean consumed;

    public final BlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binderQueue.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
