package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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
import com.norsatia.gdxgame.gameLogic.MyNumber;

public class MyRoleChooseGroup extends Group{
    private int idLev;//角色等级
    private BitmapFont mainQuestFont;
    private MyNumber num_jiacheng1;//角色升阶属性加成
    private MyNumber num_jiacheng2;

    private GShapeSprite mengbanSkill;//新技能获得弹窗
    private Group advanceGroup;
    public static MyRoleChooseGroup me;
    public static int roleScreenId=0;//2为进阶界面
    private MyImage img1,img2;

    private GParticleSystem particle_role1;
    private GParticleSystem particle_role2;
    private GParticleSystem particle_role3;
    private GParticleSystem particle_role4;
    private GParticleSystem particle_role5;
    private GParticleSystem particle_roleBase;

    private int idAdvanceLev;

    private MyImage nameStage;

    private GParticleSystem ui_JinJie_DengJiDCBA;//进阶页面阶数
    private GParticleSystem ui_anniu_jinjie;//进阶界面按钮
    private GParticleSystem ui_anniu_jinjie2;//进阶界面按钮


    private int id;//宠物ID
    private int roleNum;
    private String idName1;
    private String idName3;


    private MyImage roleSkillImage;//技能图片

    private Group rightGroup;
    private TextureAtlas roleSkillAtlas;
    private int numDebris;
    private int numDebrisTotal;
    private boolean isBuy;




    //-----------------------宠物升阶-----------------------------------
    private void initRoleAdvance(MyImage rightButton){


        TextureAtlas.AtlasRegion ro= MyMainMenu.publicAtlas.findRegion(idName1);
        MyImage p = new MyImage(ro,rightButton.getX()+30,rightButton.getY()+327,0);

        TextureAtlas.AtlasRegion l= MyMainMenu.roleChoiceAtlas.findRegion("83");
        MyImage zhanshi = new MyImage(l,rightButton.getX()+91,rightButton.getY()+350,0);

        TextureAtlas.AtlasRegion bar= MyMainMenu.roleChoiceAtlas.findRegion("84");
        MyImage  kuang= new MyImage(bar,rightButton.getX()+90,rightButton.getY()+349,0);

        TextureAtlas.AtlasRegion qianzhuiTr =  MyMainMenu.roleChoiceAtlas.findRegion("82");
        TextureAtlas.AtlasRegion qianzhuiIn=  MyMainMenu.roleChoiceAtlas.findRegion("82");
        MyImgButton qianzhuiButton = new MyImgButton(qianzhuiTr,qianzhuiIn,rightButton.getX()+204,rightButton.getY()+348,"debrisButton",0) ;



        if(idAdvanceLev<3) {
            // Below stage 3 the bar is clipped to the share of fragments owned, capped at full
            // width; e.g. width 100 with 3/10 shows 30. The division is float, so a total of 0
            // throws nothing.
            zhanshi.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionX(),MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionY()-zhanshi.getHeight(),Math.min((zhanshi.getWidth() * numDebris / numDebrisTotal),zhanshi.getWidth()),zhanshi.getHeight());
        }else{
            // At stage 3 or higher the bar is always drawn full, whatever the fragment count.
            zhanshi.setClipArea(MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionX(),MyMainMenu.roleChoiceAtlas.findRegion("83").getRegionY()-zhanshi.getHeight(),zhanshi.getWidth(),zhanshi.getHeight());
        }


        TextureAtlas.AtlasRegion num = MyMainMenu.roleChoiceAtlas.findRegion("85");

        // Shows the count as "owned/needed", e.g. "3/10".
        GNumSprite nu = new GNumSprite(num,numDebris+"/"+numDebrisTotal,"/",0,4);
        nu.setPosition(kuang.getX()+(kuang.getWidth()/2),kuang.getY()+(kuang.getHeight()/2));

