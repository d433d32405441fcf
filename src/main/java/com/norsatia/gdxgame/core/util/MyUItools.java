/*
 * Builds a drag-to-scroll listener that keeps its own start, last and moving state for each
 * returned instance. touchDown records the pointer position. touchDragged ignores the drag until
 * it has moved minMove from that point, then moves content by the change since the previous event,
 * clamped to the scroll range.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/** UI helpers. */
public class MyUItools {

    /**
     * A listener that scrolls content by dragging, inside a window of viewLength (a clip group):
     * content, of contentLength, moves along y (or x when horizontal) between its start at 0 and
     * viewLength - contentLength. A drag starts to scroll once it has gone minMove.
     */
    public static EventListener getMoveListener(final Group content, final float contentLength,
            final float viewLength, final float minMove, final boolean horizontal) {
        return new InputListener() {
            private float start, last;
            private boolean moving;

            private float at(InputEvent event) {
                return horizontal ? event.getStageX() : event.getStageY();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Stage coordinates are used because the local x and y would shift as the content
                // moves under the pointer; returning true claims the touch so that drag events
                // follow.
                start = last = at(event);
                moving = false;
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                float now = at(event);
                // Until scrolling starts, only the distance from the touch-down point counts. With
                // minMove 10 and start 100, a drag to 95 is ignored and a drag to 88 starts
                // scrolling, moving content by 12 because last is still 100.
                if (!moving && Math.abs(now - start) < minMove) {
                    return;
                }
                moving = true;
                // With a view of 300 and content of 800, min is -500; content shorter than the
                // view gives min 0, so it cannot scroll.
                float min = Math.min(0, viewLength - contentLength);
                if (horizontal) {
                    content.setX(MathUtils.clamp(content.getX() + now - last, min, 0));
                } else {
                    content.setY(MathUtils.clamp(content.getY() + now - last, min, 0));
                }
                // Updated only once scrolling has started, so the first scroll step covers the
                // whole threshold distance.
                last = now;
            }
        };
    }
}
