// Stand-in for the vendor SDK's service call: a uri, its JSON request and a transaction id; doExecute turns the reply into the task's result.
package com.huawei.hms.common.internal;

import com.huawei.hmf.tasks.TaskCompletionSource;

public abstract class TaskApiCall<TClient, TResult> {
    private final String uri;
    private final String requestJson;
    private final String transactionId;
    private int apiLevel = 1;

    public TaskApiCall(String uri, String requestJson) {
        this(uri, requestJson, null);
    }

    public TaskApiCall(String uri, String requestJson, String transactionId) {
        this.uri = uri;
        this.requestJson = requestJson;
        this.transactionId = transactionId;
    }

    protected abstract void doExecute(TClient client, ResponseErrorCode responseErrorCode, String body,
        TaskCompletionSource<TResult> source);

    public int getMinApkVersion() {
        return 1;
    }

    public String getUri() {
        return uri;
    }

    public String getRequestJson() {
        return requestJson;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getApiLevel() {
        return apiLevel;
    }

    public void setApiLevel(int apiLevel) {
        this.apiLevel = apiLevel;
    }
}
