/*
 * One link in a ChainCheck sequence that compares the ad context's valid time with the current
 * time.
 */
package com.huawei.hms.ads;

import android.content.Context;

import com.huawei.openalliance.ad.utils.TimeUtil;

public class FreshnessCheck extends ChainCheck {

        private AdContext adContext;

        public FreshnessCheck(Context context) {
            adContext = AdContext.getInstance(context);
        }

        @Override
        public boolean check() {
            long time = TimeUtil.currentTime();
            // Returns true at once while the valid time is not earlier than now. Once it is
            // earlier, the result comes from the next check, or is false if there is none.
            boolean isFresh = adContext.getValidTime() < time;
            return !isFresh ? true : checkNext();
        }
    }
