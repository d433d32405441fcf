/*
 * Builds a modal rebate list: a dimming mask on the top layer, the panel with its close button,
 * and a clipped, draggable list with one row per spend tier. A row's claim button works only when
 * its threshold is reached and its fanli flag is unset. Claiming sets the flag, adds the diamonds,
 * saves, and replaces the panel with a fresh one at the same scroll offset, so the rows always
 * mirror the saved data.
 */
package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.MyUItools;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;

/**
 * Recharge-rebate panel, laid out like the collection panel (ShuJiaFont): one row a tier of the
 * money spent in total (gameData spendRMB), each paying its diamonds once (gameData fanli[row]).
 * A claim rebuilds the panel.
 */
public class ChongZhiFanLi extends Group {
    /** Money spent (yuan) that opens each row, and the diamonds that the row pays. */
    private static final int[] SPEND = {6, 15, 30, 50, 100, 200, 300, 500, 800, 1000};
    /**
     * Indexed in step with SPEND: row 3 needs 50 yuan spent in total and pays 150 diamonds.
     */
    private static final int[] DIAMOND = {20, 50, 100, 150, 300, 600, 900, 1500, 2400, 3000};
    /** List scroll position, restored when the panel is rebuilt. */
    private static float listY;

    private GShapeSprite mengban;
    private Group list;

    public ChongZhiFanLi() {
        mengban = new GShapeSprite();
        // A full 848x480 mask made touchable, so it takes the taps aimed at whatever lies below
        // the panel.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyMainMenu.mengBanColor);
        mengban.setTouchable(Touchable.enabled);
        // The mask is added to the top layer, not to this group, so every path that removes the
        // panel must remove the mask too.
        GStage.addToLayer(GLayer.top, mengban);

        MyImgButton close = new MyImgButton(MyMainMenu.buyItemAtlas.findRegion("chongzhi003"),
                MyMainMenu.buyItemAtlas.findRegion("chongzhi003"), 660, 18, "close", 0);
        close.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                mengban.remove();
                ChongZhiFanLi.this.remove();
            }
        });
        addActor(new MyImage(MyMainMenu.buyItemAtlas.findRegion("chongzhi001"), 424, 240, 4));
        addActor(close);

        GClipGroup clipGroup = new GClipGroup();
        // Rows outside this 616x370 window are clipped while the list scrolls inside it.
        clipGroup.setClipArea(113, 78, 616, 370);
        list = new Group();
        // listY is static, so the scroll offset survives both rebuilds after a claim and later
        // openings of the panel.
        list.setPosition(0, listY);
        clipGroup.addActor(list);
        // The shorter of the tier table and the saved flag array sets the row count, so neither
        // array is indexed past its end.
        int rows = Math.min(SPEND.length, MyData.gameData.getFanli().length);
        for (int i = 0; i < rows; i++) {
            addRow(i);
        }
        // rows * 85 matches the 85-pixel row pitch used in addRow, and 370 is the clip height; 10
        // rows make 850 pixels of content.
        list.addListener(MyUItools.getMoveListener(list, rows * 85, 370, 5, false));
        addActor(clipGroup);
    }

    private void addRow(final int row) {
        // Rows stack 85 pixels apart from y 75, so row 2's bar sits at 245.
        MyImage bar = new MyImage(MyMainMenu.buyItemAtlas.findRegion("jizi001"), 118, 75 + 85 * row, 0);
        bar.setTouchable(Touchable.enabled);
        list.addActor(bar);

        Label spend = new Label("充值" + SPEND[row] + "元", new Label.LabelStyle(MyMainMenu.buyFont, Color.WHITE));
        spend.setPosition(330, 105 + 85 * row);
        list.addActor(spend);

        GNumSprite diamonds = new GNumSprite(MyMainMenu.buyItemAtlas.findRegion("jizi007"), "x" + DIAMOND[row], "x", 0, 4);
        diamonds.setPosition(266, 125 + 85 * row);
        list.addActor(diamonds);

        final boolean[] got = MyData.gameData.getFanli();
        // Claimable only while not yet taken and with total spend at the threshold. A spendRMB of
        // 40 opens rows 0 to 2 (6, 15, 30) but not row 3 (50).
        boolean can = !got[row] && MyData.gameData.getSpendRMB() >= SPEND[row];
        MyImgButton get = new MyImgButton(MyMainMenu.buyItemAtlas.findRegion("chongzhi006"), 662, 130 + 85 * row, "", 4);
        if (!can) {
            // Greyed and made untouchable, so its listener never fires for a locked or claimed
            // row.
            get.setColor(0.7f, 0.7f, 0.7f, 1f);
            get.setTouchable(Touchable.disabled);
        }
        get.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Marks the row in the array from getFanli, then adds the diamonds and writes
                // record 0 with both changes.
                got[row] = true;
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() + DIAMOND[row]);
                GRecord.writeRecord(0, MyData.gameData);
                MyMainMenu.hint("恭喜：获得" + DIAMOND[row] + "钻石!", MyMainMenu.buyFont, new Color(Color.WHITE), 25f);
                // The offset is saved before removal so the rebuilt panel reopens at the same
                // place; the rebuild reads the flags again and greys this row.
                listY = list.getY();
                mengban.remove();
                ChongZhiFanLi.this.remove();
                GStage.addToLayer(GLayer.top, new ChongZhiFanLi());
            }
        });
        list.addActor(get);
    }
}
