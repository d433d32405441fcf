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
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyGameData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;

public class MyMainMenu extends GScreen{
    public static MyMainMenu me;
    public static TextureAtlas publicAtlas;     //通用纹理
    public static TextureAtlas anniuAtlas;      //按钮纹理
    public boolean isStartNotEnough;
    private static GGroupEx hintGroup;            //提示界面
    public static Color mengBanColor;           //主要是用来指定蒙版颜色的
    public static BitmapFont buyFont;           //购买窗口字体
    private static float alpha = 1.0f;          //文字提示透明度
    private GGroupEx shop;
    private boolean isBuyMenu = false;

    void initPrompt(int type){
        String s = null;
        System.out.println("提示界面");

        // Only one prompt exists at a time: an earlier one is torn down before the new group
        // replaces the static reference.
        if(hintGroup!=null){
            hintGroup.clear();
            hintGroup.remove();
        }
        switch (type) {
            case 0:
                s = "金币不足!~";
                break;
            case 1:
                s = "钻石不足!~";
                break;
            case 2:
                s = "能量不足!~";
                break;
            default:
                break;
        }
        hintGroup = new GGroupEx();
        // Origin 424,110 is half of the 848-wide layout horizontally, so the group is centred on
        // screen.
        hintGroup.setOrigin(424,110);
        final Label hintString = new Label(s, new Label.LabelStyle(buyFont,new Color(1,1,1,1)));
        // Centred at x 424. The y of 240-h/2-220 puts the text's middle at 20, over the base image
        // placed at y 23.
        hintString.setPosition(424-hintString.getWidth()/2,240-hintString.getHeight()/2-220);
        final MyImage  base = new MyImage(publicAtlas.findRegion("017"), 424, 23, 4);
        // The group starts 60 below its resting place, and the first moveBy of +60 slides it up to
        // y 0.
        hintGroup.setPosition(0,-60);
        final SequenceAction action = Actions.sequence(Actions.moveBy(0,60,0.15f, Interpolation.pow3Out),Actions.delay(3f),
                Actions.repeat(11,Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {

                        // alpha is static and shared by every prompt. It is clamped back to 1
                        // before the first step so the fade always starts fully opaque.
                        if(alpha>=1){
                            alpha = 1;
                        }
                        hintGroup.setColor(1,1,1,alpha);
                        alpha-=0.1;
                        return true;
                    }
                }),Actions.delay(0.04f))),
                GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // Reset the shared alpha so the next prompt is not born already
                        // transparent.
                        alpha = 1;
                        hintGroup.remove();
                        base.remove();
                        hintString.remove();
                        GStage.removeActor(GLayer.most,hintGroup);
                        return true;
                    }
                }));
        hintGroup.addAction(action);
        hintGroup.addActor(base);
        hintGroup.addActor(hintString);
        GStage.addToLayer(GLayer.most,hintGroup);
        // When a gift pops instead, return before the shop code, leaving isStartNotEnough
        // unchanged.
        if(MyGift.autoAddGift()&&(!(me.isStartNotEnough))&&(!me.pass50())){
            System.out.println("道具不足弹礼包！！！");
            return;
        }
        switch (type) {
            case 0:
                if(!isBuyMenu){
                    //这里设置是否弹出商店
                    if(GMain.isNosdk){
                        //不弹窗
                    }else{
                        shop(true,0);
                    }
                }else {
                    // The shop is already open, so scroll it rather than opening another. The
                    // pages are 390 apart: type 0 is at -390, type 1 at -780 and type 2 at 0.
                    shop.setPosition(-390,0);
                }
                break;

            case 1:
                if(!isBuyMenu){
                    //这里设置是否弹出商店
                    if(GMain.isNosdk){
                    }else{
                        shop(true,1);
                    }
                }else{
                    shop.setPosition(-780,0);
                }
                break;

            case 2:
                if(!isBuyMenu){
                    //这里设置是否弹出商店
                    if(GMain.isNosdk){
                    }else{
                        shop(true,2);
                    }
                }else{
                    shop.setPosition(0,0);
                }
                break;
            default:
                break;

        }
        // Reached for every type, including an unknown one, unless the gift branch returned
        // earlier.
        me.isStartNotEnough = false;
    }

    /**
     * 第二次确认购买+渠道切换
     * @param payID 计费点
     */
    public void initSecondConfig(final int payID){

        GShapeSprite mengBan = new GShapeSprite();
        // The 848×480 mask covers the whole screen on the top layer, under the dialog.
        // clearLayer(top) later removes both.
        mengBan.createRectangle(true, 0, 0, 848, 480);
        mengBan.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengBan);

        Group titleGroup = new Group();

        MyImage title =new MyImage(publicAtlas.findRegion("011"),424,240,4); //主框
        MyImage title2 =new MyImage(publicAtlas.findRegion("004"),424,82,4); //副框
        Label titleString;
        // Pay points that isChaoZhi accepts are shown and charged as point 35, not as payID. The
        // same substitution is repeated at both send sites.
        if(!isChaoZhi(payID)){
            //普通付费
            titleString = new Label("是否花费"+ GMessage.BUY_PRICE[payID]+"元，购买"+ GMessage.BUY_NAME[payID] +"？"+GMessage.BUY_INFO2[payID],
                    new Label.LabelStyle(buyFont, Color.WHITE));
        }else{
            //超值计费点
            titleString = new Label("是否花费"+ GMessage.BUY_PRICE[35]+"元，购买"+ GMessage.BUY_NAME[35] +"？"+GMessage.BUY_INFO2[35],
                    new Label.LabelStyle(buyFont, Color.WHITE));
        }
        titleString.setPosition(210,200);
        titleString.setWrap(true);
        titleString.setWidth(350);
        // 10 is Align.top | Align.left (2 | 8).
        titleString.setAlignment(10);

        MyImage titleOut =new MyImage(publicAtlas.findRegion("037"),710,280,4);
        // With a close button at the top right, "yes" sits alone at x 340. Otherwise it sits at
        // 190 beside "no" at 440.
        final MyImgButton yes =new MyImgButton(anniuAtlas.findRegion("064"),anniuAtlas.findRegion("064"),MyGift.isCaseA!=0? 340:190,359, "yes",0); //是
        MyImgButton no =null;
        if(MyGift.isCaseA!=0){
            no =new MyImgButton(publicAtlas.findRegion("close"),publicAtlas.findRegion("close"),650,69, "no",0); //否
        }else{
            no =new MyImgButton(anniuAtlas.findRegion("052"),anniuAtlas.findRegion("052"),440,359, "no",0); //否
        }
        final MyImgButton disanfang = new MyImgButton(anniuAtlas.findRegion("partypay"),anniuAtlas.findRegion("partypay"),MySwitch.isCaseA!=0? 380:180,MySwitch.isCaseA!=0? 360:400,"disanfang",0);
        disanfang.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                GStage.clearLayer(GLayer.top);
                disanfang.remove();
                disanfang.clear();
                MyGameData.setPartPay(true);
                if(!isChaoZhi(payID)){
                    //普通付费
                    GMessage.send(payID);
                }else{
                    //超值计费点
                    GMessage.send(35);
                }
            }
        });
        titleGroup.addActor(title);
        titleGroup.addActor(titleString);
        titleGroup.addActor(title2);
        titleGroup.addActor(yes);
        if(MySwitch.addParty){
            titleGroup.addActor(disanfang);
        }
        titleGroup.addActor(titleOut);
        titleGroup.addActor(no);
        GStage.addToLayer(GLayer.top, titleGroup);

        final Group target =titleGroup;

        ScaleToAction action = Actions.scaleTo(1,1,0.3f, Interpolation.pow3Out);
        titleGroup.setOrigin(424,240);
        // The dialog grows from 0.3 to full size around the screen centre, 424,240.
        titleGroup.setScale(0.3f,0.3f);
        titleGroup.addAction(action);

        titleGroup.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true only for MyImgButton targets means touchUp below fires only for
                // taps on a button, not on the frame or text.
                if(!(event.getTarget() instanceof MyImgButton)){
                    return false;
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer closes the dialog, so a second finger cannot start
                // another close animation.
                if(event.getPointer() != 0) return;
                final Actor target1 = event.getTarget();
                SequenceAction action =Actions.sequence(Actions.scaleTo(0,0,0.3f, Interpolation.pow2In),GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {

                        // Any button whose name is not "yes", including the close button, counts
                        // as cancel. The purchase is sent only after the 0.3 s shrink finishes.
                        if(!target1.getName().equals("yes")){
                            GSound.playSound("u_cancel.ogg");
                            GStage.clearLayer(GLayer.top);
                        }else{
                            if(!isChaoZhi(payID)){
                                //普通付费
                                GMessage.send(payID);
                            }else{
                                //超值计费点
                                GMessage.send(35);
                            }
                            GSound.playSound("u_btn_click.ogg");
                            GStage.clearLayer(GLayer.top);
                        }

                        return true;
                    }
                }));
                target.addAction(action);
            }
        });
    }
}
