package com.norsatia.gdxgame.gameLogic.scene;

import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GScreen;

/**
 * Main menu screen that opens gift dialogs; the static flags are shared by every instance and
 * steer what the dialog buttons do.
 */
public class MyMainMenu extends GScreen {
    public boolean isItem;
    public static boolean isPayRoleBegin;


    public static boolean isGo;        /* 是否从排行榜的弹出礼包过来的 */
    public static int rankId;       /* 点击的排行榜id */
    public static int modelType;   /* 决定礼包按钮发送哪条消息 (1、2 与其他值不同) */
    private boolean isBuyMenu = false;
    /** 弹出 czlb 礼包或当前礼包 */
    public void initLibao1(boolean isMOnsVlsible, boolean isBossVisible) {
        // Case 3 shows the current gift from getGift(). Otherwise case 0 always sends message 7 on
        // accept, and other values choose by modelType.
        if (MyGift.isCaseA != 3) {
            if (MyGift.isCaseA == 0 || MyGift.isCaseA == 3) {
                new MyGift(MyGift.gift.czlb, GLayer.top, null) {
                    @Override
                    public void buttonNo() {
                        // The return to the rank screen and the begin check below are independent,
                        // so one close can do both.
                        if (isGo && isGoRankShowGift(rankId)) { //从排行榜的弹出礼包过来的
                            System.err.println("initLibao1.else.buttonNo~~~");
                            setScreen(GMain.rank);
                        }
                        // The && chain stops early, so autoAddGift() runs only when isItem is true
                        // and the later checks only when it returns true.
                        if(isItem &&MyGift.autoAddGift() && !isBuyMenu && isPayRoleBegin) {
                            // Cleared before beginAction(false) so a later close does not start it
                            // again.
                            isPayRoleBegin = false;
                            beginAction(false);
                        }
                    }

                    @Override
                    public void buttonYes() {
                        GMessage.send(7);
                    }
                }.setSendRemove(true);
            } else {
                new MyGift(MyGift.gift.czlb, GLayer.top, null) {
                    @Override
                    public void buttonNo() {
                        if (isGo && isGoRankShowGift(rankId)) { //从排行榜的弹出礼包过来的
                            System.err.println("initLibao1.elseif.buttonNo~~~");
                            setScreen(GMain.rank);
                        }
                        if(isItem && MyGift.autoAddGift() && !isBuyMenu && isPayRoleBegin) {
                            isPayRoleBegin = false;
                            beginAction(false);
                        }
                    }
                    @Override
                    public void buttonYes() {
                        // modelType 1 or 2 sends 7; any other value, such as 0, sends 11.
                        if (modelType == 1 || modelType == 2) {
                            GMessage.send(7);
                        } else {
                            GMessage.send(11);
                        }
                    }
                }.setSendRemove(true);
            }
        } else {
            System.err.println("MyMainMenu.initLibao1+++++++++++++++++++++++++++++");
            new MyGift(MyGift.getGift(), GLayer.top, null) {
                @Override
                public void buttonNo() {
                    if (isGo && isGoRankShowGift(rankId)) { //从排行榜的弹出礼包过来的
                        System.err.println("initLibao1.if.buttonNo~~~");
                        setScreen(GMain.rank);
                    }
                    if(isItem && MyGift.autoAddGift() && !isBuyMenu && isPayRoleBegin) {
                        isPayRoleBegin = false;
                        beginAction(false);
                    }
                }
                @Override
                public void buttonYes() {
                    MyGift.sendGift();
                }
            }.setSendRemove(true);
        }
    }

    /** 弹出 hhlb 礼包或当前礼包 */
    public void initLibao2(boolean isMOnsVlsible, boolean isBossVisible) {
        // The current gift is shown only when isThreeGift() holds and the boss flag is set;
        // otherwise the hhlb gift is shown.
        if (MyGift.isThreeGift() && isBossVisible) {
            new MyGift(MyGift.getGift(), GLayer.top, null)
            {
                @Override
                public void buttonNo() { }  //关闭

                @Override
                public void buttonYes() {
                    MyGift.sendGift();
                }
            }.setSendRemove(true);
        } else {
            new MyGift(MyGift.gift.hhlb, GLayer.top, null){
                @Override
                public void buttonNo() { }  //关闭
                @Override
                public void buttonYes() {
                    // modelType 1 or 2 sends 8; any other value sends 12.
                    if (modelType == 1 || modelType == 2) {
                        GMessage.send(8);
                    } else {
                        GMessage.send(12);

                    }
                }
            }.setSendRemove(true);
        }
    }

    /** 弹出退出礼包 */
    public void initLibaoExit(boolean isHunVisible) {
        // Unlike initLibao2, this ignores the boss flag and places the dialog on GLayer.mmost.
        if (!MyGift.isThreeGift()) {
            new MyGift(MyGift.gift.hhlb, GLayer.mmost, null)
            {
                @Override
                public void buttonNo() {
                } //关闭

                @Override
                public void buttonYes() {
                    if (modelType == 1 || modelType == 2) {
                        GMessage.send(8);
                    } else {
                        GMessage.send(12);
                    }
                }
            }.setSendRemove(true);
        } else {
            new MyGift(MyGift.getGift(), GLayer.mmost, null)
            {
                @Override
                public void buttonNo() {
                } //关闭

                @Override
                public void buttonYes() {
                    MyGift.sendGift();
                }
            }.setSendRemove(true);

        }
    }


}
