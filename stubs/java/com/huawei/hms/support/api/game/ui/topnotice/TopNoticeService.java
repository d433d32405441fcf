// Stand-in for the vendor SDK's login notice at the top of the game, shown here as a plain Toast with the player's name.
package com.huawei.hms.support.api.game.ui.topnotice;

import android.app.Activity;
import android.widget.Toast;

public class TopNoticeService {
    private static final TopNoticeService INSTANCE = new TopNoticeService();

    public static TopNoticeService getInstance() {
        return INSTANCE;
    }

    public void showLoginNotice(Activity activity, String displayName) {
        Toast.makeText(activity, displayName, Toast.LENGTH_SHORT).show();
    }
}
