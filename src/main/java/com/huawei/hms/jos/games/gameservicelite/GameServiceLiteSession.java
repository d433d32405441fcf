/*
 * Holds one process-wide session that queues pending task completion sources and a processing
 * flag. The session's own monitor guards both. Callers add sources while a request is in flight.
 * GameServiceLiteTaskApiCall later locks the same instance, completes and drains the queued
 * sources, and clears the flag.
 */
package com.huawei.hms.jos.games.gameservicelite;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.support.log.HMSLog;

import java.util.ArrayList;
import java.util.List;

public class GameServiceLiteSession {

    private static GameServiceLiteSession instance = null;

    private List<TaskCompletionSource> taskCompletionSources;

    private boolean processing = false;

    private GameServiceLiteSession() {
        this.taskCompletionSources = new ArrayList<>();
    }

    public synchronized static GameServiceLiteSession getInstance() {
        if(instance == null) {
            instance = new GameServiceLiteSession();
        }
        return instance;
    }

    /**
     * Returns the live list, not a copy, so callers must iterate it while holding this instance's
     * lock, as handleOtherTask does.
     */
    synchronized List<TaskCompletionSource> getTaskCompletionSources() {
        return this.taskCompletionSources;
    }

    public synchronized void addTaskCompletionSource(TaskCompletionSource taskCompletionSource) {
        taskCompletionSources.add(taskCompletionSource);
        HMSLog.i("GameServiceLiteSession", "game service lite task, list size:" + taskCompletionSources.size());
    }

    public synchronized boolean isProcessing() {
        return processing;
    }

    public synchronized void setProcessing(boolean processing) {
        this.processing = processing;
    }
}
