/*
 * Saves and loads binary records in local storage, one file per integer id, through reader and
 * writer callbacks supplied by the caller. readRecord skips an absent file, and writeRecord
 * truncates the file before the writer runs. Both log an IOException and return, so a failed read
 * leaves whatever the reader had already set.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The game's save records in local storage, one file per id. The file names differ from those of
 * com.norsatia.pak.GRecord, whose ids are counted on their own, so neither store overwrites the
 * other.
 */
public class GRecord {

    /**
     * File name prefix: record id 3 is stored as the local file sg_game_rec_3.
     */
    private static final String RECORD_NAME = "sg_game_rec_";

    public interface RecordReader {

        void read(DataInputStream dis) throws IOException;
    }

    public interface RecordWriter {

        void write(DataOutputStream dos) throws IOException;
    }

    /** Reads record id; without a saved record the reader is not called. */
    public static void readRecord(int id, RecordReader reader) {
        FileHandle file = Gdx.files.local(RECORD_NAME + id);
        if (!file.exists()) {
            return;
        }
        // try-with-resources closes the stream even when the reader throws.
        try (DataInputStream dis = new DataInputStream(file.read())) {
            reader.read(dis);
        } catch (IOException e) {
            Gdx.app.error("GRecord", "read record " + id + " failed", e);
        }
    }

    /** Replaces record id with what the writer writes. */
    public static void writeRecord(int id, RecordWriter writer) {
        // write(false) replaces the old contents instead of appending, so a shorter record leaves
        // no stale bytes behind it.
        try (DataOutputStream dos = new DataOutputStream(Gdx.files.local(RECORD_NAME + id).write(false))) {
            writer.write(dos);
        } catch (IOException e) {
            Gdx.app.error("GRecord", "write record " + id + " failed", e);
        }
    }
}
