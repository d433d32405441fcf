/*
 * Completes a product-detail query task from the service reply, on the same pattern as the payment
 * call but without an analytics report. A non-zero error code fails the task with that code and
 * reason. A zero code parses the JSON into ProductDetailResp and copies its product list, fail
 * list, request id and a Status built from returnCode and errMsg into a ProductDetailResult.
 */
package com.huawei.hms.support.api.paytask;

import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.ProductDetailResp;
import com.huawei.hms.support.api.pay.ProductDetailResult;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.JsonUtil;

public class ProductDetailTaskApiCall extends TaskApiCall<PayHmsClient, ProductDetailResult> {
    private static final String TAG = "ProductDetailTaskApiCall";

    public ProductDetailTaskApiCall(String uri, String params) {
        super(uri, params);
    }

    @Override
    protected void doExecute(PayHmsClient client, ResponseErrorCode error,
                             String responseJson, TaskCompletionSource<ProductDetailResult> tcs) {
        // A null error record fails the task with Status(1) and does not try to parse the reply.
        if (error != null) {
            if (error.getErrorCode() != 0) {
                HMSLog.i(TAG, "onResult, returnCode: " + error.getErrorCode());
                tcs.setException(new ApiException(
                        new Status(error.getErrorCode(), error.getErrorReason())));
            } else {
                HMSLog.i(TAG, "onResult, success");
                ProductDetailResp jsonEntity = new ProductDetailResp();
                JsonUtil.jsonToEntity(responseJson, jsonEntity);
                ProductDetailResult result = new ProductDetailResult();
                result.setProductList(jsonEntity.productList);
                // The status carries the body's own returnCode and errMsg, so a zero transport
                // code can still give the caller a non-zero status to check.
                result.setStatus(new Status(jsonEntity.returnCode, jsonEntity.errMsg));
                result.setFailList(jsonEntity.getFailList());
                result.setProductList(jsonEntity.getProductList());
                result.setRequestId(jsonEntity.getRequestId());
                tcs.setResult(result);
            }
        }  else {
            tcs.setException(new ApiException(new Status(1)));
        }
    }
}
