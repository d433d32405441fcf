// Stand-in for the vendor SDK's mobile check client interface.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.mobile.CheckResult;

public interface MobileClient {
    Task<CheckResult> checkMobile(String mobile, String gameAuthCode, String playerId, String ts,
        String transactionId, String sign);

    Task<CheckResult> checkMobile(String mobile, String gameAuthCode, String playerId, String openId, String ts,
        String transactionId, String sign);
}
