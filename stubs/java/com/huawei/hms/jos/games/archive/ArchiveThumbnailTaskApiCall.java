// Stand-in for the vendor SDK's archive cover call: the cover image, or null when the archive has none.
package com.huawei.hms.jos.games.archive;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.jos.games.GameTaskApiCall;

import org.json.JSONException;
import org.json.JSONObject;

public class ArchiveThumbnailTaskApiCall extends GameTaskApiCall<Bitmap> {
    public ArchiveThumbnailTaskApiCall(String uri, String json, String transactionId) {
        super(uri, json, transactionId);
    }

    @Override
    protected Bitmap parse(String body, ResponseErrorCode code) throws JSONException {
        String bitmap = new JSONObject(body).optString("bitmap");
        if (bitmap.isEmpty()) {
            return null;
        }
        byte[] image = Base64.decode(bitmap, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }
}
