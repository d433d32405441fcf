// Stand-in for the vendor SDK's games client interface.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;

public interface GamesClient {
    Task<Boolean> cancelGameService();

    Task<String> getAppId();

    Task<Void> setPopupsPosition(int gravity);
}
