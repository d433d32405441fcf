package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyGameData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;

public class MyMainMenu extends GScreen {
    private int diamondNumber;                  //用来存储玩家存在本地上的钻石数量
    public MyNumber diamondNum;
    public static BitmapFont buyFont;
    public static TextureAtlas petRole;               //宠物图集
    public static TextureAtlas ad;
    public static TextureAtlas xunbaoAtlas;             //巡宝界面图集
    private TextureAtlas petChoiceAtlas;
    private GGroupEx xunbaoL;
    private GGroupEx xunbaoR;
    Label oneNum;
    Label tenNum;
    private Actor map;
    public int keyId;
    private int i;

    private GParticleSystem particle_ui_xunbao1;
    private GParticleSystem particle_ui_xunbao10;


  public static Color mengBanColor;

    /**
     * 初始化宠物抽奖界面
     */
    private void initLuckDraw() {

        keyId = 10;

        Group temp = new Group();
        xunbaoL = new GGroupEx();
        xunbaoR = new GGroupEx();
        // A full-screen 848 by 480 mask tinted with mengBanColor. It is added to the map layer
        // before temp, so it lies beneath the panels. This local map hides the field of the same
        // name.
        final GShapeSprite map = new GShapeSprite();
        map.createRectangle(true, 0, 0, 848, 480);
        map.setColor(mengBanColor);
        GStage.addToLayer(GLayer.map, map);

        final MyImage mainL = new MyImage(xunbaoAtlas.findRegion("8"), 0, 56, 0);
        final MyImage mainR = new MyImage(xunbaoAtlas.findRegion("9"), 0, 260, 0);
        final MyImgButton buy1 = new MyImgButton(xunbaoAtlas.findRegion("6"), xunbaoAtlas.findRegion("6"), 545, 196, "xunbao1", 0);
        final MyImgButton buyad1 = new MyImgButton(ad.findRegion("ad5"), ad.findRegion("ad5"), 545, 196, "xbadButton1", 0);
        final MyImgButton buy2 = new MyImgButton(xunbaoAtlas.findRegion("7"), xunbaoAtlas.findRegion("7"), 545, 397, "xunbao2", 0);
        MyImage ribbon1 = new MyImage(xunbaoAtlas.findRegion("29"), 212, 126, 0);
        MyImage ribbon2 = new MyImage(xunbaoAtlas.findRegion("30"), 770, 126, 0);
        MyImage ribbon3 = new MyImage(xunbaoAtlas.findRegion("29"), 212, 321, 0);
        MyImage ribbon4 = new MyImage(xunbaoAtlas.findRegion("30"), 770, 321, 0);

        xunbaoR.addActor(mainR);
        xunbaoL.addActor(mainL);
        xunbaoL.addActor(buy1);
        System.out.println(MyData.adRecord.isAdbox1()+"==MyData.adRecord.isAdbox1()");
        // The ad button is shown only while ads can be offered and the box ad has not been used.
        // It sits at the same spot as buy1 and is added after it, so it draws over the diamond
        // button.
        if(GMain.payInter.getBestirAd()&&!MyData.adRecord.isAdbox1()) {
            xunbaoL.addActor(buyad1);
            buyad1.standOut(1.2f);
        }
        xunbaoR.addActor(buy2);
        xunbaoL.addActor(ribbon1);
        xunbaoL.addActor(ribbon2);
        xunbaoR.addActor(ribbon3);
        xunbaoR.addActor(ribbon4);
//        创建粒子
       particle_ui_xunbao1.create(107,180,xunbaoL);
        particle_ui_xunbao10.create(97,369,xunbaoR);

        GClipGroup ggroup = new GClipGroup();
        // The window is 510 wide, about four 127-wide cells. The six cells start at x 260, 387,
        // 514, 641, 768 and 895, so the last two are reached only by dragging.
        ggroup.setClipArea(256, 104, 510, 94);
        GGroupEx group = new GGroupEx();
        ggroup.addActor(group);
        for (int i = 0; i < 6; i++) {
            MyImage pic1 = new MyImage(xunbaoAtlas.findRegion("25"), i * 127 + 260, 100, 0, true);
            group.addActor(pic1);
            rwTo:
            switch (i) {
                case 0:
                    MyImage pic2 = new MyImage(petRole.findRegion("dijiarugu1"), i * 127 + 288, 117, 0, true);
                    pic2.setScale(0.4f);
                    group.addActor(pic2);
                    for(int j=0;j<2;j++) {
                        MyImage choicepet = new MyImage(petChoiceAtlas.findRegion("006"), j * 19 + 331, 177, 0, true);
                        group.addActor(choicepet);
                    }
                    break rwTo;
                case 1:
                    MyImage pic4 = new MyImage(xunbaoAtlas.findRegion("18"), i * 127 + 278, 112, 0, true);
                    MyImage pic5 = new MyImage(xunbaoAtlas.findRegion("14"), 454, 177, 0, true);
                    MyNumber num1 = new MyNumber(xunbaoAtlas.findRegion("15"), 454 + 16, 173, 0, 0, 5, 10);
                    group.addActor(pic4);
                    group.addActor(pic5);
                    group.addActor(num1);
                    break rwTo;
                case 2:
                    MyImage pic6 = new MyImage(xunbaoAtlas.findRegion("19"), i * 127 + 280, 110, 0, true);
                    MyImage pic7 = new MyImage(xunbaoAtlas.findRegion("14"), 576, 177, 0, true);
                    MyNumber num2 = new MyNumber(xunbaoAtlas.findRegion("15"), 576 + 16, 173, 0, 0, 30, 10);
                    group.addActor(pic6);
                    group.addActor(pic7);
                    group.addActor(num2);
                    break rwTo;
                case 3:
                    MyImage pic8 = new MyImage(xunbaoAtlas.findRegion("20"), i * 127 + 280, 110, 0, true);
                    MyImage pic9 = new MyImage(xunbaoAtlas.findRegion("14"), 663, 177, 0, true);
                    MyNumber num3 = new MyNumber(xunbaoAtlas.findRegion("15"), 663 + 16, 173, 0, -3, 15000, 10);
                    group.addActor(pic8);
                    group.addActor(pic9);
                    group.addActor(num3);
                    break rwTo;
                case 4:
                    MyImage pic10 = new MyImage(xunbaoAtlas.findRegion("16"), i * 127 + 278, 110, 0, true);
                    MyImage pic11 = new MyImage(xunbaoAtlas.findRegion("14"), 830, 177, 0, true);
                    MyNumber num4 = new MyNumber(xunbaoAtlas.findRegion("15"), 830 + 14, 173, 0, -3, 18, 10);
                    group.addActor(pic10);
                    group.addActor(pic11);
                    group.addActor(num4);
                    break rwTo;
                case 5:
                    MyImage pic12 = new MyImage(xunbaoAtlas.findRegion("22"), i * 127 + 278, 110, 0, true);
                    MyImage pic13 = new MyImage(xunbaoAtlas.findRegion("14"), 957, 177, 0, true);
                    MyNumber num5 = new MyNumber(xunbaoAtlas.findRegion("15"), 957 + 18, 173, 0, -3, 17, 10);
                    group.addActor(pic12);
                    group.addActor(pic13);
                    group.addActor(num5);
                    break rwTo;
            }
        }
        // Dragging moves only the inner group while the clip group stays fixed, so the cells
        // scroll under a still window.
        group.addListener(moveXDrag(group, 0, -263, 127));

        GClipGroup ggroup2 = new GClipGroup();
        ggroup2.setClipArea(256, 296, 510, 104);
        GGroupEx group2 = new GGroupEx();
        ggroup2.addActor(group2);
        // Shifts the lower strip 8 units on y inside its clip window; the drag listener moves it
        // only on x.
        group2.moveBy(0, -8);
        for (int i = 0; i < 6; i++) {
            MyImage pic21 = new MyImage(xunbaoAtlas.findRegion("26"), i * 127 + 260, 302, 0, true);
            group2.addActor(pic21);


            rwTo2:
            switch (i) {
                case 0:
                    MyImage pic22 = new MyImage(xunbaoAtlas.findRegion("32"), i * 127 + 261, 304, 0, true);
                    MyPoolSprite markSprite = MyPoolSprite.getInstance("newmark", "newmark", 327, 365, null, 4);
                    group2.addActor(pic22);
                    group2.addActor(markSprite);
                    break rwTo2;
                case 1:
                    MyImage pic23 = new MyImage(xunbaoAtlas.findRegion("31"), i * 127 + 260, 304, 0, true);
                    MyPoolSprite markSprite2 = MyPoolSprite.getInstance("newmark", "newmark", 454, 365, null, 4);
                    group2.addActor(pic23);
                    group2.addActor(markSprite2);

                    break rwTo2;
                case 2:
                    MyImage pic24 = new MyImage(petRole.findRegion("kuluonuomu1"), i * 127 + 293, 319, 0, true);
                    pic24.setScale(0.33f);
                    group2.addActor(pic24);
                    for(int j=0;j<5;j++) {
                        MyImage choicepet2 = new MyImage(petChoiceAtlas.findRegion("006"), j * 14 + 557, 379, 0, true);
                        group2.addActor(choicepet2);
                    }
                    break rwTo2;
                case 3:
                    MyImage pic25 = new MyImage(petRole.findRegion("gelaerfan1"), i * 127 + 288, 319, 0, true);
                    pic25.setScale(0.5f);
                    group2.addActor(pic25);
                    for(int j=0;j<5;j++) {
                        MyImage choicepet3 = new MyImage(petChoiceAtlas.findRegion("006"), j * 14 + 684, 379, 0, true);
                        group2.addActor(choicepet3);
                    }
                    break rwTo2;
                case 4:
                    MyImage pic26 = new MyImage(petRole.findRegion("hundunjinghua1"), i * 127 + 298, 319, 0, true);
                    pic26.setScale(0.5f);
                    group2.addActor(pic26);
                    for(int j=0;j<5;j++) {
                        MyImage choicepet4 = new MyImage(petChoiceAtlas.findRegion("006"), j * 14 + 805, 379, 0, true);
                        group2.addActor(choicepet4);
                    }
                    break rwTo2;
                case 5:
                    MyImage pic27 = new MyImage(xunbaoAtlas.findRegion("22"), i * 127 + 278, 312, 0, true);
                    MyImage pic28 = new MyImage(xunbaoAtlas.findRegion("14"), 957, 379, 0, true);
                    MyNumber num6 = new MyNumber(xunbaoAtlas.findRegion("15"), 957 + 18, 375, 0, -3, 22, 10);
                    group2.addActor(pic27);
                    group2.addActor(pic28);
                    group2.addActor(num6);
                    break rwTo2;
            }
        }

        group2.addListener(moveXDrag(group2, 0, -263, 127));

        temp.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true only for MyImgButton targets means this listener receives touchUp
                // only for presses that began on a button, so the name checks below see a button's
                // name. Touches elsewhere go to the strips' drag listeners.
                if (event.getTarget() instanceof MyImgButton) {
                    GSound.playSound("u_btn_click.ogg");
                    return true;
                }
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Only the first pointer can buy, so a second finger lifting cannot start a second
                // purchase.
                if (event.getPointer() == 0) {
                    Actor target = event.getTarget();
                    if (target.getName().equals("xunbao1")) {
                        // The daily cap is checked before the diamond check, so at 10 draws the
                        // tap does nothing and no prompt appears.
                        if(MyGameData.getChoujiangOneNum()>=10){
                            System.err.println("抽奖ONE次数》=10");
                            return;
                        }
                        if (MyData.gameData.getDiamond() < 30) {  //钻石不足
                            initPrompt(1);
                        }else{
                            // The order is: count the draw, refresh its label, take 30 diamonds,
                            // refresh the diamond display, save record 0, then run the draw. The
                            // spend is saved before the result screen opens.
                            MyGameData.setChoujiangOneNum(MyGameData.getChoujiangOneNum() + 1);
                            oneNum.setText("每日抽奖次数"+MyGameData.getChoujiangOneNum()+"/10次");
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck();
                        }

                    }
                    if(target.getName().equals("xbadButton1")){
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
                                // The reward is granted in the click callback; success, fail and
                                // cancel do nothing. Setting adbox1 keeps the ad button from being
                                // added the next time this screen is built, and hiding it stops a
                                // second use now.
                                MyData.adRecord.setAdbox1(true);
                                MyGameData.setChoujiangOneNum(MyGameData.getChoujiangOneNum() + 1);
                                oneNum.setText("每日抽奖次数" + MyGameData.getChoujiangOneNum() + "/10次");
                                GRecord.writeRecord(0, MyData.gameData);
                                initGetLuck();
                                buyad1.setVisible(false);
                            }
                        });
                    }
                    if (target.getName().equals("xunbao2")) {
                        if(MyGameData.getChoujiangTenNum()>=10){
                            System.err.println("抽奖TEN次数》=10");
                            return;
                        }
                        // A ten-draw costs 270 diamonds, against 300 for ten single draws. It
                        // raises its own counter by only 1, and that counter has its own cap of
                        // 10.
                        if (MyData.gameData.getDiamond() < 270) {  //钻石不足
                            initPrompt(1);
                        }else {
                            MyGameData.setChoujiangTenNum(MyGameData.getChoujiangTenNum() + 1);
                            tenNum.setText("每日抽奖次数"+MyGameData.getChoujiangTenNum()+"/10次");
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck10();
                        }
                    }
                }
            }
        });
        // Both panels start one screen width (848) off to the left and right, then slide to 0 in
        // 0.3 s with a strong ease-out.
        xunbaoL.setPosition(-848, 0);
        xunbaoR.setPosition(848, 0);
        MoveToAction mark4 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
        MoveToAction mark5 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
        xunbaoL.addAction(mark4);
        xunbaoR.addAction(mark5);
        // The scroll strips are added after the ribbons and particles, so they draw above them.
        // The count labels are added later still and draw on top.
        xunbaoL.addActor(ggroup);
        xunbaoR.addActor(ggroup2);
        temp.addActor(xunbaoL);
        temp.addActor(xunbaoR);

        // Labels from an earlier build are detached so reopening the screen does not stack them.
        // Both labels are always created together, so testing oneNum also covers tenNum.
        if (oneNum != null) {
            oneNum.remove();
            tenNum.remove();
        }
        oneNum = new Label("每日抽奖次数" + MyGameData.getChoujiangOneNum() + "/10次",
                new Label.LabelStyle(buyFont, new Color(Color.WHITE)));
        oneNum.setPosition(178, 196);
        oneNum.setScale(0.8f);

        xunbaoL.addActor(oneNum);

        tenNum = new Label("每日抽奖次数" + MyGameData.getChoujiangTenNum() + "/10次",
                new Label.LabelStyle(buyFont, new Color(Color.WHITE)));
        tenNum.setPosition(178, 391);
        tenNum.setScale(0.8f);

        xunbaoR.addActor(tenNum);
        // Adding temp last on the map layer puts the whole draw screen above the mask.
        GStage.addToLayer(GLayer.map, temp);
    }


}
