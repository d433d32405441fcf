/*
 * Media measurement callbacks for start, loaded with VAST properties, and complete, along with the
 * Refreshable members.
 */
package com.huawei.hms.ads;

public interface MediaEvents extends Refreshable {

    void start();

    void loaded(MediaVastProperties vastProperties);

    void complete();


}