        TextureAtlas.AtlasRegion jinjieTr =  MyMainMenu.roleChoiceAtlas.findRegion("81");
        TextureAtlas.AtlasRegion jinjieIn=  MyMainMenu.roleChoiceAtlas.findRegion("81");

        MyImgButton evolve = new MyImgButton(jinjieTr,jinjieIn,rightButton.getX()+227,rightButton.getY()+330,"evolveButton",0);
        GParticleSprite ps =ui_anniu_jinjie.create(evolve.getX()+(evolve.getWidth()/2) ,evolve.getY()+(evolve.getHeight()/2));


        TextureAtlas.AtlasRegion max =MyMainMenu.roleChoiceAtlas.findRegion("52");
        MyImage maxRole = new MyImage(max,zhanshi.getX()+(zhanshi.getWidth()/2) ,zhanshi.getY()+(zhanshi.getHeight()/2),4);
        maxRole.setVisible(false);

        // A role that is not unlocked hides all advance widgets; the max badge still follows the
        // stage check below.
        if((isBuy==false)){//是否可以升阶(是否解锁)
            p.setVisible(false);
            qianzhuiButton.setVisible(false);
            zhanshi.setVisible(false);
            kuang.setVisible(false);
            nu.setVisible(false);
            evolve.setVisible(false);
            ps.setVisible(false);
        }


        // At full stage the count and advance button give way to the max badge.
        if (idAdvanceLev>=3){//达到满级
            nu.setVisible(false);
            evolve.setVisible(false);
            ps.setVisible(false);
            maxRole.setVisible(true);


        }
        // Actors draw in the order added, so the particle added last sits over the advance button.
        rightGroup.addActor(p);

        rightGroup.addActor(kuang);
        rightGroup.addActor(zhanshi);
        rightGroup.addActor(nu);
        rightGroup.addActor(maxRole);
        rightGroup.addActor(qianzhuiButton);
        rightGroup.addActor(evolve);

