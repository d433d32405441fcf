/*
 * Keeps the rewarded-ad cooldown as a static end time and shows it as a self-updating label.
 * setCurSec() fixes the end time and getCurSec() derives the seconds left from the clock. Each
 * label refreshes its text every frame and removes itself at zero.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.TimeUtils;

/**
 * The cooldown of the rewarded ad: seconds left, counting down in real time whether shown or not,
 * and a label that shows them.
 */
public class ADCountdown {

    /**
     * An end time rather than a running count, so the cooldown advances even when no label ticks.
     * Before any setCurSec() it is 0, which reads as no time left.
     */
    private static long endMillis;
    private static BitmapFont font;

    public static float getCurSec() {
        // Clamped so a past end time reads 0 and not negative.
        return Math.max(0, (endMillis - TimeUtils.millis()) / 1000f);
    }

    public static void setCurSec(float seconds) {
        // For example, 90 puts the end 90000 ms from now. A value of 0 or below ends the cooldown
        // at once.
        endMillis = TimeUtils.millis() + (long) (seconds * 1000);
    }

    /** Shows the seconds left as mm:ss at (x, y) in parent; at 0 the label goes and onEnd runs. */
    public static void showADCountdown(Group parent, float x, float y, final Runnable onEnd) {
        if (font == null) {
            // Built once and shared by every label; the true argument flips it for the y-down
            // stage.
            font = new BitmapFont(true);
        }
        Label label = new Label(text(), new Label.LabelStyle(font, Color.WHITE)) {
            @Override
            public void act(float delta) {
                super.act(delta);
                setText(text());
                // After remove() the stage no longer acts on the label, so onEnd runs once. If the
                // cooldown is already over, this happens on the label's first frame.
                if (getCurSec() <= 0) {
                    remove();
                    onEnd.run();
                }
            }
        };
        label.setPosition(x, y);
        parent.addActor(label);
    }

    private static String text() {
        // Rounds up, so 0.2 s left shows 00:01 and not 00:00; 61.5 becomes 62, shown as "01:02".
        int s = (int) Math.ceil(getCurSec());
        return String.format("%02d:%02d", s / 60, s % 60);
    }
}
