// Stand-in for the vendor SDK's player: id and display name.
package com.huawei.hms.jos.games.player;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the SDK's Player, this stub carries only an id and a display name, with no level, icon or
 * sign fields.
 */
public class Player implements Parcelable {
    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel source) {
            return new Player(source.readString(), source.readString());
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    private final String playerId;
    private final String displayName;

    public Player(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public static Player fromJson(String json) throws JSONException {
        JSONObject source = new JSONObject(json);
        return new Player(source.getString("playerId"), source.optString("displayName"));
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerId);
        dest.writeString(displayName);
    }
}
