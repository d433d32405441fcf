/*
 * Builds a payment intent through the full IAP SDK. getFullSdkIntent converts the stored PayReq
 * into a PayRequest, then asks an API object created from the stored context for a pay intent.
 * Both steps return null when the context or the request is missing, so the resulting intent may
 * be null.
 */
package com.huawei.hms.support.api.paytask.fullsdk;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.iapfull.IapFullAPIFactory;
import com.huawei.hms.iapfull.bean.PayRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;

public class FullSdkPayTask extends BaseFullSdkTask<PayReq> {

    public FullSdkPayTask(Context context, PayReq request) {
        super(context, request);
    }

    @Override
    protected Intent getFullSdkIntent() {
        // Without a context neither the API object nor the intent can be made, so null is returned
        // before any conversion.
        if (null != mContext) {
            PayRequest requestParams = createRequestParams();
            if (null != requestParams) {
                return IapFullAPIFactory.createIapFullAPI(mContext).getPayIntent(mContext, requestParams);
            }
        }
        return null;
    }

    @Override
    protected PayRequest createRequestParams() {
        PayRequest payRequest = null;
        if (null != mRequest) {
            payRequest = new PayRequest();
            // Fields are copied one for one. PayReq's urlVer goes to setUrlver, and the product
            // name and reserved info are read through getters while the rest are read as fields.
            payRequest.setProductName(mRequest.getProductName());
            payRequest.setReservedInfor(mRequest.getReservedInfor());
            payRequest.setProductDesc(mRequest.productDesc);
            payRequest.setMerchantId(mRequest.merchantId);
            payRequest.setApplicationID(mRequest.applicationID);
            payRequest.setAmount(mRequest.amount);
            payRequest.setRequestId(mRequest.requestId);
            payRequest.setUrl(mRequest.url);
            payRequest.setSdkChannel(mRequest.sdkChannel);
            payRequest.setUrlver(mRequest.urlVer);
            payRequest.setCountry(mRequest.country);
            payRequest.setCurrency(mRequest.currency);
            payRequest.setSign(mRequest.sign);
            payRequest.setMerchantName(mRequest.merchantName);
            payRequest.setServiceCatalog(mRequest.serviceCatalog);
            payRequest.setExtReserved(mRequest.extReserved);

        }
        // Null only when no request was stored, which makes getFullSdkIntent return null as well.
        return payRequest;
    }
}
