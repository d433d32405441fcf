/*
 * Stateless helpers over MathUtils, String and the stage size; isDraw builds on hit to test a
 * rectangle against the stage.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.math.MathUtils;

import java.util.regex.Pattern;

/** Small helpers: random numbers, rectangle tests, strings and angles. */
public class GTools {

    /** A random int from min to max, both included. */
    public static int getRandom(int min, int max) {
        return MathUtils.random(min, max);
    }

    /** A random int from 0 to max, both included. */
    public static int getRandom(int max) {
        return MathUtils.random(max);
    }

    /** Whether the two rectangles overlap. */
    public static boolean hit(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
        // The strict < means rectangles that only share an edge do not overlap: (0,0,10,10) and
        // (10,0,5,5) fail on 10 < 10.
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    /** Whether the rectangle reaches into the stage, widened by margin on each side. */
    public static boolean isDraw(float x, float y, float w, float h, int margin) {
        // With margin 50 the rectangle is tested against (-50,-50,948,580).
        return hit(x, y, w, h, -margin, -margin, GStage.WIDTH + 2 * margin, GStage.HEIGHT + 2 * margin);
    }

    /** s cut at each sep (a plain string, not a pattern). */
    public static String[] splitString(String s, String sep) {
        // Pattern.quote makes a sep such as "." or "|" split literally; String.split drops
        // trailing empty strings, so "a,b," gives two parts.
        return s.split(Pattern.quote(sep));
    }

    /** The angle of the line from (x1,y1) to (x2,y2), in degrees. */
    public static float getLineAngle(float x1, float y1, float x2, float y2) {
        // Stage y grows downward, so a positive angle points down the screen: from (0,0) to (0,10)
        // gives 90.
        return MathUtils.atan2(y2 - y1, x2 - x1) * MathUtils.radiansToDegrees;
    }
}
