// Stand-in for the ad SDK's OMID ad-session context (OMID is absent here).
package com.huawei.hms.ads;

public class AdSessionContext {
}
