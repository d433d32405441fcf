/*
 * Lets a GameTask tell TaskQueue to advance with onContinue or to end the run with onStop.
 */
package com.huawei.hms.game;

public interface TaskCallback {
    void onContinue(int code, String msg);

    void onStop(int code, String msg);
}
