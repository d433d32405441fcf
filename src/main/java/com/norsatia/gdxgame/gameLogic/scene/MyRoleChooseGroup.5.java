package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;

public class MyRoleChooseGroup extends Group {
    public static MyRoleChooseGroup me;
    public static int roleScreenId = 0;
    private Group leftGroup, rightGroup;					//左右两边的图
    private Group debrisGroup;							//碎片展示
    private TextureAtlas roleSkillAtlas;				//角色技能图集
    private int id;                                     //id
    private float rankUp, rankDown, yuNum, moveX;		//等级上下，余数移动
    private int numDebris,  numDebrisTotal;                 //碎片数量，碎片总数量
    private String idName1;                             //角色名称
    private GParticleSystem ui_JinJie_JianTou_L, ui_JinJie_JianTou_R;//箭头特效
    private int idAdvanceLev;
    /**
     * 碎片收集界面
     */
    private void initRoleDebrisDetails() {
        // 1 marks the fragment screen as open; it goes back to 0 when a rank is chosen.
        roleScreenId = 1;
        //backdrop展示板
        GShapeSprite backdrop = new GShapeSprite();
        backdrop.createRectangle(true, 0, 0, 848, 960);
        backdrop.setColor(MyMainMenu.mengBanColor);
        // A touchable full-size backdrop takes taps so they do not reach the menu behind.
        backdrop.setTouchable(Touchable.enabled);
        debrisGroup = new Group();
        TextureAtlas.AtlasRegion region = roleSkillAtlas.findRegion("base");
        MyImage base = new MyImage(region, 424, 240, 4, true);

        region = MyMainMenu.roleChoiceAtlas.findRegion("jj9");
        TextureAtlas.AtlasRegion region_down;
        region_down = MyMainMenu.roleChoiceAtlas.findRegion("jj9");
        final MyImgButton exit = new MyImgButton(region, region_down, 574, 140, "no", 0);

        region = MyMainMenu.roleChoiceAtlas.findRegion("jj17");
        final MyImage actNo = new MyImage(region, 424, 240, 4, true);

        region = MyMainMenu.roleChoiceAtlas.findRegion("jj16");
        final MyImage xuXian = new MyImage(region, 424, 170, 4, true);

        String name_jj;
        int y_jj, x_jj;
        float xx = base.getX() - 90, yy = base.getY() + 15;
        // In model type 2 the dashed line and actNo are hidden, and the portrait drops 75 px. The
        // title image then depends on PK mode.
        if(MyMainMenu.modelType != 2) {
            name_jj = "jj21";
            y_jj = 330;
            x_jj = 424;
        }else {
            xuXian.setVisible(false);
            yy = base.getY() - 60;
            actNo.setVisible(false);
            if(!MyMainMenu.isPkMode) {
                name_jj = "jj20";
                y_jj = 270;
                x_jj = 429;
            }else {
                name_jj = "jj22";
                y_jj = 270;
                x_jj = 429;
            }
        }
        region = MyMainMenu.roleChoiceAtlas.findRegion(name_jj);
        final MyImage debris = new MyImage(region, x_jj, y_jj, 4, true);

        region = MyMainMenu.publicAtlas.findRegion(idName1);
        final MyImage actImg = new MyImage(region, xx, yy, 0);

        region = MyMainMenu.roleChoiceAtlas.findRegion("83");
        final MyImage actimgBlue = new MyImage(region, actImg.getX() + 59, actImg.getY() + 24, 0);

        region = MyMainMenu.roleChoiceAtlas.findRegion("84");
        final MyImage numFragment0 = new MyImage(region, actImg.getX() + 58, actImg.getY() + 23, 0);

        if(idAdvanceLev < 3) {
            actimgBlue.setClipArea(
                MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionX(),
                MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionY() - actimgBlue.getHeight(),
                Math.min((numDebris * actimgBlue.getWidth()) / numDebrisTotal, actimgBlue.getWidth()),
                actimgBlue.getHeight());
        }else {
            actimgBlue.setClipArea(
                MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionX(),
                MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionY() - actimgBlue.getHeight(),
                actimgBlue.getWidth(),
                actimgBlue.getHeight());
        }
        GNumSprite text = null;
        if(idAdvanceLev < 3) {
            // Below level 3 the label shows collected/required; from level 3 it shows only the
            // count.
            text = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"), numDebris + "/" + numDebrisTotal, "/", 0, 4);
        }else {
            text = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"), numDebris, "/", 0, 4);
        }
        text.setPosition(numFragment0.getX() + numFragment0.getWidth() / 2,
                numFragment0.getY() + numFragment0.getHeight() / 2);
        debrisGroup.addActor(backdrop);
        debrisGroup.addActor(base);
        debrisGroup.addActor(actNo);
        final int []debrisRank = MyData.dropRankID.get(id);				//id掉碎片动态的等级id
        GClipGroup grou_rank = new GClipGroup();
        final Array<Actor> rankArray = new Array<Actor>();
        int region_ad = 0;
        // Rank icons are laid out 70 px apart, starting 128 px left of the base.
        for(int i = 0; i < debrisRank.length; i ++) {
            MyImage rankitem;
            // A value other than 1 in getRankOpen means the rank is locked and shows the lock
            // icon. Among open ranks, every multiple of 5 uses a different icon.
            if(MyData.gameData.getRankOpen()[debrisRank[i]] != 1) {
                region = MyMainMenu.buyItemAtlas.findRegion("m007");
                rankitem = new MyImage(region, base.getX() - 128 + i * 70, base.getY() - 38, 0, true);
            }else {
                // Counts open ranks, which decides the initial shift below.
                region_ad ++;
                if(debrisRank[i] % 5 != 0) {
                    region = MyMainMenu.buyItemAtlas.findRegion("010000");
                    rankitem = new MyImage(region, base.getX() - 128 + i * 70, base.getY() - 38, 0, true);
                }else {
                    region = MyMainMenu.buyItemAtlas.findRegion("010001");
                    rankitem = new MyImage(region, base.getX() - 128 + i * 70, base.getY() - 38, 0, true);
                }
            }
            rankitem.setCanDrawOutside(true);
            rankitem.setScale(0.8f);//缩放
            region = MyMainMenu.roleChoiceAtlas.findRegion("jj14");
            MyNumber rankNum = new MyNumber(region, 603, 384, 4, 0, debrisRank[i], 10, true);
            rankNum.setPosition(rankitem.getX() + 28, rankitem.getY() + 5);
            // Invisible 53x53 hit area. The icon and number have touch disabled, so taps land
            // here.
            Actor act = new Actor();
            act.setBounds(rankitem.getX(), rankitem.getY(), 53, 53);
            rankArray.add(rankitem);
            rankArray.add(rankNum);
            // Each rank adds three actors in this fixed order: icon, number, hit area. Every
            // scroll moves all of them together, and the bounds checks read index 0 as the first
            // icon.
            rankArray.add(act);
            rankitem.setTouchable(Touchable.disabled);
            rankNum.setTouchable(Touchable.disabled);
            grou_rank.addActor(rankitem);
            grou_rank.addActor(rankNum);
            grou_rank.addActor(act);
            // Final copy of the index for the listener.
            final int rankIndex = i;
            act.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                };
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                                         int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    rankDown = x;
                    return super.touchDown(event, x, y, pointer, button);
                }
                @Override
                public void touchUp(InputEvent event, float x, float y,
                                    int pointer, int button) {
                    rankUp = x;
                    // Counts as a tap only if the pointer moved under 10 px horizontally since
                    // touchDown, so a drag on the row does not open a rank. Locked ranks never
                    // respond.
                    if(Math.abs(rankDown - rankUp) < 10 &&
                            MyData.gameData.getRankOpen()[debrisRank[rankIndex]] == 1) {
                        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            public boolean run(float arg0, Actor arg1) {
                                // Removes this screen's groups from the top layer before the rank
                                // view is built.
                                GStage.clearLayer(GLayer.top);
                                MyMainMenu.me.keyId = 7;
                                // Leaves the fragment screen state set at the start of this
                                // method.
                                roleScreenId = 0;
                                MyMainMenu.rankId = debrisRank[rankIndex];
                                MyMainMenu.me.leftAddition();
                                MyMainMenu.me.initItem();
                                return true;
                            }
                        });
                        Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            public boolean run(float arg0, Actor arg1) {
                                // Side panels slide off by the full 848-px width while the
                                // fragment panel drops back down 480 px.
                                rightGroup.addAction(Actions.moveBy(848, 0, 0.3f));
                                leftGroup.addAction(Actions.moveBy(-848, 0, 0.3f));
                                debrisGroup.addAction(Actions.moveBy(0, -480, 0.2f));
                                grou_rank.addAction(Actions.moveBy(0, -480, 0.2f));
                                return true;
                            }
                        });
                        // Slide all panels out first, wait 0.3 s to match the 0.3 s slide, and
                        // only then clear the top layer and open the chosen rank.
                        debrisGroup.addAction(Actions.sequence(action1, Actions.delay(0.3f), action));
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });
        }
        // 已开启的等级超过4个时，整体左移以显示后面的等级
        if(region_ad > 4) {
            for(int i = 0; i < rankArray.size; i ++) {
                // Shifts the row so the later open ranks fall inside the four visible slots. With
                // 6 open ranks, everything moves by (4-6)*70 = -140.
                rankArray.get(i).moveBy((4 - region_ad) * 70, 0);
            }
        }
        debrisGroup.addActor(xuXian);
        debrisGroup.addActor(debris);
        debrisGroup.addActor(actImg);
        debrisGroup.addActor(numFragment0);
        debrisGroup.addActor(actimgBlue);
        debrisGroup.addActor(text);
        debrisGroup.addActor(exit);

        region = MyMainMenu.ad.findRegion("ad9");
        region_down = MyMainMenu.ad.findRegion("ad9");
        final MyImgButton addfrag = new MyImgButton(region, region_down, 324, 370, "", 0);
        if(GMain.payInter.getBestirAd() && MyData.adRecord.getAdfrag() < 3) {
            debrisGroup.addActor(addfrag);
        }
        // Final alias so the ad callback can update the label.
        final GNumSprite number_finish = text;
        addfrag.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                GMain.payInter.showAd(0, new ShowAdCallBack() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void fail() {

                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void click() {
                        // The ad count rises and fragments are granted in click(), not in
                        // success(). success, fail and cancel do nothing.
                        MyData.adRecord.setAdfrag(MyData.adRecord.getAdfrag() + 1);
                        // The button is only added while fewer than 3 have been used, and it hides
                        // after the third.
                        if(MyData.adRecord.getAdfrag() > 2) {
                            addfrag.setVisible(false);
                        }
                        // Only ids 0 to 5 have a fragment counter. For any other id, numDebris and
                        // the display stay as they were.
                        switch (id) {
                            case 0:
                                MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + 2);
                                numDebris = MyData.gameData.getRoleFrag0();
                                break;
                            case 1:
                                MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + 2);
                                numDebris = MyData.gameData.getRoleFrag1();
                                break;
                            case 2:
                                MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + 2);
                                numDebris = MyData.gameData.getRoleFrag2();
                                break;
                            case 3:
                                MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + 2);
                                numDebris = MyData.gameData.getRoleFrag3();
                                break;
                            case 4:
                                MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + 2);
                                numDebris = MyData.gameData.getRoleFrag4();
                                break;
                            case 5:
                                MyData.gameData.setRoleFrag5(MyData.gameData.getRoleFrag5() + 2);
                                numDebris = MyData.gameData.getRoleFrag5();
                                break;
                        }
                        MyMainMenu.hint("获得碎片X2", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
                        if(idAdvanceLev < 3) {
                            // The label and bar are refreshed with the same rules used when the
                            // screen was built.
                            number_finish.setNum(numDebris + "/" + numDebrisTotal);
                        }else {
                            number_finish.setNum(numDebris);
                        }
                        if(idAdvanceLev < 3) {
                            actimgBlue.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionX(),
                                    MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionY() - actimgBlue.getHeight(),
                                    Math.min((numDebris * actimgBlue.getWidth()) / numDebrisTotal, actimgBlue.getWidth()),
                                    actimgBlue.getHeight());
                        }else {
                            actimgBlue.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionX(),
                                    MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionY() - actimgBlue.getHeight(),
                                    actimgBlue.getWidth(),
                                    actimgBlue.getHeight());
                        }
                    }
                });
            }
        });
        addfrag.standOut(1.15f);
        exitButtonGroups(exit, debrisGroup, grou_rank);
        // Scroll arrows and buttons exist only in model type 1.
        if(MyMainMenu.modelType == 1) {
            ui_JinJie_JianTou_L.create(275, 220, debrisGroup).setScale(0.5f, 0.5f);
            ui_JinJie_JianTou_R.create(588, 220, debrisGroup).setScale(0.5f, 0.5f);
            rankLeftOrRight(263, 210, 30, 27, debrisGroup, true, rankArray, debrisRank);
            rankLeftOrRight(572, 210, 30, 27, debrisGroup, false, rankArray, debrisRank);
        }
        // Starts 480 px below and slides up in 0.2 s. The rank row does the same so both arrive
        // together.
        debrisGroup.setPosition(0, -480);
        debrisGroup.addAction(Actions.moveBy(0, 480, 0.2f));
        GStage.addToLayer(GLayer.top, debrisGroup);
        grou_rank.addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX,
                              float velocityY, int button) {
                moveX = velocityX;
                super.fling(event, velocityX, velocityY, button);
            }
            @Override
            public void pan(InputEvent event, float x, float y, float deltaX,
                            float deltaY) {
                for(int i = 0; i < rankArray.size; i ++) {
                    rankArray.get(i).moveBy(deltaX, 0);
                }
                super.pan(event, x, y, deltaX, deltaY);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Leftmost allowed x for the first icon, so the last rank still fills the fourth
                // visible slot. With 6 ranks this is 296 - 2*70 = 156. Past either bound, the row
                // eases back in 0.2 s.
                int leftPos = 296 - (debrisRank.length - 4) * 70;
                if(rankArray.get(0).getX() < leftPos) {
                    for(int i = 0; i < rankArray.size; i ++) {
                        rankArray.get(i).addAction(Actions.moveBy(leftPos - rankArray.get(0).getX(), 0, 0.2f));
                    }
                }else if(rankArray.get(0).getX() > 296){
                    for(int i = 0; i < rankArray.size; i ++) {
                        rankArray.get(i).addAction(Actions.moveBy(296 - rankArray.get(0).getX(), 0, 0.2f));
                    }
                }else {
                    // Snap to a 70-px slot. yuNum is how far the first icon sits past the 296 rest
                    // position, mod 70. A leftward fling moves the row 1 px per frame until yuNum
                    // reaches 70. A rightward fling moves it back until yuNum reaches 0. For
                    // example, with the icon at 246, yuNum is 50: a left fling moves it 20 px
                    // more, and a right fling moves it 50 px back to 296. moveX keeps the velocity
                    // of the last fling and is not cleared here, so a plain drag reuses it, and if
                    // it is 0 there is no snap.
                    yuNum = (296 - rankArray.get(0).getX()) % 70;
                    if(moveX < 0) {
                        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                for(int i = 0; i < rankArray.size; i ++) {
                                    rankArray.get(i).moveBy(-1, 0);
                                }
                                yuNum ++;
                                if(yuNum >= 70) {
                                    return true;
                                }else {
                                    return false;
                                }
                            }
                        });
                        grou_rank.addAction(action);
                    }else if(moveX > 0){
                        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                for(int i = 0; i < rankArray.size; i ++) {
                                    rankArray.get(i).moveBy(1, 0);
                                }
                                yuNum --;
                                if(yuNum <= 0) {
                                    return true;
                                }else {
                                    return false;
                                }
                            }
                        });
                        grou_rank.addAction(action);
                    }
                }
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // A 275-px-wide window shows about four 70-px rank slots.
        grou_rank.setClipArea(290, 190, 275, 60);
        grou_rank.setPosition(0, -480);
        grou_rank.addAction(Actions.moveBy(0, 480, 0.2f));
        // The rank row is shown only in model type 1, although its listeners are built in every
        // mode.
        if(MyMainMenu.modelType == 1) {
            GStage.addToLayer(GLayer.top, grou_rank);
        }
    }

}
