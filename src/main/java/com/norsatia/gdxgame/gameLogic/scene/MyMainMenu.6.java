package com.norsatia.gdxgame.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.GetName;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyNumber;

public class MyMainMenu extends GScreen {

    /*************************************************************/
    /********************************变量类********************** */
    /*************************************************Atlas类*****/
    private TextureAtlas menuBarAtlas;// 主菜单ui图集
    private TextureAtlas giftAtlas;
    public static TextureAtlas buyItemAtlas;
    public static TextureAtlas publicAtlas;
    public static TextureAtlas pkheadAtlas; // 头像图集

    private TextureAtlas pkRoomAtlas;

    /*****************************BitmapFont类****************/
    public static BitmapFont itemTitleFont; // 标题字体

    /*****************************基本属性类***************/
    public static GGroupEx menuBar;// 主菜单组
    private GGroupEx ative;
    private GGroupEx set; //设置
    private GGroupEx act7;
    private Actor map;

    private boolean isBuyMenu = false;

    /**ui_haohualibao效果*/
    private GParticleSystem ui_haohualibao;
    private GParticleSystem ui_haohualibao1;

    private GParticleSprite haohualibaoSprite;
    private GParticleSprite haohualibaoSprite1;

    /**从商店返回时决定恢复哪个界面的key**/
    public int keyId;

    public static int rankId;
    public static int modelType;

    public static boolean isChaseHongbao = false;

    //主菜单中显示的星星变量
    private int rankStarHave; //主菜单显示的星星
    private MyImage fire;
    public boolean isItem;

    /**
     * 主菜单中的小菜单
     */
    private Group leftHint;// 左边的hint
    private GGroupEx rightHint;// 右边的hint
    private Group itemBuy;//商店
    private GGroupEx medal;//medal
    private GGroupEx petEggGroup;
    private GGroupEx petInfoGroup;
    private MyRoleChooseGroup roleChooseGroup;
    private GGroupEx xunbaoL;
    private GGroupEx xunbaoR;


    /*******************排位赛*******************/
    public static int peopleNum = 10; //比分板显示人数
    private Group pwsLeftBase;
    private Group petChoiceBase;
    private Group petChoice;
    private GClipGroup petChoiceArea;
    private GGroupEx pwsList;
    private GGroupEx pwsRight;
    private GGroupEx pwsListUp;
    private GGroupEx pkRoomLeft;
    private GGroupEx pkRoomRight;
    private MyImgButton begin;

    /*************************************************商店数据类************/
    private MyImage wishImageRank;
    private MyImage wishImageChall;
    public static MyData.Wish wishChall;
    public static MyData.Wish wishRank;
    public int[] pwsScore; //所有的分数集合
    public String[] pwsName; //所有的名字集合
    public String[] pwsIdName; //所有的独立名字集合
    public String[] pwsHeadImgs;//所有玩家头像集合

    private Label wishStringChall;
    private Label wishStringRank;

    private GShapeSprite gShapeSprite;
    private int wishChallId;
    private int wishRankId;
    private static MyNumber medalNum;
    private static MyImage medalNumBase;
    private int giftNumber;
    private MyNumber giftNum;
    private MyImage giftNumBase;
    private MyNumber rankStarHaveNumber;
    int max;
    private int i;

    /*********************************方法类*****************/
    //商店移出
    private void changeItemAction() {
        // isItem is cleared when the slide starts, not when it finishes.
        isItem = false;
        MoveToAction toAction = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
        itemBuy.addAction(toAction);
    }

