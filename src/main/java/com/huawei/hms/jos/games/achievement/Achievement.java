package com.huawei.hms.jos.games.achievement;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.log.HMSLog;

import org.json.JSONObject;

/**
 * This class contains game achievement information.
 */
public class Achievement implements Parcelable {
    /**
     * Achievement state: the achievement has been reached.
     */
    public static final int STATE_REACHED = 0;

    /**
     * Achievement state: the achievement has been visualized.
     */
    public static final int STATE_VISUALIZED = 1;

    /**
     * Achievement state: the achievement is not displayed.
     */
    public static final int STATE_UN_DISPLAY = 2;

    /**
     * Common achievement
     */
    public static final int TYPE_NORMAL = 0;

    /**
     * Step-based achievement
     */
    public static final int TYPE_GROW_ABLE = 1;

    /**
     * Static instance of type Creator
     */
    public static final Creator<Achievement> CREATOR = new Creator<Achievement>() {
        @Override
        public Achievement createFromParcel(Parcel source) {
            return new Achievement(source);
        }

        @Override
        public Achievement[] newArray(int size) {
            return new Achievement[size];
        }
    };

    private String achievementId;

    private String name;

    private String description;

    private int type;

    private int state;

    private Uri reachedThumbnailUri;

    private Uri visualizedThumbnailUri;

    private int allSteps;

    private int reachedSteps;

    private long recentUpdateTime;

    private Player gamePlayer;

    private String localeAllSteps;

    private String localeReachedSteps;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field means changing both methods together. If a read throws, the fields not yet read keep
     * their Java defaults (null or 0), and the partly filled object is still returned.
     */
    private Achievement(Parcel parcel) {
        try {
            this.achievementId = parcel.readString();
            this.name = parcel.readString();
            this.description = parcel.readString();
            this.type = parcel.readInt();
            this.allSteps = parcel.readInt();
            this.localeAllSteps = parcel.readString();
            this.reachedSteps = parcel.readInt();
            this.localeReachedSteps = parcel.readString();
            // Both Uris are read with this class's loader, the same way the player is read below.
            this.reachedThumbnailUri = parcel.readParcelable(getClass().getClassLoader());
            this.visualizedThumbnailUri = parcel.readParcelable(getClass().getClassLoader());
            this.recentUpdateTime = parcel.readLong();
            this.state = parcel.readInt();
            // The player is the last entry. writeToParcel writes it even when it is null, so this
            // read stays aligned.
            this.gamePlayer = parcel.readParcelable(getClass().getClassLoader());
        } catch (Exception e) {
            HMSLog.e("Achievement", "parcel meet exception");
        }
    }

    // Constructor, which deserializes one achievement from its JSON form
    Achievement(String json, Player currentPlayer) {
        // This is assigned before parsing, so the player is kept even if the JSON fails to parse.
        // It may be null when the list call could not look up the current player.
        this.gamePlayer = currentPlayer;
        try {
            JSONObject jsonAchData = new JSONObject(json);
            this.achievementId = jsonAchData.optString("achievementId");
            // optInt yields 0 for a missing key. A missing "type" or "state" therefore reads as
            // TYPE_NORMAL or STATE_REACHED.
            this.type = jsonAchData.optInt("type");
            this.name = jsonAchData.optString("name");
            this.description = jsonAchData.optString("description");
            // optString never returns null, so Uri.parse always receives a string here.
            this.reachedThumbnailUri = Uri.parse(jsonAchData.optString("unlockedImageUrl"));
            this.visualizedThumbnailUri = Uri.parse(jsonAchData.optString("revealedImageUrl"));
            this.allSteps = jsonAchData.optInt("totalSteps");
            this.reachedSteps = jsonAchData.optInt("currentSteps");
            this.state = jsonAchData.optInt("state");
            // localeAllSteps and localeReachedSteps are not read from JSON. They stay null for
            // objects built this way and are filled only from a parcel.
            this.recentUpdateTime = jsonAchData.optLong("lastUpdatedTimestamp");
        } catch (Exception e) {
            HMSLog.e("Achievement", "new Achievement meet exception");
        }
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return Always 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the total number of steps required to reach this achievement.
     *
     * @return Number of steps
     */
    public int getAllSteps() {
        return allSteps;
    }

    /**
     * Obtains the display description of an achievement.
     *
     * @return Description of an achievement
     */
    public String getDescInfo() {
        return description;
    }

    /**
     * Obtains the display name of an achievement.
     *
     * @return Name of an achievement
     */
    public String getDisplayName() {
        return name;
    }

    /**
     * Returns the current player who owns this achievement.
     *
     * @return Player, or null if it is not known
     */
    public Player getGamePlayer() {
        return gamePlayer;
    }

    /**
     * Obtains a unique ID of an achievement.
     *
     * @return Achievement ID
     */
    public String getId() {
        return achievementId;
    }

    /**
     * Null unless this object came from a parcel.
     */
    public String getLocaleAllSteps() {
        return localeAllSteps;
    }

    /**
     * Null unless this object came from a parcel.
     */
    public String getLocaleReachedSteps() {
        return localeReachedSteps;
    }

    /**
     * Returns the number of steps that have been reached.
     *
     * @return Number of steps reached
     */
    public int getReachedSteps() {
        return reachedSteps;
    }

    /**
     * Returns the thumbnail URI of the unlocked achievement image.
     *
     * @return Thumbnail URI of this achievement image
     */
    public Uri getReachedThumbnailUri() {
        return reachedThumbnailUri;
    }

    /**
     * Returns the timestamp of the last update to this achievement.
     *
     * @return Update timestamp
     */
    public long getRecentUpdateTime() {
        return recentUpdateTime;
    }

    /**
     * Obtains the status of an achievement.
     *
     * @return Status of the current achievement
     */
    public int getState() {
        return state;
    }

    /**
     * Obtains the type of an achievement.
     *
     * @return Type of the current achievement
     */
    public int getType() {
        return type;
    }

    /**
     * Returns the thumbnail URI of the revealed achievement image.
     *
     * @return Thumbnail URI of this achievement image
     */
    public Uri getVisualizedThumbnailUri() {
        return visualizedThumbnailUri;
    }

    /**
     * Writes this object to {@link Parcel}.
     *
     * @param dest Target parcel
     * @param flags Flags passed on when writing the contained parcelables
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match the Parcel constructor exactly.
        dest.writeString(achievementId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(type);
        dest.writeInt(allSteps);
        dest.writeString(localeAllSteps);
        dest.writeInt(reachedSteps);
        dest.writeString(localeReachedSteps);
        dest.writeParcelable(reachedThumbnailUri, flags);
        dest.writeParcelable(visualizedThumbnailUri, flags);
        dest.writeLong(recentUpdateTime);
        dest.writeInt(state);
        // Always written, also when null, so that the reader stays aligned
        dest.writeParcelable(gamePlayer, flags);
    }
}
