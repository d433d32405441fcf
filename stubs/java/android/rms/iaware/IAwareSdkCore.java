// Stand-in for a framework class of the vendor's Android ROM (its resource manager), absent here: no event is handled and -1 comes back.
package android.rms.iaware;

import android.os.Parcel;

public class IAwareSdkCore {
    public static int handleEvent(int sdkId, Parcel data, Parcel reply, int type) {
        return -1;
    }
}
