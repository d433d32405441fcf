/*
 * Shows the post-level gift offer and always ends by returning to the map: at once when isAD is
 * on, on decline, on a failed payment, or after a paid one. Static flags link it with the payment
 * code: buttonYes sets isHuaPing and isAllgive before sending, act watches isLuck for failure, and
 * allGive closes the one instance kept in me.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.gameLogic.scene.MyGift;
import com.norsatia.gdxgame.gameLogic.scene.MyRank;

/**
 * The lucky offer after a passed level (gift style 3): MyGift's current gift. Declining it goes
 * back to the map at once; so does a failed payment (GMessage sets isLuck back to 0). Once it is
 * paid the game goes back to the map too: the 活力/畅玩/至尊 gifts do it themselves in GMessage
 * when isHuaPing is set, the others through allGive(), which GMessage calls when isAllgive is set.
 * isLuck: 0 the offer may open, 1 it is open or paying, 2 it is paid.
 */
public class PassRankGroup extends Group {
    public static int isLuck;
    public static boolean isHuaPing;
    public static boolean isAllgive;
    private static PassRankGroup me;

    public PassRankGroup() {
        me = this;
        if (GMain.payInter.isAD()) {
            MyRank.retureMap();
            return;
        }
        new MyGift(MyGift.getGift(), GLayer.top, null) {
            @Override
            public void buttonYes() {
                isHuaPing = true;
                // True for every gift except hllb, cwlb and zzlb; those three are left to return
                // to the map on their own.
                isAllgive = MyGift.g != MyGift.gift.hllb && MyGift.g != MyGift.gift.cwlb
                        && MyGift.g != MyGift.gift.zzlb;
                MyGift.sendGift();
            }

            @Override
            public void buttonNo() {
                close();
                MyRank.retureMap();
            }
        }.setSendRemove(true);
    }

    /** The offer was paid: back to the map, as after the gifts that go there themselves. */
    public static void allGive() {
        isHuaPing = false;
        // me is null once the group has closed, so a repeated allGive skips the removal.
        if (me != null) {
            me.close();
        }
        MyRank.isGoMenu = true;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // isHuaPing still set while isLuck is back at 0 means the payment ended without success.
        // Clearing both flags makes this branch run only once.
        if (isHuaPing && isLuck == 0) {
            // the payment failed
            isHuaPing = false;
            isAllgive = false;
            close();
            MyRank.retureMap();
        }
    }

    private void close() {
        remove();
        // me is cleared only while it still points here, so closing an older group never drops a
        // newer one.
        if (me == this) {
            me = null;
        }
    }
}
