/*
 * Result of a mobile check as returned by the service, read from JSON and passed between processes
 * as a Parcelable. fromJson copies seven string keys, so a missing key leaves an empty string
 * rather than null. It returns null for empty input or for text that is not a JSON object. The
 * parcel constructor and writeToParcel handle the same seven strings in the same order, which
 * differs from the JSON reading order.
 */
package com.huawei.hms.jos.games.mobile;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.huawei.hms.support.log.HMSLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckResult implements Parcelable {

    /**
     * CREATOR delegates to the parcel constructor; the platform looks this static field up to
     * unparcel the class.
     */
    public static final Creator<CheckResult> CREATOR = new Creator<CheckResult>() {
        @Override
        public CheckResult createFromParcel(Parcel in) {
            return new CheckResult(in);
        }

        @Override
        public CheckResult[] newArray(int size) {
            return new CheckResult[size];
        }
    };

    private String gameAppId;

    private String playerId;

    private String mobileCheckResult;

    private String ts;

    private String transactionId;

    private String sign;

    private String openId;

    private CheckResult() {

    }

    /**
     * Protected rather than private, so subclasses can also restore from a parcel; reads must
     * match writeToParcel's order field by field.
     */
    protected CheckResult(Parcel in) {
        gameAppId = in.readString();
        playerId = in.readString();
        mobileCheckResult = in.readString();
        ts = in.readString();
        transactionId = in.readString();
        sign = in.readString();
        openId = in.readString();
    }

    /**
     * For example {"playerId":"p1"} produces an object whose playerId is "p1" and whose every
     * other getter returns an empty string.
     */
    public static CheckResult fromJson(String json) {
        if(!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                CheckResult checkResult = new CheckResult();
                checkResult.gameAppId = jsonObject.optString("gameAppId");
                checkResult.playerId = jsonObject.optString("playerId");
                checkResult.openId = jsonObject.optString("openId");
                checkResult.mobileCheckResult = jsonObject.optString("mobileCheckResult");
                checkResult.ts = jsonObject.optString("ts");
                checkResult.transactionId = jsonObject.optString("transactionId");
                checkResult.sign = jsonObject.optString("sign");
                return checkResult;
            } catch (JSONException e) {
                HMSLog.e("GameSummary", "CheckResult from json meet exception");
                return null;
            }
        }else {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGameAppId() {
        return gameAppId;
    }

    public String getMobileCheckResult() {
        return mobileCheckResult;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getSign() {
        return sign;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTs() {
        return ts;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameAppId);
        dest.writeString(playerId);
        dest.writeString(mobileCheckResult);
        dest.writeString(ts);
        dest.writeString(transactionId);
        dest.writeString(sign);
        dest.writeString(openId);
    }
}