    //左边hint移出
    private void changeLeftAddition() {
        MoveToAction toAction = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
        leftHint.addAction(toAction);
    }
    //底部栏移出
    private void changeBeginBottom() {
        // The bottom bar slides down by 120 px to leave the screen.
        MoveToAction toAction = Actions.moveTo(0, 120, 0.3f, Interpolation.pow2Out);
        act7.addAction(toAction);
    }
    //从商店返回，按keyId恢复原来的界面
    private void changeBuyMenuBack() {

        Action firstMenu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor target) {

                changeShopAction();

                return true;
            }
        });

        Action secondMenu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor target) {

                GStage.clearLayer(GLayer.map);

                // Keys 0 and 7 restore the same screen. Keys 5 and 6, and any other value, only
                // clear the map layer and rebuild nothing.
                switch (keyId) {
                    case 0:
                        leftAddition();
                        initItem();
                        break;
                    case 1:
                        if (rankId == 0) {
                            initBeginBottom(true);
                        } else {
                            rightAddition(rankId);
                        }
                        break;
                    case 2:
                        initMountChoice(true);
                        break;
                    case 3:
                        if(!isChaseHongbao){
                            initRoleChoice(false);
                        }else{
                            initRoleChoice(true);
                        }
                        break;
                    case 4:
                        initPetChoice(true);
                        break;
                    case 7:
                        leftAddition();
                        initItem();
                        break;
                    case 8:
                        initSet(false);
                        break;
                    case 9:
                        initPkRoom();
                        break;
                    case 10:
                        initLuckDraw();
                        break;
                    case 11:
                        initPws();
                        break;
                }

                return true;

            }
        });

        // The 0.3 s delay matches the 0.3 s slide of the shop, so the old panel has left before
        // the map layer is cleared and the screen for keyId is rebuilt.
        DelayAction delay = Actions.delay(0.3f);
        menuBar.addAction(Actions.sequence(firstMenu, delay, secondMenu));

        // This is cleared at once, not when the sequence ends, so during the 0.3 s the flag
        // already reads false.
        isBuyMenu = false;
    }
    //重新随机一个愿望并显示
    private void buyOpenWish(boolean isRank) {
        itemBuy.removeActor(fire);
        fire = new MyImage(publicAtlas.findRegion("026"), 420, 431, 0);
        // Added before begin so that begin is drawn on top of the new image.
        itemBuy.addActorBefore(begin, fire);
        if (modelType != 1) {
            itemBuy.removeActor(wishStringChall);
            itemBuy.removeActor(wishImageChall);

            // Weighted table: a wish's chance grows with how often its id is listed. For example,
            // 20 is listed six times and 13 four times, so 20 comes up 1.5 times as often as 13.
            // wishChallId indexes this table and must stay within its 63 entries.
            int[] wishRandom = new int[] { 25, 23, 23, 24, 22, 22, 21, 21, 21, 21, 20, 20, 20, 20, 20, 20, 5, 6, 7, 8,
                    18, 18, 18, 18, 15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 7, 6, 4, 5, 3,
                    3,
                    3, 3, 2, 2, 2, 1, 1, 1, 0, 0, 0, 0, 16, 26, 26 };

            // 避免连续出现同一个愿望
            int changePrismId = wishRandom[wishChallId];

            do {
                wishChallId = GTools.getRandom(0, wishRandom.length - 1);

            } while (changePrismId == wishRandom[wishChallId]);

            wishChall = MyData.openWish.get(wishRandom[wishChallId]);

            wishStringChall = new Label(wishChall.getName(),
                    new Label.LabelStyle(itemTitleFont, new Color(1, 1, 1,
                            1)));
            wishImageChall = new MyImage(publicAtlas.findRegion(wishChall
                    .getImgName()), 456, 441, 4);

            // The label is placed against the icon's right edge, 33 px back. A wider icon moves
            // the text with it.
            wishStringChall.setPosition(wishImageChall.getX() + wishImageChall.getWidth() - 33, 445);

            itemBuy.addActor(wishStringChall);
            itemBuy.addActor(wishImageChall);
        } else {
            itemBuy.removeActor(wishStringRank);
            itemBuy.removeActor(wishImageRank);

            // Rank mode has its own shorter table of 38 entries. wishRankId indexes this one, so
            // the two ids must never be swapped.
            int[] wishRandom = new int[] {
                15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 8, 7,7,4,4,5,3,3,3,3,2,2,2,1,1,1,0,0,0,16
            };

            // 避免连续出现同一个愿望
            int changePrismId = wishRandom[wishRankId];

            do {
                wishRankId = GTools.getRandom(0, wishRandom.length - 1);
            } while (changePrismId == wishRandom[wishRankId]);

            // When isRank is true the wish is always id 5, but wishRankId still moves. The next
            // repeat check compares against the table value at that index, not against 5.
            if (isRank == false) {
                wishRank = MyData.openWish.get(wishRandom[wishRankId]);
            } else {
                wishRank = MyData.openWish.get(5);
            }

            wishStringRank = new Label(wishRank.getName(),
                    new Label.LabelStyle(itemTitleFont, new Color(1, 1, 1,
                            1)));
            wishImageRank = new MyImage(publicAtlas.findRegion(wishRank
                    .getImgName()), 456, 441, 4);

            wishStringRank.setPosition(wishImageRank.getX()
                    + wishImageRank.getWidth() - 33, 445);

            itemBuy.addActor(wishStringRank);
            itemBuy.addActor(wishImageRank);
        }
    }
    //底部菜单栏
    private void bottomMein() {

        act7 = new GGroupEx();

        MyImgButton rankImage = new MyImgButton(buyItemAtlas.findRegion("020"), buyItemAtlas.findRegion("020"),
                259, 424, "car", 0);
        MyImgButton rankImage1 = new MyImgButton(buyItemAtlas.findRegion("021"), buyItemAtlas.findRegion("021"),
                368, 424, "character", 0);
        MyImgButton rankImage2 = new MyImgButton(buyItemAtlas.findRegion("022"), buyItemAtlas.findRegion("022"),
                474, 424, "pet", 0);

        MyImgButton start_gift = new MyImgButton(buyItemAtlas.findRegion("029"), buyItemAtlas.findRegion("029"),
                757, 415, "gift", 0);

        // 客服入口
        MyImgButton start_kefu = new MyImgButton(publicAtlas.findRegion("055"), publicAtlas.findRegion("055"),
                8, 408, "kefu", 0);

        MyImgButton start_achivment = new MyImgButton(buyItemAtlas.findRegion("028"), buyItemAtlas.findRegion("028")
                , 690, 412, "achievement", 0);

        MyImgButton start_smallPet = new MyImgButton(buyItemAtlas.findRegion("haohualibao"),
                buyItemAtlas.findRegion("haohualibao"), 600, 395, "haohualibao", 0);

        // Only the last two digits are shown against the fixed 100 cap. For example, an active
        // value of 235 displays as 35.
        MyNumber keyNum = new MyNumber(buyItemAtlas.findRegion("007"), 772, 437, 2,
                -3,
                MyData.gameData.getActiveValue() % 100, 10);

        MyImage keyMark = new MyImage(giftAtlas.findRegion("007"), 785, 437, 0);

        //显示上限100
        MyNumber keyNumMax = new MyNumber(buyItemAtlas.findRegion("007"), 790, 437, 0,
                -3,
                100, 10);

        giftNumBase = new MyImage(buyItemAtlas.findRegion("025"), 816, 418, 0, true);

        giftNumber = MyData.gameData.getGiftNum();
        giftNum = new MyNumber(giftAtlas.findRegion("009"), 827, 426,
                4, 0,
                giftNumber, 10);
        giftNum.setName("gift");
        giftNumBase.setName("gift");

        //medal icon 与基础数字
        medalNumBase = new MyImage(buyItemAtlas.findRegion("025"), 728, 418, 0, true);
        medalNum = new MyNumber(giftAtlas.findRegion("009"), 739, 426, 4, 0, 0, 10);

        act7.addActor(rankImage);
        act7.addActor(rankImage1);
        act7.addActor(rankImage2);

        MyImage rankSuo = new MyImage(publicAtlas.findRegion("ui_suo3"),
                rankImage.getX() + rankImage.getWidth() / 2f + 30, rankImage.getY() + rankImage.getHeight() / 2f + 10, 4);

        MyImage rankSuo1 = new MyImage(publicAtlas.findRegion("ui_suo3"),
                rankImage1.getX() + rankImage1.getWidth() / 2f + 30, rankImage1.getY() + rankImage1.getHeight() / 2f + 10, 4);

        MyImage rankSuo2 = new MyImage(publicAtlas.findRegion("ui_suo3"),
                rankImage2.getX() + rankImage2.getWidth() / 2f + 30, rankImage2.getY() + rankImage2.getHeight() / 2f + 10, 4);

        // rankOpen[2] controls the locks on both the car and the character buttons. rankOpen[3]
        // controls only the pet button.
        if (MyData.gameData.getRankOpen()[2] != 1) {
            act7.addActor(rankSuo);
            act7.addActor(rankSuo1);
        }
        if (MyData.gameData.getRankOpen()[3] != 1) {
            act7.addActor(rankSuo2);
        }

        // 三个按钮上的标记
        if (isAddMark(0)) {
            MyImage startAdd = new MyImage(pkRoomAtlas.findRegion("1"), rankImage1.getX() + 85,
                    rankImage1.getY() - 10, 0);

            act7.addActor(startAdd);
        }

        if (isAddMark(1)) {
            MyImage startAdd1 = new MyImage(pkRoomAtlas.findRegion("1"), rankImage.getX() + 85,
                    rankImage.getY() - 10, 0);

            act7.addActor(startAdd1);
        }

        if (isAddMark(2)) {
            MyImage startAdd2 = new MyImage(pkRoomAtlas.findRegion("1"), rankImage2.getX() + 85,
                    rankImage2.getY() - 10, 0);

            act7.addActor(startAdd2);
        }

        act7.addActor(start_gift);

        // The first effect is created before the button is added and the second after it, which
        // sets how each one layers against the button.
        haohualibaoSprite = ui_haohualibao.create(start_smallPet.getX() + start_smallPet.getWidth() / 2,
                start_smallPet.getY() + start_smallPet.getHeight() / 2 , act7);

        act7.addActor(start_smallPet);

        haohualibaoSprite1 = ui_haohualibao1.create(start_smallPet.getX() + start_smallPet.getWidth() / 2,
                start_smallPet.getY() + start_smallPet.getHeight() / 2, act7);
        act7.addActor(start_achivment);
        act7.addActor(keyNum);
        act7.addActor(keyMark);
        act7.addActor(keyNumMax);

        // The gift badge and its count are shown only when at least one gift is held.
        if (MyData.gameData.getGiftNum() > 0) {
            act7.addActor(giftNumBase);
            act7.addActor(giftNum);
        }

        // The medal badge is added only when refreshMedalNum returns a count above zero.
        if(refreshMedalNum()>0){
            act7.addActor(medalNumBase);
            act7.addActor(medalNum);
        }

        if (modelType == 1) {

            /**
             * 显示已获得的星星总数
             */

            MyImage startRoceked = new MyImage(menuBarAtlas.findRegion("015"),
                    97, 434, 0);

            // Reset first because the field keeps its value between rebuilds. For example, stars
            // {3, 2, 0} give 5.
            rankStarHave = 0;

            for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
                rankStarHave += MyData.gameData.getRankStar()[i];
            }

            rankStarHaveNumber = new MyNumber(menuBarAtlas.findRegion("011"),
                    162, 454, 4, 0,
                    rankStarHave, 10);

            act7.addActor(startRoceked);
            act7.addActor(rankStarHaveNumber);


            System.out.println("星星为何为0:"+rankStarHave);
        }

        // Without the SDK the button and both of its effects are hidden, not removed.
        if (GMain.isNosdk) {
            start_smallPet.setVisible(false);
            haohualibaoSprite.setVisible(false);
            haohualibaoSprite1.setVisible(false);
        }

        // The bar goes on the sprite layer only after every child has been added.
        GStage.addToLayer(GLayer.sprite, act7);
    }
    //勋章界面移出
    private void changeMedalAction(){
        MoveToAction moveToAction = Actions.moveTo(0, -480f, 0.3f, Interpolation.pow5In);
        medal.addAction(moveToAction);
    }
    //ative界面移出
    private void changeAtiveAction() {
        MoveToAction moveToAction = Actions.moveTo(0, -480f, 0.3f, Interpolation.pow5In);
        ative.addAction(moveToAction);
    }
    //设置界面移出
    private void changeSetAction() {
        MoveToAction toAction = Actions.moveTo(0, -480f, 0.3f, Interpolation.pow5In);
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor target) {
                GStage.clearLayer(GLayer.map);
                return true;
            }
        });
        // The map layer is cleared only after the panel has finished sliding down, so the map
        // stays visible during the move.
        set.addAction(Actions.sequence(toAction, action));
    }
    //离开右边hint
    private void changeRightAddition() {
        MoveToAction toAction = Actions.moveTo(-104, -480, 0.3f, Interpolation.pow5In);
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor target) {
                GStage.clearLayer(GLayer.map);
                return true;
            }
        });
        // The map is cleared after the slide, as in changeSetAction.
        rightHint.addAction(Actions.sequence(toAction, action));
    }
    //角色选择退出
    private void changRoleChoiceAction() {
        roleChooseGroup.exitRoleChoose();
    }
    //坐骑选择退出
    private void changeMountChoiceAction() {
        // Mount and role choice share roleChooseGroup, so both exit the same way.
        roleChooseGroup.exitRoleChoose();
    }
    //添加玩家头像
    private void changeHeadIMG(Group group) {
        // Head ids start at 0 but the region names start at 1. For example, head id 0 uses "a1".
        group.addActor(new MyImage(pkheadAtlas.findRegion("a" + (MyData.gameData.getPlayerHeadId() + 1)), 424,
                180, 4));
    }
    //寻宝界面移出
    private void changeLuckDrawAction() {
        MoveToAction toAction = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
        MoveToAction toAction1 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow5In);
        xunbaoL.addAction(toAction);
        xunbaoR.addAction(toAction1);
    }
    //宠物界面移出
    private void changePetAction() {
        MoveToAction toAction = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
        // 848 is the off-screen offset used throughout. petChoice moves twice that far to the
        // left.
        MoveToAction toAction1 = Actions.moveTo(-1696, 0, 0.3f, Interpolation.pow5In);
        MoveToAction toAction2 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow5In);
        MoveToAction toAction3 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
        MoveToAction toAction4 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In);
        petChoiceBase.addAction(toAction);
        petChoice.addAction(toAction1);
        petChoiceArea.addAction(toAction4);
        petEggGroup.addAction(toAction2);
        petInfoGroup.addAction(toAction3);
    }
    //pk房间移出
    private void changePkRoomAction() {
        MoveToAction toAction = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
        MoveToAction toAction1 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
        // The shade fades over the same 0.3 s that the side panels slide out.
        gShapeSprite.addAction(Actions.alpha(0, 0.3f));
        pkRoomLeft.addAction(toAction);
        pkRoomRight.addAction(toAction1);
    }
    //排位赛界面移出
    private void changePwsAction() {
        MoveToAction toAction = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
        MoveToAction toAction1 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
        MoveToAction toAction2 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
        MoveToAction toAction3 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
        // Three groups leave to the left and pwsRight leaves to the right, all over 0.3 s while
        // the shade fades.
        gShapeSprite.addAction(Actions.alpha(0, 0.3f));
        pwsList.addAction(toAction1);
        pwsLeftBase.addAction(toAction);
        pwsRight.addAction(toAction3);
        pwsListUp.addAction(toAction2);
    }
    //生成排位赛历史记录
    private void changeNamePwsHistory() {
        // Names and scores are made up only while the flag is false, but save runs either way.
        if (!MyData.gameData.isGoHistoryPWS()) {
            System.out.println("开始进排位赛历史记录！！！");
            for (int i = 0; i < peopleNum; i++) {
                pwsHeadImgs[i] = "" + GTools.getRandom(1, 8);
                pwsName[i] = GetName.getUserName();
                // Taken from a separate call, so the id name can differ from the display name.
                pwsIdName[i] = GetName.getUserName();
                // The score falls between max minus a random spread and max. The spread runs from
                // 16576874 to 256548652, so max must be set first; if max is smaller than the
                // spread, the low bound is negative.
                pwsScore[i] = GTools.getRandom(max
                        - MathUtils.random(16576874, 256548652), max);
            }
            // Runs after all peopleNum entries are filled and before they are copied, so the
            // stored rows follow whatever order pwsScoreList leaves.
            pwsScoreList();

            for (int i = 0; i < peopleNum; i++) {
                // Each row holds name, score as text, head image id, and id name. The pws arrays
                // and the history rows need at least peopleNum entries.
                MyData.gameData.getPwsPlayActorHistory()[i][0] = pwsName[i];
                MyData.gameData.getPwsPlayActorHistory()[i][1] = pwsScore[i]
                        + "";
                MyData.gameData.getPwsPlayActorHistory()[i][2] = pwsHeadImgs[i];
                MyData.gameData.getPwsPlayActorHistory()[i][3] = pwsIdName[i];

                System.out.println("pwsIdName:::"+MyData.gameData.getPwsPlayActorHistory()[i][3]);

            }
        }
        save(false);
    }
    //生成排位赛当前记录
    private void changeNamePwsNow() {
        // Same generation as the history, but for the current table, and saved with true instead
        // of false.
        if (!MyData.gameData.isGoNowPWS()) {
            System.out.println("开始进排位赛当前记录！！！");
            for (int i = 0; i < peopleNum; i++) {
                pwsHeadImgs[i] = "" + GTools.getRandom(1, 8);
                pwsName[i] = GetName.getUserName();
                pwsIdName[i] = GetName.getUserName();
                pwsScore[i] = GTools.getRandom(max
                        - MathUtils.random(16576874, 256548652), max);
            }
            pwsScoreList();
            for (int i = 0; i < peopleNum; i++) {
                MyData.gameData.getPwsPlayActorNow()[i][0] = pwsName[i];
                MyData.gameData.getPwsPlayActorNow()[i][1] = pwsScore[i] + "";
                MyData.gameData.getPwsPlayActorNow()[i][2] = pwsHeadImgs[i];
                MyData.gameData.getPwsPlayActorNow()[i][3] = pwsIdName[i];
            }
        }
        save(true);
    }

}
