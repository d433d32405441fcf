/*
 * Game metadata value object built from a JSON response and passed between processes as a
 * Parcelable. fromJson maps the service's JSON keys onto fields: absent numbers become 0, absent
 * booleans false and absent strings empty strings, while empty image URIs become null. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package com.huawei.hms.jos.games.gamesummary;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.huawei.hms.support.log.HMSLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSummary implements Parcelable {

    /**
     * CREATOR rebuilds instances through the private parcel constructor; the platform needs this
     * static field to unparcel the type.
     */
    public static final Parcelable.Creator<GameSummary> CREATOR = new Parcelable.Creator<GameSummary>() {
        @Override
        public GameSummary[] newArray(int size) {
            return new GameSummary[size];
        }

        @Override
        public GameSummary createFromParcel(Parcel parcel) {
            return new GameSummary(parcel);
        }
    };

    private boolean saveGameEnabled;

    private int achievementCount;

    private String appId;

    private String descInfo;

    private String gameName;

    private Uri gameHdImgUri;

    private Uri gameIconUri;

    private int rankingCount;

    private String firstKind;

    private String secondKind;

    private GameSummary() {
    }

    private GameSummary(Parcel parcel) {
        // The flag travels as the string "true" or "false" rather than an int, so the reader
        // parses it back; any other string would become false.
        saveGameEnabled = Boolean.parseBoolean(parcel.readString());
        achievementCount = parcel.readInt();
        appId = parcel.readString();
        descInfo = parcel.readString();
        gameName = parcel.readString();
        // Both Uri values use this class's loader; a null Uri written by writeParcelable reads
        // back as null.
        gameHdImgUri = parcel.readParcelable(GameSummary.class.getClassLoader());
        gameIconUri = parcel.readParcelable(GameSummary.class.getClassLoader());
        rankingCount = parcel.readInt();
        firstKind = parcel.readString();
        secondKind = parcel.readString();
    }

    /**
     * Returns null for null or empty input, and also for text that is not a JSON object, logging
     * that case. Otherwise every field is set even when keys are missing.
     */
    public static GameSummary fromJson(String json) {
        if(!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                GameSummary gameSummary = new GameSummary();
                gameSummary.saveGameEnabled = jsonObject.optBoolean("isSaveGameEnabled");
                gameSummary.achievementCount = jsonObject.optInt("achievementTotalCount");
                gameSummary.appId = jsonObject.optString("applicationId");
                gameSummary.descInfo = jsonObject.optString("description");
                gameSummary.gameName = jsonObject.optString("displayName");
                // optString returns an empty string for a missing key, which maps to a null Uri
                // instead of an empty one; for example "hiResImageUri":"" yields null.
                gameSummary.gameHdImgUri = TextUtils.isEmpty(jsonObject.optString("hiResImageUri"))? null: Uri.parse(jsonObject.optString("hiResImageUri"));
                gameSummary.gameIconUri = TextUtils.isEmpty(jsonObject.optString("iconImageUri"))? null: Uri.parse(jsonObject.optString("iconImageUri"));
                gameSummary.rankingCount = jsonObject.optInt("rankingCount");
                gameSummary.firstKind = jsonObject.optString("primaryCategory");
                gameSummary.secondKind = jsonObject.optString("secondaryCategory");
                return gameSummary;
            } catch (JSONException e) {
                HMSLog.e("GameSummary", "GameSummary fromjson meet exception");
                return null;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAchievementCount() {
        return achievementCount;
    }

    public String getAppId() {
        return appId;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public String getFirstKind() {
        return firstKind;
    }

    public Uri getGameHdImgUri() {
        return gameHdImgUri;
    }

    public Uri getGameIconUri() {
        return gameIconUri;
    }

    public String getGameName() {
        return gameName;
    }

    public int getRankingCount() {
        return rankingCount;
    }

    public String getSecondKind() {
        return secondKind;
    }

    public boolean isSaveGameEnabled() {
        return saveGameEnabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(String.valueOf(saveGameEnabled));
        parcel.writeInt(achievementCount);
        parcel.writeString(appId);
        parcel.writeString(descInfo);
        parcel.writeString(gameName);
        parcel.writeParcelable(gameHdImgUri, i);
        parcel.writeParcelable(gameIconUri, i);
        parcel.writeInt(rankingCount);
        parcel.writeString(this.firstKind);
        parcel.writeString(secondKind);
    }
}
