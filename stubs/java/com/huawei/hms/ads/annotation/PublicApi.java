// Stand-in for the ad SDK's marker annotation of its public API.
package com.huawei.hms.ads.annotation;

public @interface PublicApi {
}
