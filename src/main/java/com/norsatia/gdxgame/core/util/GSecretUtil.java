/*
 * Keeps the set of redeemed gift indexes in memory and reads and writes it as a count followed by
 * that many ints. The set is static and shared by all callers, and readGiftGet and writeGiftGet
 * must sit at the same point of the record stream so that their layouts line up.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.utils.IntSet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Activation codes and the set of gifts already redeemed with them (part of save record 0).
 */
public class GSecretUtil {

    /**
     * IntSet holds each index once, so calling setGiftGet again for an index already present
     * changes nothing, and the written count stays the number of distinct gifts.
     */
    private static final IntSet giftGet = new IntSet();

    /**
     * The gift index of an activation code, or -1. The rule that makes codes is not part of this
     * program, so no code is accepted.
     */
    public static int checkNum(String code) {
        return -1;
    }

    public static boolean isGiftGet(int index) {
        return giftGet.contains(index);
    }

    public static void setGiftGet(int index) {
        giftGet.add(index);
    }

    /** Reads the redeemed gifts: a count, then the indexes. */
    public static void readGiftGet(DataInputStream dis) throws IOException {
        // Cleared first so a reload replaces the previous set instead of merging with it; a count
        // of 0 or less reads nothing more.
        giftGet.clear();
        for (int n = dis.readInt(); n > 0; n--) {
            giftGet.add(dis.readInt());
        }
    }

    public static void writeGiftGet(DataOutputStream dos) throws IOException {
        // The size is written before the values, matching the reader; the reader does not depend
        // on the order of the values.
        dos.writeInt(giftGet.size);
        IntSet.IntSetIterator it = giftGet.iterator();
        while (it.hasNext) {
            dos.writeInt(it.next());
        }
    }
}
