// Stand-in for the vendor SDK's buoy service request; its callback is the tree's TaskQueue result callback.
package com.huawei.hms.game;

public class ServiceRequest {
    public interface ResultCallback extends TaskQueue.ResultCallback {
    }
}
