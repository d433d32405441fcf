package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyMap;
import com.norsatia.gdxgame.gameLogic.MyMapBackground;
import com.norsatia.gdxgame.gameLogic.MyPetSprite;
import com.norsatia.gdxgame.gameLogic.MyPoolImage;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;
import com.norsatia.gdxgame.gameLogic.MyTrackAction;
import java.util.Comparator;

public class MyRank extends GScreen {

    /*************************地图需要*********************************************/
    public static float curScorllSpeed;

    public static MyMap rankMap;
    private static MyMapBackground mapbg;
    /*************************玩家需要*********************************************/
    public static MyRoleSprite role;
    public static MyPetSprite boss;
    public static float invincibleTime;//无敌时间
    /*************************数据需要*********************************************/
    public static float itemTime_magnet = 0;	//道具时间 吃金币
    public static float itemTime_big = 0;		//道具时间 变身人物
    public static float itemTime_changeGold = 0;//道具时间 更改奖励
    public static boolean item_isShield = false;//道具盾牌
    public static float itemTime_rush = 0;		//道具时间 冲刺
    public static float itemTime_escalator = 0;	//电梯
    private static boolean goldFrequently = false;
    public static boolean enemyKillIncrement = false;
    public static int showScoreNum = 0;
    public static boolean isWishRush = false;
    public static boolean isRankOver = false;

    /*************************UI需要***********************************************/
    public static GGroupEx group_UI;
    /*************************动画需要*********************************************/
    public static GParticleSystem Ultramanchidaojv;			//奥特曼
    public static GParticleSystem Ultramandianqiu;			//奥特曼
    private static GParticleSystem Ultramanguangxian;		//奥特曼
    public static GParticleSystem bossItem;				//boss道具
    private static GParticleSystem countdown;			//计时器
    private static GParticleSystem countdown1;			//计时器2
    public static GParticleSprite chidaojv;				//吃道具
    public static GEffectGroup group_particle1_Role;			//人物特效层
    public static GEffectGroup group_particle1_stop;			//暂停特效层
    public static GParticleSystem particle_moveFog;		//移动烟雾动画			(运动中特效)
    public static GParticleSystem particle_coinDisappear;
    public static GParticleSystem particle_tread;							//(动画层)
    public static GParticleSystem particle_jump2;				//多段跳动画(人物附近)	(运动中特效)
    private GParticleSystem particle_dianshiCJ;			//点石成金动画(金币处)	(运动中特效)
    public static GParticleSystem particle_misslieLine;			//导弹线动画(导弹外)	(运动中特效)
    public static GParticleSystem particle1;
    /*************************冲刺 罩罩 磁力 元气弹*********************************************/
    private static GParticleSystem particle_rush;		//冲刺特效
    private static GParticleSystem particle_rushx15;		//冲刺特效
    private static GParticleSystem particle_rushx2;		//冲刺特效
    public static GParticleSprite rush;
    private static GParticleSprite magnet;
    public static GParticleSprite shield;
    private static GParticleSystem particle_magnet;		//磁力特效
    private static GParticleSystem particle_bigx15;		//巨力特效
    private static GParticleSystem particle_bigx2;		//巨力特效
    private static GParticleSystem  particle_shield;		//盾牌特效
    private static GParticleSystem  particle_shieldx15;		//盾牌特效
    private static GParticleSystem  particle_shieldx2;		//盾牌特效
    private GParticleSystem particle_speed;

    private GParticleSystem  particle_bombstar;
    public static GParticleSystem  paopao;
    public static GParticleSystem rankOverHole;
    public static GParticleSystem bossbeijizhong;
    public static GParticleSystem bossfangjineng;
    public static GParticleSystem bossskill011;
    public static GParticleSystem bossskill022;
    public static GParticleSystem bossskill033;
    public static GParticleSystem bossskill044;
    public static GParticleSystem bossskill055;
    public static GParticleSystem bossskill066;
    public static GParticleSystem bossskill077;
    public static GParticleSystem bossskill088;
    public static GParticleSystem particle_eatItem;			//吃道具动画

