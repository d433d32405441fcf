// Stand-in for the ad kit's processor of ad play events; the ad service is not rebuilt: the remote caller keeps each event.
package com.huawei.openalliance.ad.processor;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.ipc.RemoteCaller;
import com.huawei.openalliance.ad.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdEventProcessor {

    /** Null values are left out of the event. */
    public static void processEvent(Context context, AdContentData content, String type, Long duration,
        Long played, Integer fill, Integer video) {
        Map<String, Object> event = new LinkedHashMap<String, Object>();
        event.put("type", type);
        event.put("contentId", content == null ? null : content.getContentId());
        event.put("duration", duration);
        event.put("played", played);
        event.put("fill", fill);
        event.put("video", video);
        RemoteCaller.getInstance(context).call("rptAdEvent", JsonUtil.toJson(event), null, null);
    }
}
