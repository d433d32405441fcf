/*
 * Declares the variable store a script uses. A subclass keeps the values and maps names to them.
 * The get-or-set style lets one call both write and report a variable.
 */
package com.norsatia.gdxgame.core.script;

/**
 * The variables of a script: a subclass names them and holds their values. Each define method
 * sets the named variable to value when attr is true, reads it when attr is false, and returns
 * the variable's value.
 */
public abstract class GVariable {

    public GVariable() {
    }

    /** Element index of the named array. */
    protected abstract int defineArray(String name, int index, int value, boolean attr);

    protected abstract boolean defineBool(String name, boolean value, boolean attr);

    /** A condition that the subclass computes from the index and its data. */
    protected abstract boolean defineBoolEX(int index, short[] data);

    protected abstract float defineFloat(String name, float value, boolean attr);

    /**
     * For example, defineInt("score", 5, true) sets score to 5 and returns 5, while
     * defineInt("score", 0, false) only returns score.
     */
    protected abstract int defineInt(String name, int value, boolean attr);

    protected abstract String defineString(String name, String value, boolean attr);
}
