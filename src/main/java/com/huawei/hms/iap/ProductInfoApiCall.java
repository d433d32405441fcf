/*
 * Turns the IAP service's reply to a product-information query into a ProductInfoResult completed
 * through a TaskCompletionSource. doExecute reports the exit to analytics for any non-null
 * response code. It fails the task on an empty reply or a non-zero error code. Otherwise it parses
 * the JSON and copies the return code, message and product list into the result.
 */
package com.huawei.hms.iap;

import android.text.TextUtils;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public class ProductInfoApiCall extends TaskApiCall<c, ProductInfoResult> {

    /**
     * The parameter string becomes the request body unchanged.
     */
    public ProductInfoApiCall(String uri, String param, String transactionId) {
        super(uri, param, transactionId);
    }

    @Override
    protected void doExecute(c client, ResponseErrorCode responseErrorCode, String resultInfo,
            TaskCompletionSource<ProductInfoResult> taskCompletionSource) {
        // A null response code fails the task with status 1 and returns before analytics
        // reporting.
        if (responseErrorCode == null) {
            taskCompletionSource.setException(new IapApiException(new Status(1)));
            return;
        } else {
            // Placed before the content checks so that failures are reported as well.
            HiAnalyticsClient.reportExit(client.getContext(), this.getUri(), this.getTransactionId(),
                    responseErrorCode.getStatusCode(), responseErrorCode.getErrorCode(),
                    50100300);
        }

        // An empty reply cannot be parsed, so the task fails with the response's code and reason.
        if (TextUtils.isEmpty(resultInfo)) {
            taskCompletionSource.setException(new IapApiException(
                    new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
            return;
        }
        // A failing error code ends the call without parsing the reply.
        if (responseErrorCode.getErrorCode() != 0) {
            HMSLog.i("ProductInfoTaskApiCall", "onResult, returnCode: " + responseErrorCode.getErrorCode());
            taskCompletionSource.setException(new IapApiException(
                    new Status(responseErrorCode.getErrorCode(), responseErrorCode.getErrorReason())));
            return;
        }
        HMSLog.i("ProductInfoTaskApiCall", "onResult, success");
        // Parsing runs only on the success path.
        final com.huawei.hms.iap.entity.f ret = new com.huawei.hms.iap.entity.f();
        JsonUtil.jsonToEntity(resultInfo, ret);
        ProductInfoResult productInfoResult = new ProductInfoResult();
        productInfoResult.setReturnCode(ret.getReturnCode());
        productInfoResult.setErrMsg(ret.getErrMsg());
        productInfoResult.setProductInfoList(ret.getProductInfoList());
        // The success Status uses the response's status code rather than its error code, paired
        // with the error reason.
        productInfoResult
                .setStatus(new Status(responseErrorCode.getStatusCode(), responseErrorCode.getErrorReason()));
        taskCompletionSource.setResult(productInfoResult);
    }
}
