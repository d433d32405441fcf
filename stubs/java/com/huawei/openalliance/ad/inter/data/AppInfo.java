// Stand-in for the ad kit's record of an advertised app (no member is called).
package com.huawei.openalliance.ad.inter.data;

public class AppInfo {
}
