/*
 * Shared string constants, an empty string and four short codes, marked as public API.
 */
package com.huawei.hms.ads;

import com.huawei.hms.ads.annotation.PublicApi;

@PublicApi
public interface ParamCodes {

  /**
   * 空字符串
   */
  String EMPTY = "";

  String CODE_W = "W";

  String CODE_J = "J";

  String CODE_PI = "PI";

  String CODE_A = "A";
}
