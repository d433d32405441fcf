package com.huawei.hms.ads;

/**
 * 标记用接口
 */
public interface OmidMarker {


}
