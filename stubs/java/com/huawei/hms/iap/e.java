// Stand-in for the vendor SDK's short-named options of the in-app purchase client; there are none.
package com.huawei.hms.iap;

public class e {
}
