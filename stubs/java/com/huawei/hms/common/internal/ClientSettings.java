// Stand-in for the vendor SDK's client settings; the stand-in clients read none.
package com.huawei.hms.common.internal;

public class ClientSettings {
}
