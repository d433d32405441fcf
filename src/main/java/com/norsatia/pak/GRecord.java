/*
 * Saves and loads binary records in the application's local storage, one file per id named with a
 * fixed prefix plus the id. The caller passes a reader or writer callback that does the actual
 * field I/O, so both callbacks for an id must use the same field order.
 */
package com.norsatia.pak;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

public class GRecord {

    private static final String RECORD_NAME = "sg_game_act_";

    public static String loadTxt(String fileName) {
        return null;
    }

    public static interface RecordReader {

        public void read(DataInputStream dis) throws IOException;
    }

    public static interface RecordWriter {

        public void write(DataOutputStream dos) throws IOException;
    }

    public static void readRecord(int id, RecordReader reader) {
        String filePath = RECORD_NAME + id;
        FileHandle fileHandle = Gdx.files.local(filePath);
        // When no file exists, the reader is never called, so the caller's fields keep their
        // current values.
        if (fileHandle.exists()) {
            DataInputStream dis = new DataInputStream(fileHandle.read());
            try {
                reader.read(dis);
                dis.close();
            } catch (IOException e) {
                // Read errors are logged and not rethrown.
                System.out.println("read record: " + id + " error !");
                e.printStackTrace();
            }
        } else {
            File file = new File(Gdx.files.getLocalStoragePath(), filePath);

            fileHandle = new FileHandle(file);
        }
    }

    public static void writeRecord(int id, RecordWriter writer) {
        FileHandle fileHandle = Gdx.files.local(RECORD_NAME + id);

        // false means the file is overwritten, not appended to, so each record holds only the
        // latest snapshot.
        DataOutputStream dos = new DataOutputStream(fileHandle.write(false));
        try {
            writer.write(dos);
            dos.close();
        } catch (IOException e) {
            System.out.println("write record: " + id + " error !");
            e.printStackTrace();
        }
    }

}
