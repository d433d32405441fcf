// Stand-in for the vendor task library: the outcome of a call, completed once by its TaskCompletionSource.
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<Object> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (exception != null) {
            throw new IllegalStateException("the task failed", exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addListener(listener);
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addListener(listener);
    }

    // A listener added after completion runs at once, on the caller's thread.
    private Task<TResult> addListener(Object listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        deliver(listener);
        return this;
    }

    // The first outcome wins; later ones are ignored.
    boolean complete(TResult value, Exception error) {
        List<Object> waiting;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners run here on the thread that completes the task, unlike the library's task,
        // which calls listeners added without an executor on the main thread.
        for (Object listener : waiting) {
            deliver(listener);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object listener) {
        if (exception == null && listener instanceof OnSuccessListener) {
            ((OnSuccessListener<TResult>) listener).onSuccess(result);
        } else if (exception != null && listener instanceof OnFailureListener) {
            ((OnFailureListener) listener).onFailure(exception);
        }
    }
}