    public static GParticleSprite rushS;		//冲刺
    private static GParticleSystem particle_rushS;		//冲刺
    private static GParticleSprite magnetS;		//磁力
    private static GParticleSystem particle_magnetS;	    //磁力
    public static GParticleSprite bigS;			//巨力
    private static GParticleSystem particle_bigS;		//巨力
    public static GParticleSprite shieldS;		//盾牌
    private static GParticleSystem  particle_shieldS;	    //盾牌
    public static GParticleSprite shieldClear;	//盾牌消失
    private GParticleSystem  particle_shieldClear;

    public static GParticleSprite big;
    public static GParticleSprite eatItem;

    private GParticleSystem beidongjineng;
    private static GParticleSystem particle_space;
    private GParticleSystem particle_space1;

    public static float runOverX;		//向左移动距离
    private byte isRoleSkillBegin;		//是否执行某些操作

    public int roleRelay = 0;
    public int deathFly = 0;
    /**
     * 检测结束
     */
    private void checkRankOver(){
        //关卡
        if(MyMainMenu.modelType == 1){
            // Fires once per run in mode 1. The finish distance is the task length times 50 minus
            // 510; a length of 100 gives 4490. The isRankOver flag keeps the finish sequence from
            // starting again on later frames.
            if(runOverX>= ((MyData.taskData.get(MyMainMenu.rankId).getLength())*50-510) && isRankOver == false){
                isRankOver = true;
                if(rush != null){
                    rush.free();
                    rush = null;
                }

                // Passing stopGold as true stops any coin near the role that is still being pulled
                // toward it. The role is about to fly off, so nothing should keep chasing it.
                clearScreen(false, true);
                clearItem();
                // The rush effect has to be created after clearItem, because clearItem frees rush
                // and sets it to null. Created earlier, the finish effect would be thrown away at
                // once.
                rush = particle_rush.create(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2, group_particle1_Role);

                role.removeJumpAction();
                GSound.playSound("i_rush.ogg");

                clearBossKill();

                setScorllSpeed(0, false, false);

                // Every background child that is not a GGroupEx has its actions and listeners
                // cleared, which halts their motion. GGroupEx children are skipped and keep
                // running.
                for(int i=0; i<mapbg.getChildren().size; i++){
                    if(!(mapbg.getChildren().get(i) instanceof GGroupEx)){
                        mapbg.getChildren().get(i).clear();
                    }
                }
                //开始飞行动画
                role.changeAnimation(role.getAnimationPack(), "fly", (byte)2, false);

                // The role eases out to (765, 163) over 2 seconds. Act2 is sequenced after this
                // move, so the role is only freed once it arrives.
                MoveToAction act1 = Actions.moveTo(765, 163, 2F,Interpolation.pow3Out);

                Action act2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {

                        GSound.playSound("renwuwancheng.ogg");
                        clearItem();//清理道具
                        guankashengli.create(424, 240, group_particle1_stop);
                        guankashengli2.create(424, 240, group_UI);

                        role.free();
                        GSound.playSound("r_end_tutorial.ogg");
                        GStage.removeActor(GLayer.sprite, role);
                        return true;
                    }
                });

                // The 3.2 second delay is longer than the 2 second flight. This makes the pause
                // and the switch to rank status 2 happen after act2 has freed the role and started
                // the victory effects.
                DelayAction delayAction = Actions.delay(3.2f);
                Action act3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {

                        MyRank.setPause(true);
                        MyRank.setRankStatus(2);
                        return true;
                    }
                });

                SequenceAction action =Actions.sequence(act1,act2);
                ScaleToAction act36 = Actions.scaleTo(0.5f, 0.5f, 2);
                ScaleToAction act = Actions.scaleTo(0.3f, 0.3f, 2);
                // The effect layer scales to 0.3 around its own centre instead of its corner.
                // setTransform(true) is required for a scene2d group's scale to affect how its
                // children are drawn.
                group_particle1_Role.setOrigin(group_particle1_Role.getWidth()/2, group_particle1_Role.getHeight()/2);
                group_particle1_Role.addAction(act);
                role.addAction(Actions.parallel(action,act36));
                group_particle1_Role.setTransform(true);

                group_UI.addAction(Actions.sequence(delayAction,act3));

                // The boss is optional here. When present, it slides 500 px to the right over 1
                // second.
                if(boss!=null){
                    MoveByAction actionBoss = Actions.moveBy(500, 0, 1F);
                    boss.addAction(actionBoss);
                }
                return;
            }
        }
    }
    /**
     * Frees sprites with flag 15 or 16 whose area overlaps the 1696 by 480 region starting at 0,0.
     * Every child of map group 1 must be a MyPoolSprite, or the cast fails.
     */
    private static void clearBossKill(){
        SnapshotArray<Actor> list = rankMap.getGroup(1).getChildren();
        for(int j=0; j<list.size; j++){
            MyPoolSprite r = (MyPoolSprite) list.get(j);
            // Map sprites are offset by the map's scroll position. UI sprites in the second loop
            // are not.
            float hit_x = r.getArea(0)+r.getX() + rankMap.getX();
            float hit_y = r.getY() +  r.getArea(1);
            float hit_w = r.getArea(2);
            float hit_h = r.getArea(3);

            if(GTools.hit(0, 0, 1696, 480, hit_x, hit_y, hit_w, hit_h) == false){continue;}

            switch(r.getFlag()){
                case 15:
                case 16:{

                    r.free();
                    // free() removes the sprite from this list, so the index steps back to avoid
                    // skipping the element that slides into its slot.
                    j--;
                    break;
                }
            }
        }
        for(int j=0; j<group_UI.getChildren().size; j++){
            Actor act = group_UI.getChildren().get(j);
            if(act instanceof MyPoolSprite){
                float hit_x = ((MyPoolSprite) act).getArea(0)+((MyPoolSprite) act).getX();
                float hit_y = act.getY() +  ((MyPoolSprite) act).getArea(1);
                float hit_w = ((MyPoolSprite) act).getArea(2);
                float hit_h = ((MyPoolSprite) act).getArea(3);

                if(GTools.hit(0, 0, 1696, 480, hit_x, hit_y, hit_w, hit_h) == false){continue;}
                switch(((MyPoolSprite) act).getFlag()){
                    case 15:
                    case 16:{

                        ((MyPoolSprite) act).free();
                        j--;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Zeroes every item timer and the invincibility time, then frees each item effect sprite and
     * sets it to null. The null checks mean a second call frees nothing twice.
     */
    private void clearItem(){
        itemTime_escalator = 0;
        /////////////////////////////////////////////////////////////////////////////
        item_isShield = false;
        itemTime_big = 0;
        itemTime_changeGold = 0;
        itemTime_magnet = 0;
        itemTime_rush = 0;		//道具时间 冲刺 关卡结束时清理掉
        invincibleTime = 0;
        //道具
        if(rush != null) rush.free();
        if(shield != null) shield.free();
        if(big != null) big.free();
        if(magnet != null) magnet.free();
        rush = null;
        shield = null;
        big = null;
        magnet = null;
        if(bigS != null) {bigS.free();bigS = null;}
        if(magnetS != null){ magnetS.free(); magnetS = null;}
        if(rushS != null){ rushS.free(); rushS = null;}
        if(shieldClear != null){ shieldClear.free(); shieldClear = null;}
        if(shieldS != null){ shieldS.free(); shieldS = null;}
    }
    private boolean isChangeGold = false;
    private int DoubleGold = 1;
    private boolean isChangePet = false;
    private int tempWishPetId;
    private boolean tempPetIsTake;
    private boolean isChangeMount = false;
    private int tempWishMountId;
    private boolean tempMountIsTake;
    private int tempWishMountLev;
    private boolean isChangeRole = false;
    private int tempWishRoleId;
    private int tempWishRoleLev;
    private int rushDistance = 0;

    /**
     * 清理掉一局后所有临时开启的 宠物 坐骑 角色
     */
    private void clearOpenWish(boolean userRankRole){

        isRoleSkillBegin = (byte)0;
        roleRelay = 0;
        deathFly = 0;
        isChangeGold = false;
        DoubleGold = 1;
        goldFrequently = false;
        enemyKillIncrement = false;
        showScoreNum = 0;
        rushDistance = 0;
        isWishRush = false;
        //还原宠物
        if(isChangePet){
            MyData.gameData.setPetSelectId(tempWishPetId);
            MyData.gameData.setTakePet(tempPetIsTake);
            isChangePet = false;
        }
        //还原坐骑
        if(isChangeMount){
            // The saved level is written into the slot of the mount that is still selected, the
            // temporary one. So the level must be restored before the select id is set back. Ids
            // other than 1 and 2 restore no level.
            switch(MyData.gameData.getMountSelectId()){
                case 1:MyData.gameData.setMountLev_1(tempWishMountLev);break;
                case 2:MyData.gameData.setMountLev_2(tempWishMountLev);break;
            }
            MyData.gameData.setMountSelectId(tempWishMountId);
            MyData.gameData.setTakeMount(tempMountIsTake);
            isChangeMount = false;
        }
        //还原角色
        if(isChangeRole || roleRelay == 3){
            // Same ordering as for the mount. The level goes to the currently selected role slot
            // (ids 1 to 4) before the saved role id is put back.
            switch(MyData.gameData.getRoleSelectId()){
                case 1:MyData.gameData.setRoleLev_1(tempWishRoleLev);break;
                case 2:MyData.gameData.setRoleLev_2(tempWishRoleLev);break;
                case 3:MyData.gameData.setRoleLev_3(tempWishRoleLev);break;
                case 4:MyData.gameData.setRoleLev_4(tempWishRoleLev);break;
            }
            MyData.gameData.setRoleSelectId(tempWishRoleId);
            isChangeRole = false;
        }
    }

    /**
     * Drops the references to every particle system so the next run has to build them again.
     * Nothing here frees effects that are already running.
     */
    private void clearParticle() {
        ui_BaoXiang = null;
        ui_JianTou = null;

        particle_petbj = null;

        bossdeath = null;
        //坐骑尾焰
        mountFire1 = null;
        mountFire2 = null;
        //boss击杀 关卡胜利
        bossjisha = null;
        guankashengli = null;
        bossjisha2 = null;
        guankashengli2 = null;
        //UI
        UI_zhuahuobaoxiang = null;
        UI_mubiaofenshu = null;


        particle_bombstar = null;
        //跳跃动画
        particle_jump2 = null;
        particle_moveFog = null;
        particle_coinDisappear = null;
        particle_tread =null;
        particle_dianshiCJ = null;
        particle_misslieLine = null;

        particle_rush = null;      //rush
        particle_rushx15 = null;      //rush
        particle_rushx2 = null;      //rush
        particle_rushS = null;      //rushS
        particle_magnet = null;	  //磁力
        particle_magnetS = null;  //磁力
        particle_bigx15 = null;		  //巨力
        particle_bigx2 = null;		  //巨力
        particle_bigS = null;		  //巨力
        particle_shield = null;	  //盾牌
        particle_shieldx15 = null;	  //盾牌
        particle_shieldx2 = null;	  //盾牌
        particle_shieldS = null;	  //盾牌
        particle_shieldClear =null;
        particle_eatItem = null;
        particle_space = null;
        particle_space1 = null;
        particle1 =null;
        particle_speed =null;

        paopao = null;

        //坑的特效
        rankOverHole = null;
        //boss被击中特效
        bossbeijizhong = null;
        bossfangjineng = null;

        bossskill011 = null;
        bossskill022 = null;

        bossskill033 = null;
        bossskill044 = null;

        bossskill055 = null;
        bossskill066 = null;

        bossskill077 = null;
        bossskill088 = null;

            Ultramanchidaojv = null;
            Ultramandianqiu = null;
            Ultramanguangxian = null;
            bossItem = null;
        //时间
        countdown = null;
        //时间
        countdown1 = null;
        //任务文字
        ui_missiontext = null;
        ui_libao2 = null;
        ui_score = null;
        //抓货宝箱
        zhuaHuoBaoXiang = null;
        pk_quanL = null;
        pk_JieSuan = null;
        liBao_GouMaiFuHuo = null;
        chaozhilibao2 = null;

        eatItem = null;
        //吃道具
        chidaojv = null;

        chongcianniu = null;
        particle_roleBigS = null;
        particle_roleBigx2 = null;
        particle_roleBigx15 = null;
        particle_roleSpace = null;
        beidongjineng = null;
    }

    /**
     * 清理屏幕内人物前方的物体
     * @param absorbGold 是否让范围内的金币被吸向人物
     * @param stopGold 是否停止范围内金币的动作
     */
    private static void clearScreen(boolean absorbGold, boolean stopGold){
        if(MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0){
            for(int j=0; j<group_UI.getChildren().size; j++){
                Actor act = group_UI.getChildren().get(j);
                if(act instanceof MyPoolSprite && GTools.hit(0, 0, 1696, 480,
                        ((MyPoolSprite) act).getX()+((MyPoolSprite) act).getArea(0),
                        act.getY()+((MyPoolSprite) act).getArea(1), ((MyPoolSprite) act).getArea(2),
                        ((MyPoolSprite) act).getArea(3))){
                    switch(((MyPoolSprite) act).getFlag()){
                        case 15:
                            ((MyPoolSprite) act).free();
                            j--;
                            break;
                    }
                }
            }
        }
        SnapshotArray<Actor> list = rankMap.getGroup(1).getChildren();
        for(int j=0; j<list.size; j++){
            MyPoolSprite r = (MyPoolSprite) list.get(j);
            float hit_x = r.getX() + rankMap.getX() + r.getArea(0);
            // Objects whose left edge lies beyond x 948 have not reached the screen yet and are
            // left alone.
            if(hit_x > 948){continue;}
            float hit_y = r.getY() + r.getArea(1);
            float hit_w = r.getArea(2);
            float hit_h = r.getArea(3);
            float roleX = role.getX();
            // The sweep starts at the role's x and is 400 + curScorllSpeed*60 wide. At a speed of
            // 5 that is 700 px, so faster scrolling clears further ahead.
            if(GTools.hit(roleX, 0, 400 + curScorllSpeed*60, 480, hit_x, hit_y, hit_w, hit_h) == false){continue;}

            switch(r.getFlag()){
                case 2:
                    //金币
                    if(GTools.hit(roleX, 0, 400, 480, hit_x, hit_y, hit_w, hit_h) && absorbGold
                            && r.getActions().size == 0){
                        r.addAction(MyTrackAction.absorb(role, 1200, true));
                    }
                    if(GTools.hit(roleX, 0, 400, 480, hit_x, hit_y, hit_w, hit_h) && stopGold){
                        r.clearActions();
                    }
                    continue;
                case 3:
                    role.judgeTask(4);
                    break;
                // Flag 4 counts for task 4 and then falls through, so it is also cleared like flag
                // 5.
                case 4:
                    role.judgeTask(4);
                    //继续执行 5 的清理
                case 5:
                    if(!MyData.gameData.isFluency()){
                        particle_tread.create(r.getX() + rankMap.getX() + runOverX,
                                r.getY() - r.getHeight()/2, group_move);
                    }
                    r.free();
                    r.clear();
                    j--;
                    continue;
                case 6:
                case 15:
                    if(!MyData.gameData.isFluency()){
                        particle_tread.create(r.getX() + rankMap.getX() + runOverX,
                                r.getY() - r.getHeight()/2, group_move);
                    }
                    if(r.getFlag() == 6 && MyMainMenu.modelType == 1 && task.getType() == 7){
                        judgeTask(task);
                    }
                    if(r.getFlag() == 6 && MyData.gameData.isInterceptMissile()){
                        // The missile bonus is divided by 1 plus the score percent over 100. A
                        // bonus of 1000 with a 25 percent total gives 1000 / 1.25 = 800.
                        score += (int) (MyData.gameData.getInterceptMissileNum()
                                / ((MyData.gameData.getScorePercent() + showScoreNum) / 100.0F + 1.0F));
                        get1000.create(108, 34, group_UI);
                    }
                    r.free();
                    r.clear();
                    j--;
                    continue;
                // Flags 12 and 13 leave the switch. They are knocked away, scored and freed below.
                // Any other flag is left untouched.
                case 12:
                case 13:
                    break;
                default:
                    continue;
            }
            //击飞并加分
            flyThing(r, 760, false);
            if(!MyData.gameData.isFluency()){
                particle_tread.create(r.getX() + rankMap.getX() + runOverX,
                        r.getY() - r.getHeight()/2, group_move);
            }
            // The score popup position is shifted back by runOverX, the opposite of the offset
            // added for the tread effect.
            MyRoleSprite.addScoreNumber(r, -runOverX);
            r.free();
            r.clear();
            j--;
        }
        SnapshotArray<Actor> imageList = rankMap.getGroup(0).getChildren();
        for(int j=0; j<imageList.size; j++){
            MyPoolImage image = (MyPoolImage) imageList.get(j);
            float hit_x = image.getX() + rankMap.getX() + image.getArea(0);
            if(hit_x > 948){continue;}
            float hit_y = image.getY() + image.getArea(1);
            float hit_w = image.getArea(2);
            float hit_h = image.getArea(3);
            float roleX = role.getX();
            float checkW = 400 + curScorllSpeed*60;
            switch(image.getFlag()){
                case 1:
                    // A flag 1 image within the sweep spawns tread effects at a quarter, half and
                    // three quarters of its area height, and is then removed from map group 0.
                    if(GTools.hit(roleX, 0, checkW, 480, hit_x, hit_y, hit_w, hit_h)){
                        if(!MyData.gameData.isFluency()){
                            particle_tread.create(image.getX() + rankMap.getX() + runOverX,
                                    image.getY() + image.getArea(3)/4, group_move);
                            particle_tread.create(image.getX() + rankMap.getX() + runOverX,
                                    image.getY() + image.getArea(3)/2, group_move);
                            particle_tread.create(image.getX() + rankMap.getX() + runOverX,
                                    image.getY() + image.getArea(3)/4*3, group_move);
                        }
                        image.remove();
                        j--;
                    }
                    break;
            }
        }
        //进入屏幕的物体移到第0组并按x排序
        SnapshotArray<Actor> waitList = rankMap.getGroup(2).getChildren();
        for(int j=0; j<waitList.size; j++){
            MyPoolImage image = (MyPoolImage) waitList.get(j);
            float hit_x = image.getX() + rankMap.getX() + image.getArea()[0];
            if(!(hit_x > 948) && GTools.hit(0, 0, 1100, 480, hit_x, image.getY() + image.getArea()[1],
                    image.getArea(2), image.getArea(3))){
                // addActor takes the image out of group 2 as well, shortening waitList, so the
                // index steps back.
                rankMap.getGroup(0).addActor(image);
                j--;
                // Group 0 is re-sorted by x after each move, so it stays in left-to-right order.
                // Equal x values compare as 0.
                GStage.sort(rankMap.getGroup(0), new Comparator<Actor>() {
                    @Override
                    public int compare(Actor actor, Actor other) {
                        if(actor.getX() < other.getX()){
                            return -1;
                        }
                        if(actor.getX() > other.getX()){
                            return 1;
                        }
                        return 0;
                    }
                });
            }
        }
    }

    public static GParticleSystem ui_BaoXiang;	//宝箱
    private GParticleSystem ui_JianTou; 	//箭头
    private GParticleSystem particle_petbj;

    private GParticleSystem bossdeath;
    //坐骑尾焰
    private GParticleSystem mountFire1;
    private GParticleSystem mountFire2;

    private GParticleSystem bossjisha;			//boss击杀
    private GParticleSystem guankashengli;		//关卡胜利

    private GParticleSystem bossjisha2;		     //boss击杀
    private GParticleSystem guankashengli2;		//关卡胜利

    private GParticleSystem UI_zhuahuobaoxiang;	//宝箱
    private GParticleSystem UI_mubiaofenshu;	//目标

    private GParticleSystem ui_missiontext;
    private GParticleSystem ui_libao2;
    private GParticleSystem ui_score;
    private GParticleSystem pk_quanL;
    private GParticleSystem pk_JieSuan;
    private GParticleSystem liBao_GouMaiFuHuo;
    private GParticleSystem chaozhilibao2;
    private GParticleSystem chongcianniu;

    private GParticleSystem particle_roleBigS;		//巨力
    private GParticleSystem particle_roleBigx2;		//巨力
    private GParticleSystem particle_roleBigx15;		//巨力
    private GParticleSystem particle_roleSpace;

}
