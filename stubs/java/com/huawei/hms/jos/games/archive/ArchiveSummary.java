// Stand-in for the vendor SDK's archive summary: id, file name, description, progress, played time and cover state.
package com.huawei.hms.jos.games.archive;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.jos.games.gamesummary.GameSummary;
import com.huawei.hms.jos.games.player.Player;

import org.json.JSONException;
import org.json.JSONObject;

public class ArchiveSummary {
    /** Bundle key under which an archive screen hands back the chosen archive's summary JSON. */
    public static final String BUNDLE_KEY = "archiveSummary";

    private String id;
    private String fileName;
    private String descInfo;
    private long currentProgress;
    private long activeTime;
    private long recentUpdateTime;
    private boolean hasThumbnail;
    private String thumbnailMimeType;
    private Player player;
    private GameSummary gameSummary;

    public static ArchiveSummary fromJson(String json) throws JSONException {
        JSONObject source = new JSONObject(json);
        ArchiveSummary summary = new ArchiveSummary();
        summary.id = source.getString("archiveId");
        summary.fileName = source.optString("uniqueName");
        summary.descInfo = source.optString("description");
        summary.currentProgress = source.optLong("progressValue");
        summary.activeTime = source.optLong("playedTimeMillis");
        summary.recentUpdateTime = source.optLong("recentUpdateTime");
        summary.hasThumbnail = source.optBoolean("hasThumbnail");
        summary.thumbnailMimeType = source.optString("coverImageMimeType", null);
        return summary;
    }

    /** Null when the bundle holds no readable summary. */
    public static ArchiveSummary fromBundle(Bundle data, Player player, GameSummary gameSummary) {
        String json = data == null ? null : data.getString(BUNDLE_KEY);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            ArchiveSummary summary = fromJson(json);
            summary.player = player;
            summary.gameSummary = gameSummary;
            return summary;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public long getRecentUpdateTime() {
        return recentUpdateTime;
    }

    public boolean hasThumbnail() {
        return hasThumbnail;
    }

    public String getThumbnailMimeType() {
        return thumbnailMimeType;
    }

    public Player getGamePlayer() {
        return player;
    }

    public GameSummary getGameSummary() {
        return gameSummary;
    }
}
