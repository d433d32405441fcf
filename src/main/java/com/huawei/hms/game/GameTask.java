/*
 * Step run by TaskQueue. Subclasses override start and report through the callback it is given.
 */
package com.huawei.hms.game;

public abstract class GameTask {
    public void start(TaskCallback callback) {
    }
}
