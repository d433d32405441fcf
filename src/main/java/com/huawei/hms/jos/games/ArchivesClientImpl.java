/*
 * Implements the archive client over the games service. Most public methods report an analytics
 * entry, check access, build a JSON request on top of attachBaseRequest and pass a task API call
 * to doGameServiceBusiness. When a check fails they instead return a task already failed through a
 * TaskCompletionSource. Uploads in addArchive and in the content branch of updateArchive share one
 * pipeline: a size check on the raw bytes, optional thumbnail encoding, in-place encoding of the
 * details, then saving the bytes under a random UUID name. The request then carries a read URI
 * plus a SHA-256 hash instead of the content. parseSummary chains a player lookup and a local game
 * summary lookup through the listener classes, and every branch ends in setSummaryResult.
 */
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.game.SdkVersionUtil;
import com.huawei.hms.jos.games.archive.Archive;
import com.huawei.hms.jos.games.archive.ArchiveAddTaskApiCall;
import com.huawei.hms.jos.games.archive.ArchiveDeleteTaskApiCall;
import com.huawei.hms.jos.games.archive.ArchiveDetails;
import com.huawei.hms.jos.games.archive.ArchiveLimitSizeTaskApiCall;
import com.huawei.hms.jos.games.archive.ArchiveLoadTaskApiCall;
import com.huawei.hms.jos.games.archive.ArchiveOperationResultTaskApiCall;
import com.huawei.hms.jos.games.archive.ArchiveRemoteAccessSupport;
import com.huawei.hms.jos.games.archive.ArchiveSummary;
import com.huawei.hms.jos.games.archive.ArchiveSummaryUpdate;
import com.huawei.hms.jos.games.archive.ArchiveThumbnailTaskApiCall;
import com.huawei.hms.jos.games.archive.OperationResult;
import com.huawei.hms.jos.games.archive.ShowArchiveListIntentTaskApiCall;
import com.huawei.hms.jos.games.gamesummary.GameSummary;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayersClientImpl;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.HEX;
import com.huawei.hms.utils.SHA256;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ArchivesClientImpl extends ArchivesClient {

    private static final String TAG = "ArchivesClientImpl";

    // 3 MB
    private static final int MAX_CONTENT_LEN = 3145728;

    /**
     * Package-visible, like activity, so parseSummary and ParsePlayerSuccessListener or
     * ParseSummaryFailureListener can build PlayersClientImpl and GameSummaryClientImpl with the
     * same activity and account.
     */
    AuthHuaweiId authHuaweiId;

    Activity activity;

    public ArchivesClientImpl(Activity activity, AuthHuaweiId authHuaweiId) {
        super(activity, authHuaweiId);
        this.authHuaweiId = authHuaweiId;
        this.activity = activity;
    }

    /**
     * Shared by getLimitDetailsSize and getLimitThumbnailSize. The type string passed to
     * ArchiveLimitSizeTaskApiCall is the only thing that differs between the two queries, and the
     * request body holds only the base fields. The analytics entry is reported before the access
     * check, so a denied call is still counted.
     */
    private Task<Integer> queryArchiveLimit(String type) {
        String transationId = HiAnalyticsClient.reportEntry(getContext(), "game.getArchiveMaxSize",
            SdkVersionUtil.getVersion(getContext()));
        ApiException exception = checkAccess();
        if (exception == null) {
            JSONObject request = attachBaseRequest(new JSONObject());

            ArchiveLimitSizeTaskApiCall taskApiCall = new ArchiveLimitSizeTaskApiCall("game.getArchiveMaxSize"
                , request.toString(), transationId, type);
            return doGameServiceBusiness(taskApiCall);
        } else {
            TaskCompletionSource<Integer> source = new TaskCompletionSource<Integer>();
            source.setException(exception);
            return source.getTask();
        }
    }

    /**
     * Final step of the parseSummary chain. Every listener calls it with whichever of player and
     * gameSummary it obtained, and either may be null. It only ever calls setResult, so a failed
     * lookup yields a summary built from fewer inputs, or null, rather than a failed task.
     */
    void setSummaryResult(TaskCompletionSource<ArchiveSummary> source, Player player, GameSummary gameSummary,
                          Bundle data) {
        ArchiveSummary result = ArchiveSummary.fromBundle(data, player, gameSummary);
        if (result == null) {
            source.setResult(null);
        } else {
            source.setResult(result);
        }
    }

    /**
     * Returns the compressed image as single-line Base64 (NO_WRAP), or null when the mime type is
     * neither JPG nor PNG; callers turn that null into status 7216. Quality 100 is the highest
     * JPEG quality, and PNG compression ignores it.
     */
    private String encodeBitmap(Bitmap bitmap, String mimeType) {
        Bitmap.CompressFormat format = toCompressFormat(mimeType);
        if (format != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(format, 100, stream);
            return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
        }
        return null;
    }

    /**
     * Builds the metadata part of an updateArchive request as a JSON string rather than an object.
     * Returns null when there is no update or when a put throws; the exception is only logged.
     */
    private String buildArchiveMetadataChange(ArchiveSummaryUpdate summaryUpdate, String bitmap) {
        if (summaryUpdate == null) {
            return null;
        }
        JSONObject archive = new JSONObject();
        try {
            archive.put("coverImageMimeType", summaryUpdate.getThumbnailMimeType());
            archive.put("progressValue", summaryUpdate.getCurrentProgress());
            archive.put("description", summaryUpdate.getDescInfo());
            archive.put("playedTimeMillis", summaryUpdate.getActiveTime());
            if (bitmap != null) {
                archive.put("bitmap", bitmap);
            }
            return archive.toString();
        } catch (JSONException e) {
            HMSLog.e(TAG, "buildArchiveMetadataChange meet JSONException");
        }
        return null;
    }

    /**
     * Expects archiveDetails to be encoded by addArchive already, so the saved bytes and the hash
     * both cover the prefixed Base64 form. A null bitmap drops the "bitmap" key, because
     * org.json removes a key put with null.
     */
    private JSONObject buildAddArchiveRequest(ArchiveDetails archiveDetails, ArchiveSummaryUpdate summaryUpdate,
                                              boolean isRealTime, String bitmap) throws JSONException, IOException {
        JSONObject request = attachBaseRequest(new JSONObject());
        JSONObject archive = new JSONObject();
        archive.put("bitmap", bitmap);
        archive.put("description", summaryUpdate.getDescInfo());
        archive.put("progressValue", summaryUpdate.getCurrentProgress());
        archive.put("playedTimeMillis", summaryUpdate.getActiveTime());
        archive.put("coverImageMimeType", summaryUpdate.getThumbnailMimeType());
        // Here the metadata is a nested JSON object under "metadataChange", whereas updateArchive
        // sends a string under "archiveMetadataChange".
        request.put("metadataChange", archive);
        request.put("supportCache", isRealTime);
        // A fresh random name per upload, so separate uploads do not share the stored file or its
        // read URI.
        final String uniqueName = UUID.randomUUID().toString();

        // store the content and expose it through a remote read URI
        ArchiveRemoteAccessSupport.get().saveArchiveContent(archiveDetails.get(), uniqueName);
        // The hash covers the same encoded bytes that were just saved, so the hash and the stored
        // file describe identical content.
        String sha256 = HEX.encodeHexString(SHA256.digest(archiveDetails.get()), false);

        // Generated from the same unique name after saving, so the URI refers to the content
        // written just above.
        String uri = ArchiveRemoteAccessSupport.get().generateRemoteReadUri(uniqueName);
        request.put("readArchiveUri", uri);
        request.put("sha256", sha256);
        return request;
    }

    /**
     * Reads the current bytes of archiveDetails. An IOException counts as invalid, which callers
     * report as status 7214 rather than as an IO error.
     */
    private boolean isDetailsSizeValid(ArchiveDetails archiveDetails) {
        int len;
        try {
            len = archiveDetails.get().length;
        } catch (IOException e) {
            HMSLog.e(TAG, "add archive meet IO exception");
            return false;
        }
        // Inclusive limit of 3 * 1024 * 1024 bytes: 3145728 bytes pass and 3145729 fail.
        return len <= MAX_CONTENT_LEN;
    }

    /**
     * Order matters: null check, then size check on the raw bytes. On false, source has already
     * been failed.
     */
    private boolean validateArchiveInput(ArchiveDetails archiveDetails, ArchiveSummaryUpdate summaryUpdate,
                                         TaskCompletionSource<ArchiveSummary> source) {
        if (archiveDetails == null || summaryUpdate == null) {
            ApiException apiException = new ApiException(new Status(7001,
                "input cannot be null"));
            source.setException(apiException);
            return false;
        }

        // The size is checked before encoding, and encodeArchiveDetails later grows the bytes. A
        // 3145728-byte input passes here and is stored as 17 prefix bytes plus 4194304 Base64
        // bytes, 4194321 in all.
        if (!isDetailsSizeValid(archiveDetails)) {
            ApiException apiException = new ApiException(new Status(7214,
                "archive detail size is not support"));
            source.setException(apiException);
            return false;
        }

        return true;
    }

    /**
     * Matching ignores case, so "jpg" and "Png" work. "JPEG" and a null mime type give null, which
     * encodeBitmap passes on as null.
     */
    private Bitmap.CompressFormat toCompressFormat(String mimeType) {
        Bitmap.CompressFormat compressFormat;
        if ("JPG".equalsIgnoreCase(mimeType)) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        } else if ("PNG".equalsIgnoreCase(mimeType)) {
            compressFormat = Bitmap.CompressFormat.PNG;
        } else {
            compressFormat = null;
        }
        return compressFormat;
    }

    /**
     * Replaces the content in place with "version:40003300&" followed by the Base64 of the
     * original bytes, stored as UTF-8; raw bytes 01 02 03 become "version:40003300&AQID". Because
     * it mutates the object, it must run at most once per ArchiveDetails, since a second call
     * would wrap the already encoded text again.
     */
    private boolean encodeArchiveDetails(ArchiveDetails archiveDetails) {
        try {
            String content = "version:40003300&" + Base64.encodeToString(archiveDetails.get(), Base64.NO_WRAP);
            archiveDetails.set(content.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            HMSLog.e(TAG, "add archive meet IO exception");
            return false;
        }
    }

    /**
     * Steps run in order: access, input validation, thumbnail, encoding (which mutates
     * archiveDetails), analytics, request. The analytics entry is reported only once the inputs
     * pass.
     */
    @Override
    public Task<ArchiveSummary> addArchive(ArchiveDetails archiveDetails, ArchiveSummaryUpdate summaryUpdate,
                                           boolean isRealTime) {
        // One source serves every local failure. Each failure path completes it and returns its
        // task, so the caller sees the status code of the first step that failed.
        TaskCompletionSource<ArchiveSummary> source = new TaskCompletionSource<ArchiveSummary>();
        ApiException apiException = checkAccess();
        if (apiException != null) {
            source.setException(apiException);
            return source.getTask();
        }

        // validateArchiveInput has already failed the source, so only the task needs returning.
        if (!validateArchiveInput(archiveDetails, summaryUpdate, source)) {
            return source.getTask();
        }

        // The thumbnail is optional. When present, its mime type must be JPG or PNG. The details
        // content is encoded only after this check passes.
        String bitmap = null;
        Bitmap thumbnail = summaryUpdate.getThumbnail();
        if (thumbnail != null) {
            // A thumbnail whose mime type is missing or unsupported fails with 7216, and on this
            // path archiveDetails keeps its raw bytes.
            bitmap = encodeBitmap(thumbnail, summaryUpdate.getThumbnailMimeType());
            if (bitmap == null) {
                ApiException exception = new ApiException(new Status(7216,
                    "mimeType can not be null or not support"));
                source.setException(exception);
                return source.getTask();
            }
        }

        // From here on the caller's archiveDetails holds the encoded bytes, even if building the
        // request below fails.
        if (!encodeArchiveDetails(archiveDetails)) {
            source.setException(new ApiException(new Status(7001, "encode content fail")));
            return source.getTask();
        }

        String transationId = HiAnalyticsClient.reportEntry(getContext(), "game.addArchive",
            SdkVersionUtil.getVersion(getContext()));
        JSONObject request;
        try {
            // Reading, saving or hashing the details inside buildAddArchiveRequest can throw
            // IOException. Both IO and JSON failures map to status 7001 with different messages.
            request = buildAddArchiveRequest(archiveDetails, summaryUpdate, isRealTime, bitmap);
        } catch (IOException ex) {
            HMSLog.e(TAG, "add archive meet IO exception");
            source.setException(new ApiException(new Status(7001, "add archive meet IO exception")));
            return source.getTask();
        } catch (JSONException ex) {
            HMSLog.e(TAG, "add archive parse json failed");
            source.setException(new ApiException(new Status(7001, "add archive parse json failed")));
            return source.getTask();
        }

        ArchiveAddTaskApiCall taskApiCall = new ArchiveAddTaskApiCall("game.addArchive", request.toString(),
            transationId);
        // The returned task comes from the service call; source is used only for the local
        // failures above.
        return doGameServiceBusiness(taskApiCall);
    }

    @Override
    public Task<List<ArchiveSummary>> getArchiveSummaryList(boolean isRealTime) {
        String transationId = HiAnalyticsClient.reportEntry(getContext(), "game.loadArchiveMetadataList",
            SdkVersionUtil.getVersion(getContext()));
        ApiException exception = checkAccess();
        if (exception == null) {
            JSONObject loadRequest = new JSONObject();
            try {
                loadRequest = attachBaseRequest(loadRequest);
                loadRequest.put("isRealTime", isRealTime);
            } catch (JSONException e) {
                HMSLog.e(TAG, "getArchiveSummaryList create jsonReq failed, isRealTime:" + isRealTime);
            }
            ArchiveLoadTaskApiCall taskApiCall = new ArchiveLoadTaskApiCall("game.loadArchiveMetadataList",
                loadRequest.toString(), transationId);
            return doGameServiceBusiness(taskApiCall);
        } else {
            TaskCompletionSource<List<ArchiveSummary>> source = new TaskCompletionSource<List<ArchiveSummary>>();
            source.setException(exception);
            return source.getTask();
        }
    }

    @Override
    public Task<Integer> getLimitDetailsSize() {
        // Same helper as getLimitThumbnailSize, differing only in the type string.
        return queryArchiveLimit("maxUploadSize");
    }

    @Override
    public Task<Integer> getLimitThumbnailSize() {
        return queryArchiveLimit("maxThumbnailSize");
    }

    @Override
    public Task<Intent> getShowArchiveListIntent(String title, boolean allowAddButton, boolean allowDelete,
                                                 int maxArchive) {
        String transationId = HiAnalyticsClient.reportEntry(getContext(), "game.getSelectArchiveIntent",
            SdkVersionUtil.getVersion(getContext()));

        ApiException exception = checkAccess();
        if (exception != null) {
            TaskCompletionSource<Intent> source = new TaskCompletionSource<Intent>();
            source.setException(exception);
            return source.getTask();
        }

        // Accepts -1 or any positive count. 5 and -1 pass, while 0 and -2 fail with status 7005,
        // checked only after the analytics entry and the access check.
        if (maxArchive <= 0 && maxArchive != -1) {
            TaskCompletionSource<Intent> source = new TaskCompletionSource<Intent>();
            source.setException(new ApiException(new Status(7005,
                "input param is invalid")));
            return source.getTask();
        }

        JSONObject request = new JSONObject();
        try {
            request = attachBaseRequest(request);
            request.put("title", title);
            request.put("allowAddButton", allowAddButton);
            request.put("allowDelete", allowDelete);
            request.put("maxArchive", maxArchive);
        } catch (JSONException e) {
            HMSLog.e(TAG, "getShowArchiveListIntent create jsonReq failed");
        }
        ShowArchiveListIntentTaskApiCall taskApiCall = new ShowArchiveListIntentTaskApiCall("game.getSelectArchiveIntent",
            request.toString(), transationId);
        return doGameServiceBusiness(taskApiCall);
    }

    @Override
    public Task<Bitmap> getThumbnail(final String id) {
        String transationId = HiAnalyticsClient.reportEntry(getContext(), "game.getThumbnail",
            SdkVersionUtil.getVersion(getContext()));

        // The id is sent as given, with no empty check, unlike loadArchiveDetails(String, int).
        ApiException exception = checkAccess();
        if (exception == null) {
            JSONObject request = new JSONObject();
            request = attachBaseRequest(request);
            try {
                request.put("archiveId", id);
            } catch (JSONException e) {
                HMSLog.e(TAG, "getAchievementList cover image failed, params parse failed");
            }
            ArchiveThumbnailTaskApiCall taskApiCall
                = new ArchiveThumbnailTaskApiCall("game.getThumbnail", request.toString(), transationId);
            return doGameServiceBusiness(taskApiCall);
        } else {
            TaskCompletionSource<Bitmap> source = new TaskCompletionSource<Bitmap>();
            source.setException(exception);
            return source.getTask();
        }
    }

    @Override
    public Task<OperationResult> loadArchiveDetails(ArchiveSummary archiveSummary) {
        // When the caller gives no conflict policy, -1 is passed through as the policy.
        return loadArchiveDetails(archiveSummary, -1);
    }

    @Override
    public Task<OperationResult> loadArchiveDetails(ArchiveSummary archiveSummary,
                                                    int conflictPolicy) {
        // A null summary fails with status 7005 before any analytics entry or access check.
        if (archiveSummary != null) {
            return loadArchiveDetails(archiveSummary.getId(), conflictPolicy);
        } else {
            ApiException exception = new ApiException(new Status(7005,
                "call signIn method first"));
            TaskCompletionSource<OperationResult> source = new TaskCompletionSource<OperationResult>();
            source.setException(exception);
            return source.getTask();
        }
    }

    @Override
    public Task<OperationResult> loadArchiveDetails(String archiveId) {
        return loadArchiveDetails(archiveId, -1);
    }

    @Override
    public Task<OperationResult> loadArchiveDetails(String archiveId, int conflictPolicy) {
        // A null or empty id fails before the analytics entry is reported, so such calls are not
        // counted.
        if (!TextUtils.isEmpty(archiveId)) {
            String transationId = HiAnalyticsClient.reportEntry(getContext(), "game.openArchive",
                SdkVersionUtil.getVersion(getContext()));
            ApiException exception = checkAccess();
            if (exception == null) {
                JSONObject request = new JSONObject();
                request = attachBaseRequest(request);
                try {
                    request.put("archiveId", archiveId);
                    request.put("conflictPolicy", conflictPolicy);
                } catch (JSONException e) {
                    HMSLog.e(TAG, "loadArchiveDetails archive meet exception");
                }
                ArchiveOperationResultTaskApiCall taskApiCall
                    = new ArchiveOperationResultTaskApiCall("game.openArchive", request.toString(), transationId);
                return doGameServiceBusiness(taskApiCall);
            } else {
                TaskCompletionSource<OperationResult> source = new TaskCompletionSource<OperationResult>();
                source.setException(exception);
                return source.getTask();
            }
        } else {
            TaskCompletionSource<OperationResult> source = new TaskCompletionSource<OperationResult>();
            source.setException(getParamsInvalidException());
            return source.getTask();
        }
    }

    @Override
    public Task<ArchiveSummary> parseSummary(final Bundle data) {
        // The chain runs from the current player to the local game summary and then to
        // setSummaryResult. A failed player lookup still tries the local game summary, so after a
        // passed access check the task completes with a result rather than an exception.
        ApiException exception = checkAccess();
        if (exception == null) {
            final TaskCompletionSource<ArchiveSummary> source = new TaskCompletionSource<ArchiveSummary>();
            // The listeners keep this client, the source and the bundle, and the player is handed
            // on to the next stage.
            new PlayersClientImpl(activity, authHuaweiId).getCurrentPlayer()
                .addOnSuccessListener(new ParsePlayerSuccessListener(this, source, data))
                .addOnFailureListener(new ParseSummaryFailureListener(this, source, data));
            return source.getTask();
        } else {
            TaskCompletionSource<ArchiveSummary> source = new TaskCompletionSource<ArchiveSummary>();
            source.setException(exception);
            return source.getTask();
        }
    }

    @Override
    public Task<String> removeArchive(ArchiveSummary archiveSummary) {
        String transationId = HiAnalyticsClient.reportEntry(getContext(), "game.deleteArchive",
            SdkVersionUtil.getVersion(getContext()));
        ApiException exception = checkAccess();
        if (exception == null) {
            // A null summary is caught only after the analytics entry and access check, so such
            // calls are counted.
            if (archiveSummary != null) {
                JSONObject request = new JSONObject();
                request = attachBaseRequest(request);
                try {
                    request.put("fileId", archiveSummary.getId());
                    request.put("uniqueName", archiveSummary.getFileName());
                } catch (JSONException e) {
                    HMSLog.e(TAG, "add archive parse json failed");
                }
                ArchiveDeleteTaskApiCall taskApiCall = new ArchiveDeleteTaskApiCall("game.deleteArchive",
                    request.toString(), transationId);
                return doGameServiceBusiness(taskApiCall);
            } else {
                TaskCompletionSource<String> source = new TaskCompletionSource<String>();
                source.setException(getParamsInvalidException());
                return source.getTask();
            }
        } else {
            TaskCompletionSource<String> source = new TaskCompletionSource<String>();
            source.setException(exception);
            return source.getTask();
        }
    }

    @Override
    public Task<OperationResult> updateArchive(Archive archive) {
        // Rebuilds an update from the summary's progress, description and active time with no
        // thumbnail set, so no cover image is encoded on this path. getDetails may be null, in
        // which case only the id and metadata are sent.
        if (archive != null && archive.getSummary() != null) {
            String archiveId = archive.getSummary().getId();
            ArchiveSummary summary = archive.getSummary();
            ArchiveSummaryUpdate update = new ArchiveSummaryUpdate.Builder()
                .setCurrentProgress(summary.getCurrentProgress())
                .setDescInfo(summary.getDescInfo())
                .setActiveTime(summary.getActiveTime()).build();
            return updateArchive(archiveId, update, archive.getDetails());
        } else {
            TaskCompletionSource<OperationResult> source = new TaskCompletionSource<OperationResult>();
            source.setException(getParamsInvalidException());
            return source.getTask();
        }
    }

    @Override
    public Task<OperationResult> updateArchive(String archiveId, ArchiveSummaryUpdate newMetadataOfArchive,
                                               ArchiveDetails newContentOfArchive) {
        // Steps run in order: id check, access check, thumbnail, analytics entry, metadata, then
        // content. Unlike addArchive, the size and encoding checks on the content come after the
        // analytics entry, and metadata and content may each be null.
        TaskCompletionSource<OperationResult> source = new TaskCompletionSource<OperationResult>();
        if (archiveId == null) {
            source.setException(getParamsInvalidException());
            return source.getTask();
        }

        ApiException exception = checkAccess();
        if (exception != null) {
            source.setException(exception);
            return source.getTask();
        }

        String bitmap = null;
        // The thumbnail check runs before the analytics entry, so an unsupported mime type fails
        // without being counted.
        if (newMetadataOfArchive != null && newMetadataOfArchive.getThumbnail() != null) {
            bitmap = encodeBitmap(newMetadataOfArchive.getThumbnail(), newMetadataOfArchive.getThumbnailMimeType());
            if (bitmap == null) {
                ApiException apiException = new ApiException(new Status(7216,
                    "mimeType can not be null or not support"));
                source.setException(apiException);
                return source.getTask();
            }
        }

        String transationId = HiAnalyticsClient.reportEntry(getContext(), "game.resolveConflict",
            SdkVersionUtil.getVersion(getContext()));
        JSONObject request = new JSONObject();
        request = attachBaseRequest(request);
        try {
            request.put("archiveId", archiveId);
            if (newMetadataOfArchive != null) {
                // A null result from buildArchiveMetadataChange leaves the key out of the request.
                String metadataChange = buildArchiveMetadataChange(newMetadataOfArchive, bitmap);
                request.put("archiveMetadataChange", metadataChange);
            }
            if (newContentOfArchive != null) {
                // Same upload pipeline as addArchive: size on the raw bytes, in-place encoding,
                // save under a fresh UUID name, then hash and read URI over the encoded bytes.
                if (!isDetailsSizeValid(newContentOfArchive)) {
                    ApiException apiException = new ApiException(new Status(7214,
                        "archive detail size is not support"));
                    source.setException(apiException);
                    return source.getTask();
                }

                // After this call the caller's newContentOfArchive holds the encoded bytes, even
                // if a later step fails.
                if (!encodeArchiveDetails(newContentOfArchive)) {
                    ApiException apiException = new ApiException(new Status(7001,
                        "encode content fail"));
                    source.setException(apiException);
                    return source.getTask();
                }

                String uniqueName = UUID.randomUUID().toString();
                ArchiveRemoteAccessSupport.get().saveArchiveContent(newContentOfArchive.get(), uniqueName);
                String sha256 = HEX.encodeHexString(SHA256.digest(newContentOfArchive.get()), false);
                String readUri = ArchiveRemoteAccessSupport.get().generateRemoteReadUri(uniqueName);
                request.put("sha256", sha256);
                request.put("readArchiveUri", readUri);
            }
        } catch (IOException e) {
            HMSLog.e(TAG, "updateArchive archive meet IOException");
            source.setException(new ApiException(new Status(7001, "updateArchive archive meet IOException")));
            return source.getTask();
        } catch (JSONException e) {
            HMSLog.e(TAG, "updateArchive archive meet exception");
            source.setException(new ApiException(new Status(7001, "updateArchive archive meet exception")));
            return source.getTask();
        }

        ArchiveOperationResultTaskApiCall taskApiCall = new ArchiveOperationResultTaskApiCall("game.resolveConflict",
            request.toString(), transationId);
        return doGameServiceBusiness(taskApiCall);
    }
}
