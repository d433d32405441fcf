// Stand-in for the ad kit's activation (opening) of an advertised app, done by the ad service; the service is not rebuilt: the remote caller keeps the request.
package com.huawei.openalliance.ad.download.app;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.ipc.RemoteCaller;
import com.huawei.openalliance.ad.utils.JsonUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class AppActivator {

    public void activate(Context context, AppInfo appInfo, AdContentData content, int requestCode, boolean flag) {
        Map<String, Object> request = new LinkedHashMap<String, Object>();
        request.put("contentId", content.getContentId());
        request.put("requestCode", requestCode);
        request.put("flag", flag);
        RemoteCaller.getInstance(context).call("activateApp", JsonUtil.toJson(request), null, null);
    }
}
