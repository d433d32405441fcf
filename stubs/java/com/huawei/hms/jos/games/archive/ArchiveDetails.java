// Stand-in for the vendor SDK's archive content: the bytes of a saved game.
package com.huawei.hms.jos.games.archive;

import java.io.IOException;

public class ArchiveDetails {
    private byte[] content;

    /** Throws when no content has been set. */
    public byte[] get() throws IOException {
        if (content == null) {
            throw new IOException("no archive content");
        }
        return content;
    }

    public void set(byte[] content) {
        this.content = content;
    }
}
