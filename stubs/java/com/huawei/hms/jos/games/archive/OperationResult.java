// Stand-in for the vendor SDK's result of opening or updating an archive: the archive as it now stands.
package com.huawei.hms.jos.games.archive;

public class OperationResult {
    private final Archive archive;

    public OperationResult(Archive archive) {
        this.archive = archive;
    }

    public Archive getArchive() {
        return archive;
    }
}
