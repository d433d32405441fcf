// Stand-in for the vendor SDK's game-service client that the game TaskApiCalls run against.
package com.huawei.hms.jos.games;

import android.content.Context;

import com.huawei.hms.common.internal.BaseHmsClient;

public class GameHmsClient extends BaseHmsClient {
    public GameHmsClient(Context context) {
        super(context, null, null, null);
    }
}
