package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;

// Role and mount selection panel.
public class MyRoleChooseGroup extends Group {

    public static MyRoleChooseGroup me;

    private int roleNum;
    private int id;        //角色或坐骑id
    private int idLev;     //角色或坐骑等级
    private int idLevMax;  //等级上限
    private int idAdvanceLev;    //进阶等级
    private String idName3;      //名字图片
    private boolean isRole;       //true:角色，false:坐骑
    private boolean isBuy;        //是否拥有
    private boolean isRedPackModel;    //限时红包

    private Group leftGroup;  //存放左边数据的Group
    private Array<MyImage> roleArray;

    private BitmapFont mainQuestFont;
    private TextureAtlas roleSkillAtlas;

    //粒子
    private GParticleSystem particle_role1;
    private GParticleSystem particle_role2;
    private GParticleSystem particle_role3;
    private GParticleSystem particle_role4;
    private GParticleSystem particle_role5;
    private GParticleSystem particle_roleBase; //基座粒子
    private GParticleSystem particle_mount1;  //坐骑1
    private GParticleSystem particle_mount2;
    private GParticleSystem particle_mount3;

    private GParticleSystem ui_juese_chuji;
    private GParticleSystem ui_JinJie_DengJiDCBA;

    private GParticleSprite particleSprite; //角色或坐骑粒子特效
    private GParticleSprite particleBase;   //下面的基座
    

    //显示技能详情
    private void initRoleSkillDetail(final int id,final int idLev){
        //蒙板
        GShapeSprite mengban = new GShapeSprite();
        // A full-size mask that accepts touches, so taps cannot reach the panel underneath while
        // the detail is open.
        mengban.createRectangle(true, 0, 0, 848, 960);
        mengban.setColor(MyMainMenu.mengBanColor);
        mengban.setTouchable(Touchable.enabled);

        Group tempGroup = new Group();
        tempGroup.addActor(mengban);

        //背景图
        MyImage roleSkillDetailImg = new MyImage(roleSkillAtlas.findRegion("base"),424,240,4,true);
        MyImgButton youButton = new MyImgButton(roleSkillAtlas.findRegion("yes"),roleSkillAtlas.findRegion("yes"),374,290,"ok",0);

        MyImage skillImg = new MyImage(roleSkillAtlas.findRegion(id + "c"),270,160,0,true);
        String str = MyData.roleSkillData.get(id).getInfo();
        Label skillName = new Label(getSkillName(id)  +"：",new Label.LabelStyle(mainQuestFont,new Color(-5236481)));
        Label skillInfo = new Label(str,new Label.LabelStyle(mainQuestFont,Color.WHITE));

        skillInfo.setPosition(370,190);
        skillInfo.setWrap(true);
        skillInfo.setWidth(225);
        skillInfo.setAlignment(Align.topLeft);
        Label skillTiaoJian = new Label("开启条件：",new Label.LabelStyle(mainQuestFont,new Color(-5236481)));
        // The skill index comes from the parameter id, but the unlock condition and label layout
        // use the field this.id, the role being shown. The parameter idLev also shadows the field.
        Label skillTiaoJian2 = new Label("拥有" + getCondition(getRoleSkill(this.id,3).length - 2 - idLev),new Label.LabelStyle(mainQuestFont,new Color(-214529)));

        skillName.setPosition(370,165);

        // Per-role x offsets keep the condition label lined up with the panel art.
        switch (this.id){
            case 0:
                skillTiaoJian.setPosition(315,265);
                break;
            case 2:
                skillTiaoJian.setPosition(322,265);
                break;
            case 3:
                skillTiaoJian.setPosition(300,265);
                break;
            default:
                skillTiaoJian.setPosition(340,265);
                break;
        }
        // Places the condition value directly after the label, using its preferred width.
        skillTiaoJian2.setPosition(skillTiaoJian.getX() + skillTiaoJian.getPrefWidth(),265);
        tempGroup.addActor(roleSkillDetailImg);
        tempGroup.addActor(skillImg);
        tempGroup.addActor(skillName);
        tempGroup.addActor(skillInfo);
        if(isRole){
            // The unlock condition appears only for roles, once idLev reaches length - 2 - (3 -
            // idAdvanceLev). For an array of length 8 at advance level 1, the threshold is 8 - 2 -
            // 2 = 4.
            if(idLev >= (getRoleSkill(this.id,3).length - 2 - (3 - idAdvanceLev))){
                tempGroup.addActor(skillTiaoJian2);
                tempGroup.addActor(skillTiaoJian);
            }
        }
        tempGroup.addActor(youButton);

        //退出技能详情面板
        exitButtonGroup(youButton,tempGroup,false);

        //初始位置在屏幕底端
        tempGroup.setPosition(0,-480);
        //移上到屏幕中央
        tempGroup.addAction(Actions.moveBy(0,480,0.2f));

        // The top layer keeps the detail above the selection panel.
        GStage.addToLayer(GLayer.top,tempGroup);
    }

