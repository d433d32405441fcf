/*
 * A unit of work with only a no-argument run method that returns nothing.
 */
package com.huawei.hms.game;

public interface TaskStep {
    void run();
}
