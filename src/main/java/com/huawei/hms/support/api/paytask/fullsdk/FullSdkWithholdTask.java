/*
 * Builds a withhold intent through the full IAP SDK. It maps the stored WithholdRequest onto the
 * same PayRequest bean that the payment task uses, then asks for a withhold intent instead of a
 * pay intent. A missing context or request yields null.
 */
package com.huawei.hms.support.api.paytask.fullsdk;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.iapfull.IapFullAPIFactory;
import com.huawei.hms.iapfull.bean.PayRequest;
import com.huawei.hms.support.api.entity.pay.WithholdRequest;

public class FullSdkWithholdTask extends BaseFullSdkTask<WithholdRequest> {

    public FullSdkWithholdTask(Context context, WithholdRequest request) {
        super(context, request);
    }

    @Override
    protected Intent getFullSdkIntent() {
        // Without a context neither the API object nor the intent can be made, so null is returned
        // before the request is converted.
        if (null != mContext) {
            PayRequest requestParams = createRequestParams();
            if (null != requestParams) {
                return IapFullAPIFactory.createIapFullAPI(mContext).getWithholdIntent(mContext, requestParams);
            }
        }
        return null;
    }

    @Override
    protected PayRequest createRequestParams() {
        PayRequest payRequest = null;
        if (null != mRequest) {
            payRequest = new PayRequest();
            payRequest.setMerchantId(mRequest.merchantId);
            payRequest.setProductName(mRequest.productName);
            payRequest.setApplicationID(mRequest.applicationID);
            payRequest.setProductDesc(mRequest.productDesc);
            payRequest.setAmount(mRequest.amount);
            payRequest.setRequestId(mRequest.requestId);
            payRequest.setCountry(mRequest.country);
            payRequest.setCurrency(mRequest.currency);
            payRequest.setSdkChannel(mRequest.sdkChannel);
            payRequest.setUrlver(mRequest.urlVer);
            // tradeType is the one field this mapping copies that the payment task's mapping does
            // not; every other field matches that mapping.
            payRequest.setTradeType(mRequest.tradeType);
            payRequest.setReservedInfor(mRequest.reservedInfor);
            payRequest.setSign(mRequest.sign);
            payRequest.setUrl(mRequest.url);
            payRequest.setMerchantName(mRequest.merchantName);
            payRequest.setServiceCatalog(mRequest.serviceCatalog);
            payRequest.setExtReserved(mRequest.extReserved);
        }
        // Null only when no request was stored, in which case getFullSdkIntent also returns null.
        return payRequest;
    }
}
