package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyMount;
import com.norsatia.gdxgame.gameLogic.MyMountData;
import com.norsatia.gdxgame.gameLogic.MyNumber;

public class MyRoleChooseGroup extends Group{
    private boolean isRole;
    private Group leftGroup;
    private Group rightGroup;
    public static MyRoleChooseGroup me;
    private boolean isBuy;
    private int idLev;
    private int id;
    private int idLevMax;
    private MyImage img_up;
    private GParticleSystem ui_anniu_goumai;
    private GParticleSystem ui_anniu_shengji;

    /**
     * Rebuilds the right-hand mount panel for the current id and idLev. When isAni is true the
     * panel slides in from the right; otherwise it appears in place.
     */
    private void initMountRightGroup(boolean isAni) {
        // The old panel's children are dropped before a new one is built, so repeated rebuilds
        // start from an empty group.
        if(rightGroup != null){
            rightGroup.clear();
            rightGroup = null;
        }
        rightGroup = new Group();
        MyImage grayImage = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("92"),424,70,0);
        rightGroup.addActor(grayImage);
        // Mount id 4 shows fixed stats from MyMount(3,1) as bars only. It gets no buttons, and
        // both percent numbers show 0.
        if(id == 4){
            MyMount mount = new MyMount(3,1);
            MyMountData data = MyData.mountData.get(mount.getId());
            for (int i = 0; i < 5; i++) {
                MyImage image = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("76"),424,70,0);
                image.setPosition(535,36*i +138);
                float randomNum = 0;
                switch (i){
                    case 0:
                        randomNum = mount.getMagnetTime();
                        break;
                    case 1:
                        randomNum = mount.getGoldFrequently();
                        break;
                    case 2:
                        randomNum = mount.getPowerTime();
                        break;
                    case 3:
                        randomNum = mount.getRushTime();
                        break;
                    case 4:
                        randomNum = mount.getEscalatorTime();
                        image.setPosition(535,36*i +141);
                        break;
                }
                changeBar(rightGroup,randomNum,i);
                // Bar width is the full width times the current value over the max-level value in
                // table column i+3 (row i maps to column i+3). For example, a current value of 6
                // against a max of 12 shows half the bar.
                image.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("76").getRegionX(),
                        MyMainMenu.roleChoiceAtlas.findRegion("76").getRegionY()-image.getHeight(),
                image.getWidth()*(randomNum / data.getMountLevelData()[mount.getLevelMax()-1][i+3]),image.getHeight());
                rightGroup.addActor(image);
            }
            GNumSprite num = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),0,".",0,4);
            num.setPosition(549,338);
            GNumSprite numSprite = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),0,".",0,4);
            numSprite.setPosition(549,362);
            rightGroup.addActor(num);
            rightGroup.addActor(numSprite);
        }else {
            MyMount mount = new MyMount(id,idLev);
            // The preview level is idLev+1, capped at idLevMax. With idLevMax 5, idLev 3 previews
            // 4, and idLev 5 previews 5, so every bar shows no gain.
            int level = (idLev+1 >= idLevMax ? idLevMax :idLev+1);
            MyMount nextMount = new MyMount(id,level);
            MyMountData data = MyData.mountData.get(mount.getId());
            // row of the stat that grows with the next level
            int lev = 0;
            // Later rows overwrite lev, so if several stats grow, the highest row wins. If none
            // grows, lev stays 0.
            for (int i = 0; i < 5; i++) {
                MyImage image = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("76"),424,70,0);
                MyImage image1 = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("77"),424,70,0);
                image.setPosition(535,36*i +138);
                image1.setPosition(535,36*i +138);
                float randomNum = 0;
                float randomNum1 = 0;
                switch (i){
                    case 0:
                        randomNum = mount.getMagnetTime();
                        randomNum1 = nextMount.getMagnetTime();
                        if(randomNum1 > randomNum){
                            lev = 0;
                        }
                        break;
                    case 1:
                        randomNum = mount.getGoldFrequently();
                        randomNum1 = nextMount.getGoldFrequently();
                        if(randomNum1 > randomNum){
                            lev = 1;
                        }
                        break;
                    case 2:
                        randomNum = mount.getPowerTime();
                        randomNum1 = nextMount.getPowerTime();
                        if(randomNum1 > randomNum){
                            lev = 2;
                        }
                        break;
                    case 3:
                        randomNum = mount.getRushTime();
                        randomNum1 = nextMount.getRushTime();
                        if(randomNum1 > randomNum){
                            lev = 3;
                        }
                        break;
                    case 4:
                        randomNum = mount.getEscalatorTime();
                        randomNum1 = nextMount.getEscalatorTime();
                        // The last row sits 3 px lower than the 36 px spacing would place it.
                        image.setPosition(535,36*i +141);
                        image1.setPosition(535,36*i +141);
                        if(randomNum1 > randomNum){
                            lev = 4;
                        }
                        break;
                }
                changeBar(rightGroup,randomNum,i);
                image.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("76").getRegionX(),
                        MyMainMenu.roleChoiceAtlas.findRegion("76").getRegionY()-image.getHeight(),
                image.getWidth()*(randomNum / data.getMountLevelData()[mount.getLevelMax()-1][i+3]),image.getHeight());
                image1.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("77").getRegionX(),
                        MyMainMenu.roleChoiceAtlas.findRegion("77").getRegionY()-image1.getHeight(),
                        image1.getWidth()*(randomNum1 / data.getMountLevelData()[mount.getLevelMax()-1][i+3]),image1.getHeight());
                // The next-level bar (region 77) is added before the current bar, so the current
                // bar draws over it and only the gained part of the next-level bar shows.
                if(id != 4 ) {
                    rightGroup.addActor(image1);
                    rightGroup.addActor(image);
                    // The MAX badge appears once the current value reaches the max-level value
                    // (ratio of 1 or more).
                    if(randomNum /  data.getMountLevelData()[mount.getLevelMax()-1][i+3] >= 1){
                        MyImage max = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("52"), image.getX() + image.getWidth()/2,
                                image.getY() + image.getHeight()/2,4);
                        rightGroup.addActor(max);
                    }
                }
            }
            // The arrow's y of 140 + lev*36 lines up with bar row lev at 36*lev + 138. For
            // example, lev 2 gives 212.
            img_up = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("74"), 519, 140 + lev*36, 4);
            GNumSprite num = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),"" + mount.getScorePercent(),".",0,4);
            num.setPosition(549,338);
            GNumSprite numSprite = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),"" + mount.getCoinPercent(),".",0,4);
            numSprite.setPosition(549,362);
            MyImgButton up_btn = new MyImgButton(MyMainMenu.roleChoiceAtlas.findRegion("78"),
                                        MyMainMenu.roleChoiceAtlas.findRegion("78"),grayImage.getX()+ 223, grayImage.getY()+ 325,"upButton",0);
            MyImgButton buy_btn = new MyImgButton(MyMainMenu.roleChoiceAtlas.findRegion("78"),
                                        MyMainMenu.roleChoiceAtlas.findRegion("78"), 640, 390,"buyButton",0);
            MyImgButton buy_btnAD = new MyImgButton(MyMainMenu.ad.findRegion("ad10"),
                    MyMainMenu.ad.findRegion("ad10"), 540, 390,"buyButtonAD",0);
            // act() refreshes the counter every frame, so it follows ad clicks counted in the
            // callback without a rebuild.
            GNumSprite adnum = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"),MyData.adRecord.getAdmount1()+"/5","/",0,4){
                @Override
                public void act(float delta) {
                    super.act(delta);
                    setNum(MyData.adRecord.getAdmount1()+"/5");
                }
            };
            adnum.setPosition(658,420);
            MyImage buy_btn_text = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("093"), grayImage.getX()+ 225, grayImage.getY()+ 350,4);
            MyImage buy_btn_text2 = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("74"), 600,350,4);
            MyImage up_btn_MAX = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("79"),
                    up_btn.getX() + up_btn.getWidth(),
                    up_btn.getY() + up_btn.getHeight(),3);
            MyNumber cost = new MyNumber(MyMainMenu.roleChoiceAtlas.findRegion("056"), 603, 384,4
                            ,0,mount.getUpCost(),10);
            cost.setPosition(744,380);
            MyImage upIcon;
            if(mount.getUpCostType() != 0){
                upIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("042"),0,0,4);
            }
            else {
                upIcon = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("032"),0,0,4);
            }
            // The icon sits just left of the centred cost number, overlapping it by 10 px.
            upIcon.setPosition(cost.getX() - cost.getNumImageWidth()/2 - upIcon.getWidth()+10,cost.getY());
            MyImage buyIcon;
            // The buy handler charges id 0 in gold and every other id in diamonds, and the icon
            // choice follows the same split.
            if(this.id != 0){
                buyIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("042"),0,0,4);
            }
            else {
                buyIcon = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("032"),0,0,4);
            }
            buyIcon.setPosition(482,426);
            MyNumber buy_cost = new MyNumber(MyMainMenu.roleChoiceAtlas.findRegion("29"), 603, 384,0
                    ,0,mount.getBuyCost(),10);
            buy_cost.setPosition(buyIcon.getX() + 20,buyIcon.getY()-15);
            GParticleSprite particleBuy = ui_anniu_goumai.create(buy_btn.getX()+buy_btn.getWidth()/2,buy_btn.getY()+buy_btn.getHeight()/2);
            GParticleSprite particleUp = ui_anniu_shengji.create(up_btn.getX()+up_btn.getWidth()/2,up_btn.getY()+up_btn.getHeight()/2);
            // Below the level cap the upgrade controls show. At the cap they are replaced by the
            // MAX image, and the arrow and region-74 prompt are hidden.
            if(idLev < mount.getLevelMax()){
                up_btn_MAX.setVisible(false);
                up_btn.setVisible(true);
                particleUp.setVisible(true);
                cost.setVisible(true);
                upIcon.setVisible(true);
            }
            else {
                up_btn_MAX.setVisible(true);
                up_btn.setVisible(false);
                particleUp.setVisible(false);
                cost.setVisible(false);
                upIcon.setVisible(false);
                img_up.setVisible(false);
                buy_btn_text2.setVisible(false);
            }
            // This runs after the level check and overrides it: an unbought mount never shows
            // upgrade controls, whatever its level.
            if(!isBuy){
                // Mount 0, when ads are offered, is unlocked by watching ads (counter out of 5)
                // instead of being bought.
                if(id == 0 && GMain.payInter.isAD()){
                    buy_btn.setVisible(false);
                    particleBuy.setVisible(false);
                    buyIcon.setVisible(false);
                    buy_cost.setVisible(false);
                    buy_btn_text.setVisible(false);
                    buy_btnAD.setVisible(true);
                    adnum.setVisible(true);
                }
                else if(id == 3){
                    buy_btn.setVisible(false);
                    particleBuy.setVisible(false);
                    buyIcon.setVisible(false);
                    buy_cost.setVisible(false);
                    buy_btn_text.setVisible(true);
                    buy_btnAD.setVisible(false);
                    adnum.setVisible(false);
                }
                else {
                    buy_btn_text.setVisible(false);
                    buy_btnAD.setVisible(false);
                    adnum.setVisible(false);
                }
                up_btn.setVisible(false);
                particleUp.setVisible(false);
                cost.setVisible(false);
                upIcon.setVisible(false);
                img_up.setVisible(false);
                buy_btn_text2.setVisible(false);
            }
            else {
                buy_btn.setVisible(false);
                particleBuy.setVisible(false);
                buyIcon.setVisible(false);
                buy_cost.setVisible(false);
                buy_btn_text.setVisible(false);
                buy_btnAD.setVisible(false);
                adnum.setVisible(false);
            }
            rightGroup.addActor(up_btn_MAX);
            rightGroup.addActor(buy_btn);
            rightGroup.addActor(buy_btnAD);
            buy_btnAD.standOut(1.15f);
            rightGroup.addActor(adnum);
            rightGroup.addActor(particleBuy);
            rightGroup.addActor(buy_btn_text);
            rightGroup.addActor(buy_cost);
            rightGroup.addActor(buyIcon);
            rightGroup.addActor(up_btn);
            rightGroup.addActor(particleUp);
            rightGroup.addActor(numSprite);
            rightGroup.addActor(num);
            rightGroup.addActor(upIcon);
            rightGroup.addActor(cost);

            // Both pulsing images scale about their top centre. Both use region 74, so img_up's
            // size also fits buy_btn_text2.
            img_up.setOrigin(img_up.getWidth()/2,img_up.getHeight());
            // A count of -1 repeats forever. Each pulse takes 1 s (0.5 s up, 0.5 s back).
            img_up.addAction(Actions.repeat(-1
                    , Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.5f)
                            , Actions.scaleTo(1.0f,1.0f,0.5f))));
            buy_btn_text2.setOrigin(img_up.getWidth()/2,img_up.getHeight());
            buy_btn_text2.addAction(Actions.repeat(-1
                    , Actions.sequence(Actions.scaleTo(1.1f,1.1f,0.5f)
                            , Actions.scaleTo(1.0f,1.0f,0.5f))));
            rightGroup.addActor(img_up);
            rightGroup.addActor(buy_btn_text2);
            up_btn.addListener(new MyInputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    return false;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The level-up particle is parented to leftGroup, not to this panel, so it
                    // survives the rebuild that roleUpLev may trigger.
                    MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX()+55,img_up.getY(),leftGroup);
                    roleUpLev(id,false);
                }
            });
            buy_btnAD.addListener(new MyInputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    return false;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    GMain.payInter.showAd(0, new ShowAdCallBack() {
                        @Override
                        public void click() {
                            // Only click() advances the ad count. success, fail and cancel change
                            // nothing.
                            MyData.adRecord.setAdmount1(MyData.adRecord.getAdmount1()+1);
                            // At 5 or more counted clicks, mount 0 is granted just as a gold
                            // purchase would grant it. The count is not reset here.
                            if(MyData.adRecord.getAdmount1() >= 5){
                                MyMount mount = new MyMount(MyRoleChooseGroup.this.id,MyRoleChooseGroup.this.idLev);
                                MyMainMenu.me.buyMount(mount);
                                MyData.gameData.setMountPurchased_0(true);
                                MyMainMenu.saveMedalData(18,1);
                                // Progress is saved before the menu bar and both panels are
                                // rebuilt, so the rebuilt views read the updated data.
                                GRecord.writeRecord(0,MyData.gameData);
                                GStage.removeActor(GLayer.ui,MyMainMenu.menuBar);
                                MyMainMenu.me.initMenuBar();
                                initroleLeftGroup(false,isRole);
                                initroleRightGroup(false,isRole);
                            }
                        }

                        @Override
                        public void success() {

                        }

                        @Override
                        public void fail() {

                        }

                        @Override
                        public void cancel() {

                        }
                    });

                }
            });
            buy_btn.addListener(new MyInputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound("u_btn_click.ogg");
                    return false;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    MyMount mount = new MyMount(MyRoleChooseGroup.this.id,MyRoleChooseGroup.this.idLev);
                    GSound.playSound("u_buttom.ogg");

                    // The balance is checked before anything changes. When it is short, a prompt
                    // is shown (1 for diamonds, 0 for gold) and nothing is bought.
                    if(MyRoleChooseGroup.this.id != 0){
                        if(MyData.gameData.getDiamond() < mount.getBuyCost())
                            MyMainMenu.me.initPrompt(1);
                        else {
                            MyMainMenu.me.buyMount(mount);
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - mount.getBuyCost());
                            // Ids without a case (such as 3, whose buy button is hidden) are still
                            // bought and charged but set no purchase flag.
                            switch (MyRoleChooseGroup.this.id){
                                case 1:
                                    MyData.gameData.setMountPurchased_1(true);
                                    MyMainMenu.saveMedalData(20,1);
                                    break;
                                case 2:
                                    // Buying mount 2 also ends sale 5 if it is the running sale.
                                    if(MyMainMenu.saleID == 5)
                                        MyMainMenu.me.clearSale();
                                    MyData.gameData.setMountPurchased_2(true);
                                    MyMainMenu.saveMedalData(22,1);
                                    break;
                            }
                            GRecord.writeRecord(0,MyData.gameData);
                            // The menu bar is removed and rebuilt so it shows the new currency
                            // balance.
                            GStage.removeActor(GLayer.ui,MyMainMenu.menuBar);
                            MyMainMenu.me.initMenuBar();
                            initroleLeftGroup(false,isRole);
                            initroleRightGroup(false,isRole);
                        }
                    }
                    else {
                        if(MyData.gameData.getGold() < mount.getBuyCost())
                            MyMainMenu.me.initPrompt(0);
                        else {
                            MyMainMenu.me.buyMount(mount);
                            MyData.gameData.setGold(MyData.gameData.getGold() - mount.getBuyCost());
                            MyData.gameData.setMountPurchased_0(true);
                            MyMainMenu.saveMedalData(18,1);
                            GRecord.writeRecord(0,MyData.gameData);
                            GStage.removeActor(GLayer.ui,MyMainMenu.menuBar);
                            MyMainMenu.me.initMenuBar();
                            initroleLeftGroup(false,isRole);
                            initroleRightGroup(false,isRole);
                        }
                    }
                }
            });
        }
        // Both modes end at (0, -14). The animated mode starts 848 px to the right and slides in
        // over 0.3 s.
        if(!isAni) {
            rightGroup.setPosition(0,-14);
        }
        else {
            rightGroup.setPosition(848,-14);
            rightGroup.addAction(Actions.moveBy(-848,0,0.3f, Interpolation.pow3Out));
        }
        this.addActor(rightGroup);
    }
}