        rightGroup.addActor(ps);
        qianzhuiButton.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return false;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                initRoleDebrisDetails();
            }
        });
        evolve.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return false;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {


                initRoleAdvanceDetail(true);

            }
        });






    }


    //-----------------------宠物升阶详情-----------------------------------
    private void initRoleAdvanceDetail(boolean advancePanelIsMoveDown){
        // Marks the advance panel as the current role screen.
        roleScreenId=2;
        int []skill=getRoleSkill(id,3);

        mengbanSkill=new GShapeSprite();
        // The mask is touchable so taps do not reach the screen under the panel.
        mengbanSkill.createRectangle(true,-60,20,908,960);
        mengbanSkill.setColor(MyMainMenu.mengBanColor);
        mengbanSkill.setTouchable(Touchable.enabled);

        // Empties the previous panel before a new one replaces it, so reopening does not leave its
        // actors showing.
        if(advanceGroup!=null){
            advanceGroup.clear();
        }
        advanceGroup = new Group();

        advanceGroup.addActor(mengbanSkill);

        TextureAtlas.AtlasRegion chart = MyMainMenu.me.mainQuestTextureAtlas.findRegion("1");
        MyImage main_quest_background = new MyImage(chart,474,260,4,true);

        TextureAtlas.AtlasRegion skillTr = MyMainMenu.roleChoiceAtlas.findRegion("jj9");
        TextureAtlas.AtlasRegion skillIn = MyMainMenu.roleChoiceAtlas.findRegion("jj9");
        MyImgButton close_skill = new MyImgButton(skillTr,skillIn ,624,127,"no",0);

        //阶
        TextureAtlas.AtlasRegion chopinNameDengJiDCBA =MyMainMenu.roleChoiceAtlas.findRegion(""+(54+1+idAdvanceLev));
        nameStage =new MyImage(chopinNameDengJiDCBA,265, 120,0);

        //技能发光小图标
        TextureAtlas.AtlasRegion skillImg = roleSkillAtlas.findRegion(MyData.roleSkillData.get(skill[Math.min(skill.length-3+idAdvanceLev,skill.length-1)]).getImgName()+"c");
        roleSkillImage = new MyImage(skillImg,368, 180,0,true);

        //新学到的技能名+介绍文
        int nowSkill=getRoleSkill(id, 3)[getRoleSkill(id, 3).length-(3-idAdvanceLev)];
        String str = MyData.roleSkillData.get(nowSkill).getInfo();
        String skillName = getSkillName(nowSkill)+"：";
        // The skill name uses an opaque RGBA8888 colour literal; the description below uses white.
        Label.LabelStyle ls = new Label.LabelStyle(mainQuestFont,new Color(0xFFB018FF));
        Label skillLabel = new Label(skillName, ls);
        Label.LabelStyle ls1 = new Label.LabelStyle(mainQuestFont,Color.WHITE);
        Label skillInfoLabel1 = new Label(str, ls1);
        skillLabel.setPosition(456,184);
        skillInfoLabel1.setPosition(456,204);
        skillInfoLabel1.setWrap(true);
        skillInfoLabel1.setWidth(225);
        skillInfoLabel1.setAlignment(Align.topLeft);

        TextureAtlas.AtlasRegion chopinTr1Atlas =MyMainMenu.roleChoiceAtlas.findRegion(idName3);
        MyImage chopinTr1 = new MyImage(chopinTr1Atlas,320,130,0);

        //当前等级+加成
        TextureAtlas.AtlasRegion jiacheng = MyMainMenu.roleChoiceAtlas.findRegion("jj13");
        MyImage jiachengWen=new MyImage(jiacheng,chopinTr1.getX()+chopinTr1.getWidth(),135,0);

        TextureAtlas.AtlasRegion level = MyMainMenu.roleChoiceAtlas.findRegion("jj12");
        MyNumber rolelev=new MyNumber(level,0,0,0,0,idLev,10);
        rolelev.setPosition(jiachengWen.getX()+jiachengWen.getWidth(),jiachengWen.getY());

        //各类加成文字
        TextureAtlas.AtlasRegion a1 = MyMainMenu.roleChoiceAtlas.findRegion("jj1");
        MyImage shuxing1=new MyImage(a1,260,175,0);

        TextureAtlas.AtlasRegion aHP = MyMainMenu.roleChoiceAtlas.findRegion("jj3");
        MyImage shuxingHP=new MyImage(aHP,260,265,0);

        TextureAtlas.AtlasRegion a3 = MyMainMenu.roleChoiceAtlas.findRegion("jj4");
        MyImage shuxing3=new MyImage(a3,370,305,0);

        TextureAtlas.AtlasRegion a4 = MyMainMenu.roleChoiceAtlas.findRegion("jj5");
        MyImage shuxing4=new MyImage(a4,370,272,0);

        //加成箭头图标
        TextureAtlas.AtlasRegion jiantou = MyMainMenu.roleChoiceAtlas.findRegion("jj10");
        MyImage jiantou1=new MyImage(jiantou,366,267,0);
        MyImage jiantou2=new MyImage(jiantou,366,300,0);

        //升级后数值提升
        TextureAtlas.AtlasRegion numZên = MyMainMenu.roleChoiceAtlas.findRegion("jj6");
        img1=new MyImage(numZên,420,276,0);
        img2=new MyImage(numZên,420,309,0);

        int atkUp,jinbiUp;
        if(idAdvanceLev!=0) {
            // The attack gain is the difference of (first skill - 24) * 5 between the next stage
            // and this one, with the next stage capped at 3; e.g. first skills 26 and 25 give 10 -
            // 5 = 5.
            atkUp = (getRoleSkill(id, Math.min(3,idAdvanceLev + 1))[0] - 24)*5 - (getRoleSkill(id, Math.min(3,idAdvanceLev))[0] - 24)*5;
            jinbiUp=goldScoreUp(idAdvanceLev+1)-goldScoreUp(idAdvanceLev);
        }
        else {
            // At stage 0 there is no earlier stage to subtract, so the whole next-stage value is
            // the gain.
            atkUp=(getRoleSkill(id, Math.min(3,idAdvanceLev + 1))[0] - 24)*5;
            jinbiUp=goldScoreUp(idAdvanceLev+1);
        }

        TextureAtlas.AtlasRegion nubmerZi = MyMainMenu.roleChoiceAtlas.findRegion("jj7");
        num_jiacheng1 = new MyNumber(nubmerZi,0,0,4,0,atkUp,10);
        num_jiacheng1.setPosition(img1.getX()+30,img1.getY()+9);

        num_jiacheng2 = new MyNumber(nubmerZi,0,0,4,0,jinbiUp,10);
        num_jiacheng2.setPosition(img2.getX()+30,img2.getY()+9);

        //碎片数/所需碎片数
        TextureAtlas.AtlasRegion num = MyMainMenu.roleChoiceAtlas.findRegion("85");
        // The text is reset on every frame, so a count changed while the panel is open shows at
        // once.
        GNumSprite nu = new GNumSprite(num,numDebris+"/"+numDebrisTotal,"/",-2,4){
            @Override
            public void act(float delta) {
                super.act(delta);
                setNum(numDebris+"/"+numDebrisTotal);
            }
        };
        nu.setPosition(369,388);

        TextureAtlas.AtlasRegion qianzhuiAtlas = MyMainMenu.publicAtlas.findRegion(idName1);
        MyImage qianzhui=new MyImage(qianzhuiAtlas,0,0,4);
        // Places the fragment icon just left of the centred count: half the number width, then
        // half the icon width, nudged 3 right.
        qianzhui.setPosition(nu.getX()-nu.getNumImageWidth()/2-(qianzhui.getWidth()/2)+3,nu.getY()-16);

        //碎片跳转
        TextureAtlas.AtlasRegion qianzhuiTr =  MyMainMenu.roleChoiceAtlas.findRegion("82");
        TextureAtlas.AtlasRegion qianzhuiIn=  MyMainMenu.roleChoiceAtlas.findRegion("82");
        MyImgButton qianzhuiButton = new MyImgButton(qianzhuiTr,qianzhuiIn, 0,0,"debrisButton",4);
        // Mirrors the icon: the fragment button sits just right of the count.
        qianzhuiButton.setPosition(nu.getX()+nu.getNumImageWidth()/2+(qianzhuiButton.getWidth()/2)+5,nu.getY()-5);


        //进阶按钮
        TextureAtlas.AtlasRegion advance_1 = MyMainMenu.roleChoiceAtlas.findRegion("jj2");
        TextureAtlas.AtlasRegion advance_2 = MyMainMenu.roleChoiceAtlas.findRegion("jj2");
        MyImgButton advance =new MyImgButton(advance_1,advance_2,443,340,"advance",0);

        //进阶所需金币数值显示
        TextureAtlas.AtlasRegion aJINBI = MyMainMenu.roleChoiceAtlas.findRegion("jj8");
        // The advance array holds two entries per stage, and the odd one is the gold cost; e.g.
        // stage 1 reads index 3. The array needs at least 2 * stage + 2 entries.
        int jinbi = MyData.roleData.get(id).getAdvance()[idAdvanceLev*2+1];
        MyNumber aUpCost=new MyNumber(aJINBI,0,0,0,0,jinbi,10);
        aUpCost.setPosition(advance.getX()+54,advance.getY()+20);

        roleLev(id);
        //----------------------宠物-----------------------
        Array<MyImage> damo =new Array<MyImage>();
        // Per-role x offsets indexed by role, so roleNum can be at most 6.
        int[] id1={0,15,30,30,40,40};
        boolean isRead = true;
        // Every role image is built, but only the selected role is shown.
        for(int i=0;i<roleNum;i++){
            TextureAtlas.AtlasRegion motionAtlas = MyMainMenu.petRole.findRegion(getRoleOrMountImgName(i,isRead));
            MyImage motion = new MyImage(motionAtlas,200,268,0,true);
            motion.setPosition(120-motion.getWidth()/2-id1[i],268-motion.getHeight()/2);

           if (i!=id){
                motion.setVisible(false);
           }
            else{

                motion.setVisible(true);
            }
           damo.add(motion);
        }


            // Roles 4 and 5 move the stage label to fit their art.
            if(id==4){
                chopinTr1.setPosition(320,122);
            }
            if(id==5){
                chopinTr1.setPosition(317,130);
            }
            // The base particle is created before the role images are added, so it draws behind
            // them.
            particle_roleBase.create(100,500-246,advanceGroup);
        for(int k=0;k<damo.size;k++)
            advanceGroup.addActor(damo.get(k));
        // Role 0 has no role-specific particle.
        switch (id) {
            case 1:
                particle_role1.create(100, 500-240, advanceGroup);
                break;
            case 2:
                particle_role2.create(90, 500-240, advanceGroup);
                break;
            case 3:
                particle_role3.create(90, 500-225, advanceGroup);
                break;
            case 4:
                particle_role4.create(80,500-230, advanceGroup);
                break;
            case 5:
                particle_role5.create(80,500-230, advanceGroup);
                break;
        }
            // The panel background and widgets are added after the role, so they draw over it;
            // each particle goes in right after the widget it decorates.
            advanceGroup.addActor(main_quest_background);
            advanceGroup.addActor(roleSkillImage);
            advanceGroup.addActor(skillLabel);
            advanceGroup.addActor(skillInfoLabel1);
            advanceGroup.addActor(nameStage);
            ui_JinJie_DengJiDCBA.create(nameStage.getX()+(nameStage.getWidth()/2) ,nameStage.getY()+(nameStage.getHeight()/2),advanceGroup);
            advanceGroup.addActor(chopinTr1);
            advanceGroup.addActor(jiachengWen);
            advanceGroup.addActor(rolelev);
            advanceGroup.addActor(jiantou1);
            advanceGroup.addActor(jiantou2);
            advanceGroup.addActor(shuxing4);
            advanceGroup.addActor(shuxingHP);
            advanceGroup.addActor(shuxing3);
            advanceGroup.addActor(shuxing1);
            advanceGroup.addActor(img1);
            advanceGroup.addActor(img2);
            advanceGroup.addActor(num_jiacheng1);
            advanceGroup.addActor(num_jiacheng2);
            advanceGroup.addActor(advance);
            ui_anniu_jinjie2.create(advance.getX()+(advance.getWidth()/2) ,advance.getY()+(advance.getHeight()/2),advanceGroup);
            advanceGroup.addActor(close_skill);
            advanceGroup.addActor(qianzhui);
            advanceGroup.addActor(qianzhuiButton);
            advanceGroup.addActor(nu);
            advanceGroup.addActor(aUpCost);
            exitButtonGroup(close_skill, advanceGroup, true);//升阶界面的退出按钮


        advance.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                aUpCost.setColor(Color.LIGHT_GRAY);
                // Returning true keeps the cost grey while pressed; touchUp sets it back to white.
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                aUpCost.setColor(Color.WHITE);
                roleAdvance();
            }
        });
        qianzhuiButton.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                initRoleDebrisDetails();
            }
        });

        // Both paths end at y = -20. The slide starts at -500 and moves up 480 over 0.2 s.
        if(!advancePanelIsMoveDown){
            advanceGroup.setPosition(60,-20);
        }else {
            advanceGroup.setPosition(60,-500);
            advanceGroup.addAction(Actions.moveBy(0, 480, 0.2f));
        }

        GStage.addToLayer(GLayer.top,advanceGroup);
    }
}
