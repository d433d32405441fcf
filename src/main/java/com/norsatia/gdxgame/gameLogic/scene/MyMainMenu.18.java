package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;

public class MyMainMenu extends GScreen {

    static public TextureAtlas anniuAtlas;

    public MyNumber diamondNum;
    private int diamondNumber;
    public MyNumber goldNum;
    public int goldNumber;

    private Group group_left;
    private GGroupEx group_leftUp;
    private GGroupEx group_right;

    public int keyId;

    private GGroupEx medal;

    private TextureAtlas medalAtlas;

    private MyRoleChooseGroup roleChooseGroup;

    //字体资源
    private static BitmapFont medalFont;
    public static BitmapFont buyFont;

    public static TextureAtlas ad;

    ////////////////成就界面用////////////////
    private boolean isBeginDragged;
    private float medalY;
    private float medalOY;
    private float medalChoiceY;
    ///////////////////////////////////////////


    /**
     * 勋章界面
     */
    private void initMedal(final boolean animate) {

        // An ad is shown on opening only when isAD() reports true.
        if(GMain.payInter.isAD()){
            GMain.payInter.showAd(-1,null);
        }

        // 6 marks the medal panel. The back handler resets it to 0 or 1 from modelType.
        keyId = 6;
        medal = new GGroupEx();
        group_left = new Group();
        group_leftUp = new GGroupEx();
        group_right = new GGroupEx();


        //弹窗后背景遮挡部分
        final GShapeSprite mengban = new GShapeSprite();
        // Full-screen 848 × 480 mask behind the panel. It blocks input to whatever lies beneath.
        mengban.createRectangle(true, 0, 0,  848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.particle, mengban);

        final MyImage image_backBt_he = new MyImage(medalAtlas.findRegion("06"), 1, 109, 0);
        group_left.addActor(image_backBt_he);

        final MyImgButton imgButton_back = new MyImgButton(anniuAtlas.findRegion("05"), anniuAtlas.findRegion("05"), 698, 98, "back", 0, true);

        final MyImage image_backBt_shang = new MyImage(medalAtlas.findRegion("08"), 27, 58, 0);
        final MyImage image_backbt_title = new MyImage(medalAtlas.findRegion("09"), 49, 444, 0);

        group_leftUp.addActor(image_backBt_shang);
        group_leftUp.addActor(imgButton_back);
        group_leftUp.addActor(image_backbt_title);

        //给回退添加监听器
        imgButton_back.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // The back button slides both left groups 848 px left and the list 848 px right
                // over 0.3 s, the reverse of the opening animation.
                group_left.addAction(Actions.sequence(Actions.moveBy(-848,0,0.3f, Interpolation.pow3In)));
                group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848,0,0.3f, Interpolation.pow3In)));
                group_right.addAction(Actions.sequence(Actions.moveBy(848,0,0.3f, Interpolation.pow3In)));
                Action a = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float dt,Actor actor) {
                        // Restores keyId from modelType. For any other modelType, keyId stays 6.
                        if(modelType==0){
                            keyId = 0;
                        }else if(modelType == 1){
                            keyId = 1;
                        }
                        // The mask and the whole panel sit in the particle layer, so clearing it
                        // closes the panel. This runs only after the 0.3 s delay, so the slide-out
                        // stays visible.
                        GStage.clearLayer(GLayer.particle);
                        return true;
                    }
                });
                // The mask, which is never moved, carries the delayed close. The sliding groups
                // would not work for this.
                mengban.addAction(Actions.sequence(Actions.delay(0.3f), a));
            }
        });

        //最佳得分
        final MyNumber myGold_mix = new MyNumber(medalAtlas.findRegion("04"), 60, 180, 0, -3, MyData.gameData.getMaxScore(),10);

        //最佳距离
        final MyNumber myGold_meter = new MyNumber(medalAtlas.findRegion("04"), 60, 260, 0, -3, MyData.gameData.getMaxDistance(), 10);

        //最多金币
        final MyNumber myGold_gold = new MyNumber(medalAtlas.findRegion("04"), 60, 340, 0, -3, MyData.gameData.getMaxGold(), 10);

        group_left.addActor(myGold_gold);
        group_left.addActor(myGold_meter);
        group_left.addActor(myGold_mix);


        //开始动画
        if(animate) {
            // Each group starts one screen width (848 px) off-screen and slides in over 0.3 s.
            group_left.setPosition(-848, 0);
            group_left.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
            group_leftUp.setPosition(-848, 0);
            group_leftUp.addAction(Actions.moveBy(848, 0, 0.3f, Interpolation.pow3Out));
            group_right.setPosition(848, 0);
            group_right.addAction(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3Out));
        }

        //占位actor
        Actor placeholder = new Actor();
        // An empty actor spanning the list. With it, group_right receives touches that fall
        // between rows, so dragging works anywhere in the clipped area.
        placeholder.setBounds(240, 108, 570, 4369);
        group_right.addActor(placeholder);

        //排序
        MyData.Achievement achievements[] = new MyData.Achievement[MyData.achievementData.size()];
        // Copies each medal state from the save into the achievement list. Both
        // MyData.achievementData and getMedalGet() must hold at least 82 entries, or this throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 82; i++) {
            MyData.achievementData.get(i).setMedalGet(MyData.gameData.getMedalGet()[i]);
        }
        for (int i = 0; i < achievements.length; i++) {
            achievements[i] = MyData.achievementData.get(i);
        }

        // Exchange sort in ascending order of medal state. State 0 (claimable) rows come first,
        // then 1 (in progress), then 2 (claimed). Row order then follows from the array index.
        for (int i = 0; i < achievements.length - 1; i++) {
            for (int j = i + 1; j < achievements.length; j++) {
                if (achievements[i].getMedalGet() > achievements[j].getMedalGet()) {//升序排列
                    MyData.Achievement temp = achievements[i];
                    achievements[i] = achievements[j];
                    achievements[j] = temp;
                }
            }
        }

        //勋章排列
        for (int i = 0; i < achievements.length; i++) {
            final MyData.Achievement achievement = achievements[i];
            MyImage image_medal;
            // States 0 and 1 both show medal "02" and only state 2 shows "01". A row claimed while
            // the panel is open swaps its image but keeps its sorted position until the panel is
            // rebuilt.
            if (achievements[i].getMedalGet() == 0 || achievements[i].getMedalGet() == 1){
                // Rows are 60 px apart, starting 88 px down. Row 0 sits at y = 131 and row 1 at
                // 191.
                image_medal = new MyImage(medalAtlas.findRegion("02"), 244, i * 60 + 43 + 88, 0,true);//未领取
            }else {
                image_medal = new MyImage(medalAtlas.findRegion("01"), 244, i * 60 + 43 + 88, 0,true);//已领取
            }
            group_right.addActor(image_medal);


            if (achievements[i].getMedalGet() == 0) {
                //领取按钮
                final MyImgButton image_medal_get = new MyImgButton(medalAtlas.findRegion("03"), medalAtlas.findRegion("03"),
                        699,
                        i * 60 + 50 + 88, "", 0);
                final MyImgButton image_medal_ad = new MyImgButton(ad.findRegion("ad4"), ad.findRegion("ad4"),
                        690,
                        i * 60 + 62 + 88, "", 0);
                //图片放大
                image_medal_ad.standOut(1.15f);

                group_right.addActor(image_medal_get);
                if(GMain.payInter.getBestirAd()) {
                    group_right.addActor(image_medal_ad);
                    // With the ad button present, the claim button moves 88 px left, from 699 to
                    // 611, so the two don't overlap.
                    image_medal_get.setX(image_medal_get.getX()-88);

                    final MyImage base = image_medal;
                    image_medal_ad.addListener(new MyInputListener() {
                        @Override
                        public boolean touchDown(InputEvent event, float x, float y,
                                                 int pointer, int button) {
                            return true;
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer,
                                            int button) {
                            // A release that ends a scroll drag must not claim a reward. The flag
                            // is only reset here, not acted on.
                            if(!isBeginDragged){
                                GSound.playSound("u_get_coin.ogg");
                                GMain.payInter.showAd(0,new ShowAdCallBack() {
                                    @Override
                                    public void success() {

                                    }

                                    @Override
                                    public void fail() {

                                    }

                                    @Override
                                    public void click() {

                                        // The ad path pays double the reward, so a reward of 50
                                        // grants 100. It is paid only from click(); success, fail
                                        // and cancel grant nothing.
                                        switch (achievement.getRewardType()) {
                                            case 0://0 金币
                                                goldNumber = MyData.gameData.getGold() + achievement.getReward()*2;
                                                // The top-bar counter may not exist, but the saved
                                                // amount is still updated.
                                                if (goldNum != null) {
                                                    goldNum.setNum(goldNumber);
                                                }
                                                MyData.gameData.setGold(goldNumber);
                                                hint("恭喜获得" + achievement.getReward()*2 + "金币!", buyFont, new Color(1f, 1f, 1f, 1f), 10);
                                                break;
                                            case 1://1 钻石
                                                diamondNumber = MyData.gameData.getDiamond() + achievement.getReward()*2;
                                                if (diamondNum != null) {
                                                    diamondNum.setNum(diamondNumber);
                                                }
                                                MyData.gameData.setDiamond(diamondNumber);
                                                hint("恭喜获得" + achievement.getReward()*2 + "钻石!", buyFont, new Color(1f, 1f, 1f, 1f), 10);
                                                break;
                                            default:
                                                break;
                                        }
                                        //将自己变为已领取
                                        MyData.gameData.getMedalGet()[achievement.getId()] = 2;
                                        //写回数据
                                        GRecord.writeRecord(0, MyData.gameData);
                                        //更换成已领取勋章
                                        base.setTextureRegion(medalAtlas.findRegion("01"));
                                        //更新成就数量
                                        refreshMedalNum();
                                        //移除按钮
                                        image_medal_get.clear();
                                        image_medal_get.remove();
                                        image_medal_ad.clear();
                                        image_medal_ad.remove();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            }else {
                                isBeginDragged=false;
                            }
                        }
                    });
                }
                final MyImage base = image_medal;
                //给按钮添加监听
                image_medal_get.addListener(new MyInputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y,
                                             int pointer, int button) {
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer,
                                        int button) {
                        // Same claim steps as the ad button, but with the single reward.
                        if(!isBeginDragged){
                            GSound.playSound("u_get_coin.ogg");
                            switch (achievement.getRewardType()) {
                                case 0://0 金币
                                    goldNumber = MyData.gameData.getGold() + achievement.getReward();
                                    if (goldNum != null) {
                                        goldNum.setNum(goldNumber);
                                    }
                                    MyData.gameData.setGold(goldNumber);
                                    hint("恭喜获得" + achievement.getReward() + "金币!", buyFont, new Color(1f, 1f, 1f, 1f), 10);
                                    break;
                                case 1://1 钻石
                                    diamondNumber = MyData.gameData.getDiamond() + achievement.getReward();
                                    if (diamondNum != null) {
                                        diamondNum.setNum(diamondNumber);
                                    }
                                    MyData.gameData.setDiamond(diamondNumber);
                                    hint("恭喜获得" + achievement.getReward() + "钻石!", buyFont, new Color(1f, 1f, 1f, 1f), 10);
                                    break;
                                default:
                                    break;
                            }
                            //将自己变为已领取
                            MyData.gameData.getMedalGet()[achievement.getId()] = 2;
                            //写回数据
                            GRecord.writeRecord(0, MyData.gameData);
                            //更换成已领取勋章
                            base.setTextureRegion(medalAtlas.findRegion("01"));
                            //更新成就数量
                            refreshMedalNum();
                            //移除按钮
                            image_medal_get.clear();
                            image_medal_get.remove();

                            // The ad button may never have been added to the stage. In that case
                            // remove() only returns false.
                            image_medal_ad.remove();
                            image_medal_ad.clear();
                        }else {
                            isBeginDragged=false;
                        }
                    }
                });
            }
        }

        //勋章
        for (int i = 0; i < achievements.length; i++) {

            Label achievementLabel = new Label(achievements[i].getName() + ":" + achievements[i].getInfo(),
                    new Label.LabelStyle(medalFont, new Color(1f, 1f, 1f, 1f)));
            achievementLabel.setPosition(329, i * 60 + 71 + 88);
            group_right.addActor(achievementLabel);

            // Only in-progress medals show a percentage.
            if (achievements[i].getMedalGet() == 1) {
                Label achievementLabel_progress = new Label("完成度:" + checkMedalProgress(achievements[i]) + "%",
                        new Label.LabelStyle(medalFont, new Color(0xffcc00ff)));
                // The label is right-aligned so that it ends at x = 772 whatever its width.
                achievementLabel_progress.setPosition(772 - achievementLabel_progress.getWidth(), i * 60 + 70 + 88);
                group_right.addActor(achievementLabel_progress);
            }
        }

        //裁剪组
        GClipGroup clip = new GClipGroup();
        // The visible window is 570 × 351, placed at (240, 108), the same x and width as the
        // placeholder.
        clip.setHeight(351);
        clip.setWidth(570);
        //添加勋章组到裁剪组
        clip.addActor(group_right);
        //裁剪部分
        clip.setClipArea(240, 108, (int) clip.getWidth(), (int) clip.getHeight());

        group_right.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // medalY is in group_right's local coordinates. Because the group follows the
                // finger, y - medalY in touchDragged gives only the movement since the previous
                // event.
                medalY = y;
                medalChoiceY = group_right.getY();
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Once the list has moved more than 5 px from where the touch began, the gesture
                // counts as a drag, and row buttons ignore the release.
                if (group_right.getY() - medalChoiceY > 5 || group_right.getY() - medalChoiceY < -5) {
                    isBeginDragged = true;
                }
                medalOY = y - medalY;
                group_right.setPosition(0, group_right.getY() + medalOY);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Scroll range is y in [-4613, 0]. A release outside it springs back to the
                // nearest end. A release inside it flings by the last per-event delta × 20, so a
                // final 3 px step moves 60 px over 0.5 s. The fling is clamped to the range.
                isBeginDragged = false;
                MoveToAction a;
                if (group_right.getY() > 0) {
                    a = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
                    group_right.addAction(a);
                } else if (group_right.getY() < 0 && group_right.getY() > -4613) {
                    // A release at exactly 0 or -4613 matches no branch and leaves the list where
                    // it is.
                    if (group_right.getY() + medalOY * 20 > 0) {
                        a = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
                        group_right.addAction(a);
                    } else if (group_right.getY() + medalOY * 20 < -4613) {
                        a = Actions.moveTo(0, -4613, 0.5f, Interpolation.swingOut);
                        group_right.addAction(a);
                    } else {
                        MoveByAction b = Actions.moveBy(0, medalOY * 20, 0.5f, Interpolation.pow5Out);
                        group_right.addAction(b);

                    }
                } else if (group_right.getY() < -4613) {
                    a = Actions.moveTo(0, -4613, 0.5f, Interpolation.swingOut);
                    group_right.addAction(a);
                }

                // Cleared so the next gesture does not start with a stale fling delta.
                medalOY = 0;
            }
        });

        // Shifts the whole panel 25 px down.
        medal.setPosition(0, -25);
        // Added order sets the drawing order. group_leftUp is last, so the back button draws above
        // the scrolling list and gets touches first.
        medal.addActor(group_left);
        medal.addActor(clip);
        medal.addActor(group_leftUp);
        GStage.addToLayer(GLayer.particle, medal);
    }

    /**
     * 坐骑选择界面
     */
    private void initMountChoice(boolean animate){

        if(GMain.payInter.isAD()){
            GMain.payInter.showAd(-1,null);
        }

        roleChooseGroup = new MyRoleChooseGroup(false, false);
        GStage.addToLayer(GLayer.map,roleChooseGroup);

    }

    public static GGroupEx roleOrMountgift = null;

    /**
     * 礼包界面
     */
    private void initMountGift(){
        MyGift myGift = new MyGift(MyGift.gift.zqlb,GLayer.top,null) {
            @Override
            public void buttonNo() {
            }

            @Override
            public void buttonYes() {
                // The gift window closes only once every mount is bought. Otherwise message 34 is
                // sent and the window stays open.
                if(isMountAllBuy()) {
                    GStage.removeActor(GLayer.top, roleOrMountgift);
                }else {
                    GMessage.send(34);
                }
            }
        };
        myGift.setSendRemove(true);
    }

    private void initNotice(){

    }

    public static int modelType;

    public static Color mengBanColor;

}
