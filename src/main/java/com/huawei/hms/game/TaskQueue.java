/*
 * Runs GameTasks in insertion order, one at a time. onContinue removes the head task, records its
 * code and message, and runs the next task. onStop reports straight to the ResultCallback and
 * leaves the rest queued. When the list empties, the last recorded code and message are reported.
 */
package com.huawei.hms.game;

import java.util.ArrayList;
import java.util.List;

public class TaskQueue {
    private static final String TAG = "y";

    private List<GameTask> tasks = new ArrayList<GameTask>();

    public void addTask(GameTask task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    // Runs the queued tasks one after another until one stops or the list is empty.
    public void runTasks(final ResultCallback callback) {
        GameLogger.info(TAG, "start to run task");
        synchronized (tasks) {
            GameLogger.info(TAG, "is there any task in the list");
            if (tasks.size() != 0) {
                GameTask task = tasks.get(0);
                if (task != null) {
                    task.start(new TaskCallback() {

                        @Override
                        public void onContinue(int code, String msg) {
                            GameLogger.info(TAG, "handle the task:onContinue");
                            synchronized (tasks) {
                                if (tasks.size() > 0) {
                                    tasks.remove(0);
                                }
                                // The last continuing task's code and message become the final
                                // result. If no task ever continued, the result stays 0 and null.
                                resultMsg = msg;
                                resultCode = code;
                                // The recursion runs while the lock is held. Since the lock is
                                // reentrant, a task that calls back synchronously nests runTasks
                                // on the same stack.
                                runTasks(callback);
                            }
                        }

                        @Override
                        public void onStop(int code, String msg) {
                            GameLogger.info(TAG, "handle the task:onStop");
                            // The stopped task stays at the head of the list, so a later runTasks
                            // starts it again.
                            callback.onResult(code, msg);
                        }
                    });
                } else {
                    // A null entry is dropped and the next task is tried at once.
                    tasks.remove(0);
                    runTasks(callback);
                }
            } else {
                GameLogger.info(TAG, "there is no task");
                callback.onResult(resultCode, resultMsg);
            }
        }
    }

    private String resultMsg = null;

    private int resultCode = 0;

    public interface ResultCallback {
        void onResult(int code, String msg);
    }
}