    //显示名字
    private void initShowName(boolean isShowEffect){
        MyImage name = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion(idName3),80,77,0);
        if(this.id == 4){
            name.setPosition(80,70);
        }
        if(this.id == 5){
            name.setPosition(80,76);
        }
        // The badge region name is 54 plus the advance level, so advance level 2 uses region "56".
        MyImage jiJie = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("" + (54 + idAdvanceLev)),25,74,0);
        MyImage exp = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("51"),86,114,0);
        MyImage expFull = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("52"),exp.getX() + exp.getWidth()/2,exp.getY() + 4,4);
        expFull.setVisible(false);
        MyImage tiao = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("50"),80,110,0);

        MyImage dengJiPrivate = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("48"),name.getX() + name.getWidth(),83,0);
        GNumSprite dengji = new GNumSprite(MyMainMenu.roleChoiceAtlas.findRegion("49"),idLev + "/" + idLevMax,"/",0,0);
        dengji.setPosition(dengJiPrivate.getX() + dengJiPrivate.getWidth(),dengJiPrivate.getY());
        // The bar is clipped to idLev/idLevMax of its width. With width 200, level 3 of 10 shows
        // 60 px. The division is in float, so an idLevMax of 0 gives Infinity or NaN instead of
        // throwing.
        exp.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("51").getRegionX(),MyMainMenu.roleChoiceAtlas.findRegion("51").getRegionY() - exp.getHeight(),idLev*exp.getWidth()/idLevMax,exp.getHeight());
        // At or above the level cap, the full-bar overlay is shown over the clipped bar.
        if(idLev >= idLevMax){
            expFull.setVisible(true);
        }
        leftGroup.addActor(name);

        // The advance badge and its particle are added only when isShowEffect is true.
        if(isShowEffect){
            leftGroup.addActor(jiJie);
            ui_JinJie_DengJiDCBA.create(jiJie.getX() + jiJie.getWidth()/2,jiJie.getY() + jiJie.getHeight()/2,leftGroup);
        }
        leftGroup.addActor(tiao);
        leftGroup.addActor(exp);
        leftGroup.addActor(expFull);
        leftGroup.addActor(dengJiPrivate);
        leftGroup.addActor(dengji);
    }
    
    /**
     * The parameter isRole shadows the field. The listeners below capture this parameter.
     */
    private void initShowRole(final boolean isRole){

        if (!isRole) {
            mountLev(id);
        } else {
            roleLev(id);
        }

        roleArray = new Array<MyImage>();

        int offX = 0;
        int offY = 0;

        for (int i = 0; i < roleNum; i++) {
            offY = 0;
            offX = 0;
            if(!isRole){
                offY = 10;
                if (i == 1)
                    offY = -3;
                if (i == 3)
                    offX = 70;
                else
                    offX = 20;

                if (i == 4) {
                    offY = 0;
                    offX = 50;
                }
            }
            else{
                if(i == 0){
                    offX = 40;
                }
                if(i == 1){
                    offX = 30;
                }
                if(i == 3){
                    offX = 20;
                }
            }
            MyImage roleOrMount = new MyImage(MyMainMenu.petRole.findRegion(getRoleOrMountImgName(i,isRole)),200,268,0,true);
            // Images are centred on x 140 and y 268, plus hand-tuned offsets per index.
            roleOrMount.setPosition(140-roleOrMount.getWidth()/2+offX,268-roleOrMount.getHeight()/2+offY);

            // Only the current id is visible. The others stay hidden so a swipe can switch to
            // them.
            if (i != id) {
                roleOrMount.setVisible(false);
            } else {
                roleOrMount.setVisible(true);
            }
            roleArray.add(roleOrMount);
            roleOrMount.addListener(new ActorGestureListener(){
                // Holds the deltaX of the last pan event. On release its sign picks the direction:
                // positive calls selectRoleRight, negative calls selectRoleLeft, and zero does
                // nothing. The field id is read when the touch fires, not when the listener is
                // created.
                float delta = 0;
                @Override
                public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                    delta = deltaX;
                    super.pan(event, x, y, deltaX, deltaY);
                }

                @Override
                public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Plays on every touch, including the start of a swipe.
                    GSound.playSound("u_btn_click.ogg");
                    super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if(delta > 0 ){
                        leftGroup.addAction(selectRoleRight(roleArray,id,isRole));
                    }
                    else if(delta < 0){
                        leftGroup.addAction(selectRoleLeft(roleArray,id,isRole));
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            });
        }

        //添加基座
        if(!isRole){
            // The base effect is raised 10 px for mount 1 and for every role.
            if(id != 1){
                particleBase = particle_roleBase.create(165,244,leftGroup);
            }
            else{
                particleBase = particle_roleBase.create(165,244 + 10,leftGroup);
            }
        }
        else{
            particleBase = particle_roleBase.create(165,244 + 10,leftGroup);
        }

        //添加角色或坐骑
        for (int i = 0; i < roleArray.size; i++) {
            // The images are added after the base particle, so they draw on top of it.
            leftGroup.addActor(roleArray.get(i));
        }

        // An effect is created only for these ids. Id 0 and mounts 4 and above get none. Role 6
        // reuses the role 5 effect.
        switch (id) {
            case 1:
                if (!isRole)
                    particleSprite = particle_mount1.create(165,265,leftGroup);
                else
                    particleSprite = particle_role1.create(160,260,leftGroup);
                break;
            case 2:
                if (!isRole)
                    particleSprite = particle_mount2.create(156,265 + 18,leftGroup);
                else
                    particleSprite = particle_role2.create(150,260,leftGroup);
                break;
            case 3:
                if (!isRole)
                    particleSprite = particle_mount3.create(165 + 46,265 + 14,leftGroup);
                else
                    particleSprite = particle_role3.create(150,275,leftGroup);
                break;
            case 4:
                if(isRole)
                    particleSprite = particle_role4.create(140,270,leftGroup);
                break;
            case 5:
                if(isRole)
                    particleSprite = particle_role5.create(140,270,leftGroup);
                break;
            case 6:
                if(isRole)
                    particleSprite = particle_role5.create(140,270,leftGroup);
                break;
        }
        if (particleSprite != null)
            particleSprite.setVisible(true);
        // Both buttons share one position, and the branches below show at most one of them.
        MyImgButton acttack = new MyImgButton(MyMainMenu.roleChoiceAtlas.findRegion("081"),MyMainMenu.roleChoiceAtlas.findRegion("081"),255,335,"acttack",0);
        MyImgButton unacctack = new MyImgButton(MyMainMenu.roleChoiceAtlas.findRegion("082"),MyMainMenu.roleChoiceAtlas.findRegion("082"),255,335,"acttack",0);

        acttack.setVisible(false);
        if(isBuy){
            acttack.setVisible(true);
            if(!isRole){
                if(id == 4){
                    unacctack.setVisible(false);
                    acttack.setVisible(false);
                }
                else{
                    // The unequip button replaces the select button when this mount is the
                    // selected one and is currently taken.
                    if(MyData.gameData.getMountSelectId() == id && MyData.gameData.isTakeMount()){
                        unacctack.setVisible(true);
                        acttack.setVisible(false);
                    }
                }
            }else{
                if(MyData.gameData.getRoleSelectId() == id){
                    acttack.setColor(Color.LIGHT_GRAY);
                    acttack.setTouchable(Touchable.disabled);
                }
            }
        }

        acttack.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!isRole) {
                    MyData.gameData.setMountSelectId(id);
                } else
                    MyData.gameData.setRoleSelectId(id);
                // Sets take-mount to true even when a role is selected.
                MyData.gameData.setTakeMount(true);

                initroleLeftGroup(false,isRole);
            }
        });

        unacctack.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                MyData.gameData.setTakeMount(false);
                initroleLeftGroup(false,isRole);
            }
        });
        // Hidden again regardless of the branches above. From here on, only the owned,
        // already-selected role branch makes it visible. The grey colour and disabled touch set
        // above still apply.
        acttack.setVisible(false);
        // A role in red-pack mode gets no select controls; mounts still do. The non-short-circuit
        // & gives the same result as && on booleans.
        if(!(isRedPackModel & isRole)){
            leftGroup.addActor(acttack);

            Actor clickActor = new Actor();
            // An invisible 110x45 hit area over the button. It is added only when an owned item
            // can be newly selected.
            clickActor.setBounds(255,375 - 20,110,45);
            if(isBuy) {
                if (!isRole) {
                    // Mount 4 never gets select or unequip controls, matching the branch above
                    // that hides both buttons.
                    if (id != 4) {
                        // The select control appears when no mount is taken or a different one is.
                        // When this mount is already taken, the unequip button appears instead.
                        if (!MyData.gameData.isTakeMount() || id != MyData.gameData.getMountSelectId()) {
                            ui_juese_chuji.create(acttack.getX() + 75,acttack.getY() + 38,leftGroup);
                            leftGroup.addActor(clickActor);
                        }
                        else
                            leftGroup.addActor(unacctack);
                    }
                } else {
                    if (id == MyData.gameData.getRoleSelectId()) {
                        acttack.setColor(Color.LIGHT_GRAY);
                        acttack.setVisible(true);
                    } else {
                        ui_juese_chuji.create(acttack.getX() + 75,acttack.getY() + 38,leftGroup);
                        leftGroup.addActor(clickActor);
                    }
                }
            }
            clickActor.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    GSound.playSound("u_btn_click.ogg");
                    if (!isRole) {
                        MyData.gameData.setMountSelectId(id);
                        MyData.gameData.setTakeMount(true);
                    } else {
                        MyData.gameData.setRoleSelectId(id);

                    }
                    initroleLeftGroup(false,isRole);
                    super.clicked(event, x, y);
                }
            });
        }
    }
}
