// Stand-in for the vendor SDK's archives (saved games) client base.
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.archive.Archive;
import com.huawei.hms.jos.games.archive.ArchiveDetails;
import com.huawei.hms.jos.games.archive.ArchiveSummary;
import com.huawei.hms.jos.games.archive.ArchiveSummaryUpdate;
import com.huawei.hms.jos.games.archive.OperationResult;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.util.List;

public abstract class ArchivesClient extends GamesBaseClientImpl {
    protected ArchivesClient(Activity activity, AuthHuaweiId authHuaweiId) {
        super(activity, authHuaweiId);
    }

    public abstract Task<ArchiveSummary> addArchive(ArchiveDetails details, ArchiveSummaryUpdate update,
        boolean isRealTime);

    public abstract Task<List<ArchiveSummary>> getArchiveSummaryList(boolean isRealTime);

    public abstract Task<Integer> getLimitDetailsSize();

    public abstract Task<Integer> getLimitThumbnailSize();

    public abstract Task<Intent> getShowArchiveListIntent(String title, boolean allowAddButton, boolean allowDelete,
        int maxArchive);

    public abstract Task<Bitmap> getThumbnail(String archiveId);

    public abstract Task<OperationResult> loadArchiveDetails(ArchiveSummary summary);

    public abstract Task<OperationResult> loadArchiveDetails(ArchiveSummary summary, int conflictPolicy);

    public abstract Task<OperationResult> loadArchiveDetails(String archiveId);

    public abstract Task<OperationResult> loadArchiveDetails(String archiveId, int conflictPolicy);

    public abstract Task<ArchiveSummary> parseSummary(Bundle data);

    public abstract Task<String> removeArchive(ArchiveSummary summary);

    public abstract Task<OperationResult> updateArchive(Archive archive);

    public abstract Task<OperationResult> updateArchive(String archiveId, ArchiveSummaryUpdate update,
        ArchiveDetails details);
}
