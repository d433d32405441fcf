package com.huawei.hms.ads;

import android.content.Context;
import android.view.View;

import com.huawei.openalliance.ad.beans.metadata.AdMetaData;

import java.util.List;

/**
 * OmidAdSessionConfig.create returns null when the OMID library is missing, so a config handed to
 * startSession can be null.
 */
public interface OmidSessionManager extends OmidMarker {
    /**
     *
     * 视图遮挡物注册
     *
     * @param obstruction       广告内需要注册的视图遮挡物
     * @param reason            在广告内，注册遮挡物的可见性原因
     * @param detailedReason    在广告内，为什么该视图可能来回遮挡广告详细原因
     */
    void addFriendlyObstruction(View obstruction, OmidObstructionPurpose reason, String detailedReason);

    /**
     * OmidAdSessionPublisher.isAvailable tells whether the OMID publisher class is present.
     */
    OmidAdSessionPublisher getPublisher();


    /**
     * 报告广告控制中的错误
     *
     * @param errorType         错误类型
     * @param message           错误消息
     */
    void reportError(OmidErrorType errorType, String message);

    /**
     * 报告在广告视图上曝光成功
     */
    void impressionOccurred();

    /**
     * 注册要跟踪广告的视图视图遮挡物
     *
     * @param view              需要注册的广告视图
     */
    void registerAdView(View view);

    /**
     * 取消注册已经注册的视图遮挡物
     *
     * @param view              需要取消注册的视图
     */
    void unregisterAdView(View view);

    void removeAdView(View view);

    /**
     * 结束当前正在进行的会话
     */
    void stopSession();


    /**
     *
     * @param applicationContext  会话对应的当前的应用上下文
     * @param adMetaDataList      需要跟踪的广告内容
     * @param adSessionConfig     广告以及跟踪广告的配置参数
     */
    void startSession(Context applicationContext, List<AdMetaData> adMetaDataList, OmidAdSessionConfig adSessionConfig);

    void cleanup();

    /**
     * 获取当前进行中的会话ID
     */
    String getSessionId();


}
