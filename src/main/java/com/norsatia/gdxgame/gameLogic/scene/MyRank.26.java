package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.SnapshotArray;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyMap;
import com.norsatia.gdxgame.gameLogic.MyMapBackground;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;
import java.util.Vector;

public class MyRank extends GScreen {
    //资源
    public static TextureAtlas mapObjectsAtlas;
    private TextureAtlas plotBattlefieldAtlas;


    //地图
    public static MyMap rankMap;
    public static MyRoleSprite role;
    public static GEffectGroup group_move;

    private static MyMapBackground mapbg;


    public static MyData.Task task;
    /**
     * Static, so the last drop persists across rank screens and across calls to suipian.
     */
    private static int dropForgID = 0;//碎片ID
    private static int dropNum = 0;//碎片数量

    public static boolean isSpring;
    private GGroupEx group_success;
    //购买 支付信息
    static Label labelBCDFPrice;

    private void showBCDFPrice(Group group, String price, int flag_bui) {
        // The constructor text is the fallback: flags other than 1, 2, 3 and 5 keep it.
        labelBCDFPrice = new Label("点击领取立即支付" + price + "元，客服电话：4000000000", new Label.LabelStyle(MyMainMenu.buyFont, Color.WHITE));
        switch (flag_bui) {
            case 1:
                labelBCDFPrice.setText("点击领取立即支付" + price + "元，客服电话：4000000000");
                break;
            case 2:
                labelBCDFPrice.setText("点击购买立即支付" + price + "元，客服电话：4000000000");
                break;
            case 3:
                labelBCDFPrice.setText("点击" + (GMessage.getBuy() != 0 ? "购买" : "领取") + "立即支付" + price + "元，客服电话：4000000000");
                break;
            case 5:
                labelBCDFPrice.setText("点击购买立即支付" + price + "元，客服电话：4000000000");
                labelBCDFPrice.setColor(Color.YELLOW);
                labelBCDFPrice.addAction(Actions.alpha(1.0f));
                break;
        }
        if (!MyGift.isAEF()) {
            System.err.println("1111");
            switch (GMain.payInter.getBlur()) {
                case 0:
                    labelBCDFPrice.addAction(Actions.alpha(0.2f));
                    break;
                case 1:
                    labelBCDFPrice.setColor(Color.YELLOW);
                    labelBCDFPrice.addAction(Actions.alpha(1.0f));
                    break;
                case 2:
                    System.err.println("2222");

                    labelBCDFPrice.addAction(Actions.alpha(0.8f));
                    labelBCDFPrice.setText("仅需" + price + "元");
                    break;
            }
        }
        labelBCDFPrice.setScale(0.6f);
        // The label is placed about x = 384 (424 - 40) by half its width, at y = 459.
        labelBCDFPrice.setPosition((424.0f - (labelBCDFPrice.getWidth() / 2.0f)) - 40, 459.0f);
        if (!MyGift.isAEF()) {
            if (GMain.payInter.getBlur() == 2) {
                // In blur mode 2 this queues after the earlier 0.8 alpha, so the label ends at 0.2
                // and is moved away from the centred spot.
                labelBCDFPrice.addAction(Actions.alpha(0.2f));
                labelBCDFPrice.setPosition(144.0f, 410.0f);
            }
        }
        // Hidden rather than skipped: the label is still added to the group.
        if (GMain.isNosdk) {
            labelBCDFPrice.setVisible(false);
        }
        group.addActor(labelBCDFPrice);
    }

    private void showForg(int num) {
        String forgName = null;
        String iconName = null;

        // Both ends are included in the range, so all five fragment kinds can come up.
        int i = GTools.getRandom(1, 5);

        switch (i) {
            case 1:
                forgName = "梦比优斯碎片";
                iconName = "86";

                // A slot grants 2*num - 1 fragments: slot 1 gives 1, slot 2 gives 3, slot 3 gives
                // 5, matching the count drawn by MyNumber below.
                MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + (num * 2 - 1));

                break;
            case 2:
                forgName = "赛罗碎片";
                iconName = "89";

                MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + (num * 2 - 1));

                break;
            case 3:
                forgName = "贝利亚碎片";
                iconName = "90";

                MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + (num * 2 - 1));

                break;
            case 4:
                forgName = "艾美拉娜公主碎片";
                iconName = "87";

                MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + (num * 2 - 1));
                break;
            case 5:
                forgName = "银河碎片";
                iconName = "88";

                MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + (num * 2 - 1));
                break;
        }

        Label label = new Label(forgName, new Label.LabelStyle(MyMainMenu.buyFont, new Color(0xffcc00ff)));
        label.setOrigin(label.getWidth() / 2, label.getHeight() / 2);
        label.setFontScale(0.75f);
        // Each slot is 260 px wide, starting at x = 147; the label is centred there using its
        // width at the 0.75 font scale (slot 2 centres at 407).
        label.setPosition(((num - 1) * 260 + 147) - (label.getWidth() / 2 * 0.75f), 302);
        MyImage pic = new MyImage(MyMainMenu.publicAtlas.findRegion(iconName), (num - 1) * 260 + 147, 353, 4);
        MyNumber number = new MyNumber(mapObjectsAtlas.findRegion("063"), (num - 1) * 260 + 191, 355, 0, 0, 2 * num - 1, 10);
        MyImage pic1 = new MyImage(plotBattlefieldAtlas.findRegion("x"), (num - 1) * 260 + 191, 355, 2);

        group_success.addActor(number);
        group_success.addActor(pic);
        group_success.addActor(label);
        group_success.addActor(pic1);
    }

    public static float soundFirstTime = 0;

    /**
     * Indices outside 0..8 leave soundFirstTime at its previous value.
     */
    private static void soundFistPlay(int number) {
        switch (number) {
            case 0:
                soundFirstTime = 2.168f;
                break;
            case 1:
                soundFirstTime = 2.220f;
                break;
            case 2:
                soundFirstTime = 2.716f;
                break;
            case 3:
                soundFirstTime = 1.541f;
                break;
            case 4:
                soundFirstTime = 1.750f;
                break;
            case 5:
                soundFirstTime = 2.847f;
                break;
            case 6:
                soundFirstTime = 4.127f;
                break;
            case 7:
                soundFirstTime = 4.754f;
                break;
            case 8:
                soundFirstTime = 3.395f;
                break;


        }

    }

    // Splits on the separator, drops a '\r' right before it, trims parts and skips empty ones
    static String[] splitString(String str, String splitStr) {
        boolean finished = false;
        Vector vec = new Vector();
        int from = 0;

        while (!finished) {
            int pos = str.indexOf(splitStr, from);
            if (pos == -1) {
                pos = str.length();
                finished = true;
            }
            int end = pos;
            // The pos > 0 check keeps charAt from reading index -1 when the separator is at the
            // start.
            if (pos > 0 && str.charAt(pos - 1) == '\r') {
                end--;
            }
            String subStr = str.substring(from, end).trim();
            if (!subStr.equals("")) {
                vec.addElement(subStr);
            }
            // Skips one character past the separator.
            from = pos + 1;
        }
        String[] strArr = new String[vec.size()];
        vec.copyInto(strArr);
        return strArr;
    }

    public static void spring() {
        if (isSpring || role.getName().equals("jump_down") && role.getName().equals("jump2_down")) {
            // Cleared first so one spring request scrolls the map only once.
            isSpring = false;
            MoveByAction moveByAction = Actions.moveBy(-268.0f, 0.0f, 0.86f, Interpolation.pow2Out);
            rankMap.addAction(moveByAction);


            // Same distance, duration and easing as the map move, so group_move stays aligned with
            // the map.
            MoveByAction moveByAction1 = Actions.moveBy(-268.0f, 0.0f, 0.86f, Interpolation.pow2Out);
            group_move.addAction(moveByAction1);

            // these sprites move back so they stay in place while the map scrolls
            SnapshotArray<Actor> snapshotArray = rankMap.getGroup(1).getChildren();
            for (int i = 0; i < snapshotArray.size; i++) {
                // Every child of map group 1 must be a MyPoolSprite, or this cast throws.
                MyPoolSprite sp = (MyPoolSprite) snapshotArray.get(i);
                switch (sp.getFlag()) {
                    case 9:
                    case 11:
                    case 16:
                        sp.addAction(Actions.moveBy(268.0f, 0.0f, 0.86f, Interpolation.pow2Out));
                        break;

                }
            }
        }


    }

    /**
     * Only the children's actions are cleared; actions on mapbg itself keep running.
     */
    private void stopBG() {
        SnapshotArray<Actor> actors = mapbg.getChildren();
        for (int i = 0; i < actors.size; i++) {
            ((Actor) actors.get(i)).clearActions();
        }
    }

    private void subRequest() {
        // Only the failure paths dismiss the wait indicator here; with network and a nonzero
        // session it is left in place.
        if (MySwitch.isNetwork) {
            if (MyMainMenu.sessionID == 0) {
                MyMainMenu.removeWait();
                MyMainMenu.hint("上传失败", MyMainMenu.buyFont, new Color(1.0f, 1.0f, 1.0f, 1.0f), 60.0f);
                return;
            }
            return;
        }
        MyMainMenu.removeWait();
        MyMainMenu.hint("未连接网络", MyMainMenu.buyFont, new Color(1.0f, 1.0f, 1.0f, 1.0f), 60.0f);
    }

    public static void suipian(){
        int random=GTools.getRandom(0, 100);
        for (int i = 0; i <task.getDropTypeProbability().length; i++) {
            // The first entry whose threshold is at least the roll wins, so thresholds are read as
            // ascending running totals over 0..100. If none matches, dropForgID keeps the value
            // from the previous call.
            if (random<=task.getDropTypeProbability()[i]) {
                dropForgID=task.getDropType()[i];
                MyLoadMenu.dropNum=task.getDropNum()[i];
                break;
            }
        }
        // IDs outside 1..6 grant nothing and leave MyLoadMenu.forgName unchanged.
        switch (dropForgID) {
            case 1:
                MyLoadMenu.forgName = "梦比优斯碎片";
                MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + dropNum);
                break;
            case 2:
                MyLoadMenu.forgName = "赛罗碎片";
                MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + dropNum);
                break;
            case 3:
                MyLoadMenu.forgName = "贝利亚碎片";
                MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + dropNum);

                break;
            case 4:
                MyLoadMenu.forgName = "艾美拉娜公主碎片";
                MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + dropNum);
                break;
            case 5:
                MyLoadMenu.forgName ="银河碎片";
                MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + dropNum);
                break;
            case 6:
                MyLoadMenu.forgName ="艾克斯碎片";
                MyData.gameData.setRoleFrag5(MyData.gameData.getRoleFrag5() + dropNum);
                break;
        }
    }

}
