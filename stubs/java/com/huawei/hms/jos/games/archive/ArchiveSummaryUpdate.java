// Stand-in for the vendor SDK's change to an archive's summary, made with its Builder.
package com.huawei.hms.jos.games.archive;

import android.graphics.Bitmap;

public class ArchiveSummaryUpdate {
    private Bitmap thumbnail;
    private String thumbnailMimeType;
    private Long currentProgress;
    private String descInfo;
    private Long activeTime;

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailMimeType() {
        return thumbnailMimeType;
    }

    public Long getCurrentProgress() {
        return currentProgress;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public Long getActiveTime() {
        return activeTime;
    }

    public static class Builder {
        private final ArchiveSummaryUpdate update = new ArchiveSummaryUpdate();

        public Builder setCurrentProgress(long currentProgress) {
            update.currentProgress = currentProgress;
            return this;
        }

        public Builder setDescInfo(String descInfo) {
            update.descInfo = descInfo;
            return this;
        }

        public Builder setActiveTime(long activeTime) {
            update.activeTime = activeTime;
            return this;
        }

        public Builder setThumbnail(Bitmap thumbnail) {
            update.thumbnail = thumbnail;
            return this;
        }

        public Builder setThumbnailMimeType(String thumbnailMimeType) {
            update.thumbnailMimeType = thumbnailMimeType;
            return this;
        }

        public ArchiveSummaryUpdate build() {
            return update;
        }
    }
}
