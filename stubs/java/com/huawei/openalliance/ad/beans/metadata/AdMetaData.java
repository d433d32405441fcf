// Stand-in for the ad kit's ad metadata handed to an OMID session (no member is called).
package com.huawei.openalliance.ad.beans.metadata;

public class AdMetaData {
}
