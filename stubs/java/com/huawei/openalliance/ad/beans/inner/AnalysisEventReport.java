// Stand-in for the ad kit's analysis event report, sent as JSON.
package com.huawei.openalliance.ad.beans.inner;

public class AnalysisEventReport {

    private String videoKey;
    private Long startTime;
    private Long endTime;
    private Integer path;
    private Integer errorCode;
    private String errorReason;
    private String errorType;
    private String adId;
    private Long remainTime;
    private Long contentRemainTime;

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPath(int path) {
        this.path = path;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public void setContentRemainTime(long contentRemainTime) {
        this.contentRemainTime = contentRemainTime;
    }
}
