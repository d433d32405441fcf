// Stand-in for the vendor SDK's sharing of archive content with the game service: kept in process under a read uri that the stand-in service reads once.
package com.huawei.hms.jos.games.archive;

import java.util.HashMap;
import java.util.Map;

public class ArchiveRemoteAccessSupport {
    private static final String PREFIX = "archive://local/";
    private static final ArchiveRemoteAccessSupport INSTANCE = new ArchiveRemoteAccessSupport();
    private final Map<String, byte[]> contents = new HashMap<>();

    public static ArchiveRemoteAccessSupport get() {
        return INSTANCE;
    }

    public synchronized void saveArchiveContent(byte[] content, String uniqueName) {
        contents.put(uniqueName, content.clone());
    }

    public String generateRemoteReadUri(String uniqueName) {
        return PREFIX + uniqueName;
    }

    /** The content shared under the uri, or null; once read it is no longer shared. */
    public synchronized byte[] read(String uri) {
        return uri == null || !uri.startsWith(PREFIX) ? null : contents.remove(uri.substring(PREFIX.length()));
    }
}
