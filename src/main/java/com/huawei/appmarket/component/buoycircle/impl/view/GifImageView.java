/*
 * Plays an animated GIF given as the view's android:src resource, using android.graphics.Movie.
 * The constructors read that attribute and decode the movie. onMeasure sets the view to the width
 * it is offered and works out the scale and a height that keeps the aspect ratio. onDraw picks the
 * frame from elapsed uptime, draws it scaled and then invalidates the view so drawing repeats.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    private Movie movie;
    private float scale;
    /**
     * 0 means playback has not started; the first drawn frame records the start time.
     */
    private long startTime = 0;
    private int resourceId;

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void drawFrame(Canvas canvas) {
        long curTime = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = curTime;
        }
        if (movie != null) {
            int duration = movie.duration();
            // a single-frame GIF reports a duration of 0
            int relTime = duration > 0 ? (int) ((curTime - startTime) % duration) : 0;
            movie.setTime(relTime);
            canvas.save();
            canvas.scale(scale, scale);
            movie.draw(canvas, 0, 0);
            // Asking for another draw keeps the animation looping.
            invalidate();
        }
    }

    private void readAttributes(AttributeSet attrs) {
        // A software layer is forced because Movie drawing is done on a software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Returns 0 when src is missing or is not a resource, so no movie is loaded and the view
        // measures to its suggested minimum size.
        resourceId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                "src", 0);
        if (resourceId != 0) {
            movie = Movie.decodeStream(getResources().openRawResource(resourceId));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so ImageView's own drawable is never painted.
        drawFrame(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        } else {
            int width = movie.width();
            int height = movie.height();
            int mySize = MeasureSpec.getSize(widthMeasureSpec);
            // scale is the offered width divided by the GIF's width. For example, a 100x50 GIF
            // offered 300 px gets scale 3 and a height of 150. drawFrame reads this value, so it
            // must be measured before drawing.
            scale = 1.0f / ((float) width / (float) mySize);
            setMeasuredDimension(mySize, (int) (height * scale));
        }
    }
}
