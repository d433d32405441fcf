// Stand-in for the ad kit's marker annotation of members used inside the kit.
package com.huawei.openalliance.ad.annotations;

public @interface InnerApi {
}
