// Stand-in for the vendor SDK's archive: its summary and its content.
package com.huawei.hms.jos.games.archive;

public class Archive {
    private final ArchiveSummary summary;
    private final ArchiveDetails details;

    public Archive(ArchiveSummary summary, ArchiveDetails details) {
        this.summary = summary;
        this.details = details;
    }

    public ArchiveSummary getSummary() {
        return summary;
    }

    public ArchiveDetails getDetails() {
        return details;
    }
}
