/*
 * Base for playback event reporting: subclasses supply context and contentData, and each callback
 * forwards to AdEventProcessor or EventReporter together with an event type string.
 */
package com.huawei.hms.ads;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.huawei.openalliance.ad.processor.AdEventProcessor;

public abstract class PlaybackEventReporter<V extends Payload> extends DefaultValueHolder<V> implements PlaybackListener<V>{


    protected Context context;

    protected AdContentData contentData;

    @Override
    public void reportPlayProgress(long duration, long contentDuration, long fill) {

        // Nothing is reported when nothing has played or when the played position has reached
        // fill; for example, duration 3000 with fill 10000 gives a remain of 7000.
        if (duration == 0 || duration >= fill) {
            return;
        }

        long remain = fill - duration;

        // Content duration becomes its gap to fill when it is smaller than fill and 0 otherwise:
        // content 4000 with fill 10000 reports 6000, while content 12000 reports 0.
        if (contentDuration != 0 && contentDuration < fill) {
            contentDuration = fill - contentDuration;
        } else {
            contentDuration = 0;
        }
        String contentId = contentData != null? contentData.getContentId(): "";
        EventReporter.reportPlayProgress(this.context, contentId, remain, contentDuration);
    }

    @Override
    public void reportPlayEnd(long duration, long played, long fill, long video) {
        // Fill and video are narrowed to int, so values above Integer.MAX_VALUE wrap around.
        AdEventProcessor.processEvent(this.context, this.contentData, /* type= */ "playEnd", duration, played, (int) fill, (int) video);
    }

    @Override
    public void setPlayUrl(String playUrl) {

        if (contentData != null) {
            contentData.V(playUrl);
        }

    }

    @Override
    public void reportPlayResume() {
        // Resume and start carry no timing, so all four numeric slots are passed as null.
        AdEventProcessor.processEvent(this.context, this.contentData, /* type= */ "playResume", (Long) null, (Long) null, (Integer) null, (Integer) null);
    }

    @Override
    public void reportPlayStart() {
        AdEventProcessor.processEvent(this.context, this.contentData, /* type= */ "playStart", (Long) null, (Long) null, (Integer) null, (Integer) null);
    }


    @Override
    public void reportPlayPause(long duration, long played, long fill, long video) {
        AdEventProcessor.processEvent(this.context, this.contentData, /* type= */ "playPause", duration, played, (int) fill, (int) video);
    }

    protected abstract String getContentId();
}
