/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.huawei.hms.game;

public interface t0 {
}
