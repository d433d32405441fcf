/*
 * Builds a random name from one of ten first syllables, one of ten second syllables and a number
 * from 10 to 999. For example, "Lan", "shan" and 42 give "Lanshan42"; names can repeat.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.math.MathUtils;

/**
 * Made-up player names for the opponents and neighbours of the rankings and PK, and for a new
 * player: two syllables and a number, in letters and digits that every game font holds.
 */
public class GetName {
    private static final String[] FIRST = {"Xiao", "Da", "Lan", "Yun", "Long", "Feng", "Ming", "Tian", "Xing", "Lei"};
    private static final String[] SECOND = {"hu", "yu", "feng", "long", "guang", "shan", "he", "yan", "chen", "bo"};

    public static String getUserName() {
        // random(n) includes n, so length - 1 is the last valid index.
        return FIRST[MathUtils.random(FIRST.length - 1)] + SECOND[MathUtils.random(SECOND.length - 1)]
                + MathUtils.random(10, 999);
    }
}
