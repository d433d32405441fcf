package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyMap;
import com.norsatia.gdxgame.gameLogic.MyMapBackground;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPetSprite;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;

/**
 * Screen for one running rank. Most state is static so the static setters and the boss-kill
 * callbacks below can reach it without an instance.
 */
public class MyRank extends GScreen{
    public static int mapType;
    public static GGroupEx group_UI;
    public static GEffectGroup group_move;
    public static GEffectGroup group_particle1_stop;
    public static MyMap rankMap;
    public static TextureAtlas mapObjectsAtlas;
    public static MyRoleSprite role;
    private static MyMapBackground mapbg;
    public static int rankStatus;
    private MyNumber distanceLast;
    private MyNumber hongbaoNumber;


    ///////////curScorllSpeed 当前滚动的速度
    public static float curScorllSpeed;
    /**
     * Speed to restore after a temporary change such as the slow-down on boss kill; it is only
     * written when setScorllSpeed is called with isSetTempScrollSpeed true.
     */
    private static float tempRankScorllSpeed;

    ///////////当前游戏的距离、能量、分数、任务完成数
    public static int distance;
    public static int power;
    public static MyNumber socreNumber;

    public static MyData.Task task;
    public static MyNumber taskNumber;
    public static int taskNum;
    private int taskGoal;
    private int scoreGoal;


    ///////////Boss精灵
    public static boolean isBossBeKill;
    public static MyPetSprite boss;
    public static boolean slow;
    private MyImage bossHpBar;
    private MyImage bossHpBase;


    public static boolean isRankOver;


    public static int glidePressedIndex;

    public static int squatPressedIndex;

    private float glideTime;

    /**
     * Once glideTime runs out the press is forced to 0. If the role is still gliding, canNotDown
     * is cleared so the block below sends it down exactly once.
     */
    private void runRole_toGlide(){
        if(MyData.gameData.isCanGilde()) {

            if (glideTime > 0) {
                glideTime -= delta;
                glideTime = Math.max(glideTime,0);
            } else {
                glidePressedIndex =0;
                if(role.getName().equals("glide")) {        //不能飞了，切换成落下状态

                    canNotDown=false;
                }
            }

            if (glidePressedIndex <= 0) {
                if (!canNotDown&&glidePressedIndex==0) {
                    glideTime=0;
                    role.toDown();
                    canNotDown = true;
                }
            } else {
                role.toGlide();

            }
        }


    }



    boolean isAddYes1=false;
    boolean isAddYes2=false;

    private void runRole_toSquat(){
        if(squatPressedIndex <= 0){
            role.toMove();

        }else {
            role.toSquat();
        }
    }

    public static float soundFirstTime;
    private void runSoundFist(){
        // Countdown clamped at 0, so it never goes negative between frames.
        if(soundFirstTime <= 0){
            return;
        }
        soundFirstTime -= delta;
        soundFirstTime = Math.max(soundFirstTime,0);
    }


    private GGroupEx mengbanEx;
    private GParticleSystem UI_mubiaofenshu;
    private GParticleSystem  UI_zhuahuobaoxiang;
    private void runUI(){

        if(MyMainMenu.isTeach)
        teach();
        runHuaFeiKaBar();
        runEndLessFont();

        runbossHongbaoNum();


        // Rank mode: progress bar, task and score stars, and the boss fight.
        if(MyMainMenu.modelType==1){



            if (distancePar != null && roleHead != null && distanceLast != null) {

                // The clip width is the share of the run done, measured against length - 11. For
                // example, length 111 and distance 50 gives 50/100, so half the region is shown
                // and the head sits at that point.
                distancePar.setClipArea(mapObjectsAtlas.findRegion("39").getRegionX(),
                        mapObjectsAtlas.findRegion("39").getRegionY()
                                - mapObjectsAtlas.findRegion("39").getRegionHeight(),
                        (float) distance / (task.getLength()-11) * mapObjectsAtlas.findRegion("39").getRegionWidth(),
                        mapObjectsAtlas.findRegion("39").getRegionHeight());
                roleHead.setPosition(distancePar.getX() + (float) distance /(task.getLength()-11)
                         * mapObjectsAtlas.findRegion("39").getRegionWidth()-distancePar.getWidth()/2, distancePar.getY());
                distanceLast.setNum(Math.max(0,task.getLength() -11 - distance));



            }
            // For type 12 the star appears only when the goal was not reached and the rank is
            // over. For other types it appears as soon as the goal is reached. isAddYes1 keeps it
            // from being added again each frame.
            if (task.getType() == 12) {


                if(taskNumber.getNum()<taskGoal&&!isAddYes1&&isRankOver)
                {

                    MyImage image = new MyImage(mapObjectsAtlas.findRegion("118"), 600, !MySwitch.isHaveBanner?13:MySwitch.isJinLiH+13,0);
                    group_UI.addActor(image);
                    image.setOrigin(image.getWidth()/2,image.getHeight()/2);
                    image.setScale(3);
                    // Shrinks from 3x to 1x while spinning 3600 degrees, ten turns, in 0.5 s.
                    image.addAction(Actions.parallel(Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                            Actions.rotateBy(3600,0.5f, Interpolation.pow3Out)));
                    isAddYes1=true;
                    GSound.playSound("misstion.ogg");

                    UI_zhuahuobaoxiang.create(429, !MySwitch.isHaveBanner?36:MySwitch.isJinLiH+36,group_particle1_stop);
                }


            }else if(taskNumber.getNum()>=taskGoal&&!isAddYes1){

                MyImage image = new MyImage(mapObjectsAtlas.findRegion("118"), 600, !MySwitch.isHaveBanner?13:MySwitch.isJinLiH+13,0);
                group_UI.addActor(image);
                image.setOrigin(image.getWidth()/2,image.getHeight()/2);
                image.setScale(3);
                image.addAction(Actions.parallel(Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(3600,0.5f, Interpolation.pow3Out)));
                isAddYes1=true;
                GSound.playSound("misstion.ogg");

                UI_zhuahuobaoxiang.create(429, !MySwitch.isHaveBanner?36:MySwitch.isJinLiH+36,group_particle1_stop);

            }


            // isAddYes2 limits the score star to one per screen instance.
            if(socreNumber.getNum()>=scoreGoal&&!isAddYes2){

                MyImage image = new MyImage(mapObjectsAtlas.findRegion("118"), 290, !MySwitch.isHaveBanner?13:MySwitch.isJinLiH+13,0);
                group_UI.addActor(image);
                image.setOrigin(image.getWidth()/2,image.getHeight()/2);
                image.setScale(3);

                image.addAction(Actions.parallel(Actions.scaleTo(1,1,0.5f, Interpolation.pow2Out),
                        Actions.rotateBy(3600,0.5f, Interpolation.pow3Out)));
                isAddYes2=true;
                GSound.playSound("misstion.ogg");

                UI_mubiaofenshu.create(88, !MySwitch.isHaveBanner?36:MySwitch.isJinLiH+36,group_particle1_stop);

            }

            // Boss only on every fifth rank (rankId 5, 10, ...), and only while the rank is still
            // running.
            if(MyMainMenu.rankId % 5==0 && !isRankOver){
                if(!isBossBeKill) {
                    // The HP bar is clipped to blood/maxHP of its width, so 50 of 200 HP shows a
                    // quarter.
                    bossHpBar.setClipArea(mapObjectsAtlas.findRegion("bosshp2").getRegionX(),
                            mapObjectsAtlas.findRegion("bosshp2").getRegionY() -
                                    mapObjectsAtlas.findRegion("bosshp2").getRegionHeight(),
                            (float) boss.getBossBlood() / boss.getBossMaxHP() * bossHpBar.getWidth(), bossHpBar.getHeight());
                }
                // isBossBeKill is set inside this block, so the kill sequence runs only once even
                // though runUI is called every frame.
                if (boss != null && boss.getBossBlood() <= 0&&!isBossBeKill) {

                    final GShapeSprite mengban = new GShapeSprite();
                    mengban.createRectangle(true, 0, 0, 848, 480);
                    mengban.setColor(1, 0, 0, 1);
                    mengbanEx.addActor(mengban);
                    slow = true;
                    GStage.bossDeathDelta=0;
                    GStage.delayTime=0;
                    Action red=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            mengban.setColor(1, 0, 0, 1);
                            return true;
                        }
                    });
                    Action white=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            mengban.setColor(1,1, 1, 1);
                            return true;
                        }
                    });

                    DelayAction delay1=Actions.delay(0.05f);
                    DelayAction delay2=Actions.delay(0.05f);
                    // Three red/white cycles of 0.05 s + 0.05 s give 0.3 s of flashing. The
                    // actions sit on mapbg but recolour the overlay.
                    mapbg.addAction(Actions.repeat(3, Actions.sequence(red, delay1, white,delay2)));

                    bossdeath.create(boss.getX(),boss.getY()-boss.getHeight(),group_particle1_stop);

                    clearBossKill();
                    isBossBeKill = true;
                    MyMainMenu.saveMedalData(2,1);
                    taskNum = 1;
                    taskNumber.setNum(taskNum);
                    setRankStatus(3);
                    // Speed drops to 1.5 without touching tempRankScorllSpeed, so the callback 0.4
                    // s later can restore the speed from before the kill.
                    setScorllSpeed(1.5f, false, false);
                    SequenceAction sequenceAction = Actions.sequence(Actions.delay(0.4f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            setScorllSpeed(tempRankScorllSpeed, false, false);
                            bossjisha.create(424, 240, group_particle1_stop);
                            bossjisha2.create(424, 240, group_UI);
                            GSound.playSound("boosKill.ogg");
                            boss.free();
                            // Boss is freed and taken off the sprite layer only after the delay,
                            // so the death particles play over it first.
                            GStage.removeActor(GLayer.sprite,boss);
                            group_UI.removeActor(bossHpBar);
                            group_UI.removeActor(bossHpBase);
                            setRankStatus(1);
                            mengbanEx.removeActor(mengban);
                            mengban.remove();
                            mengban.clear();
                            slow=false;
                            GStage.bossDeathDelta=0;
                            GStage.delayTime=0;
                            return true;
                        }
                    }));
                    group_UI.addAction(sequenceAction);
                }
            }
        }


        if(MyMainMenu.modelType==2){
            if (mapType == 1) {

                // Power drains 4 per frame. The percentage is power/8, capped at 100, while the
                // bar uses power/7. At 700 the bar is full and the number reads 87.
                if( power>0){
                    numberPer.setNum(Math.min(100,power/8));
                    power-=4;
                    powerBar.setClipArea(mapObjectsAtlas.findRegion("070").getRegionX(),
                            mapObjectsAtlas.findRegion("070").getRegionY()
                                    - mapObjectsAtlas.findRegion("070").getRegionHeight(),
                            power/7f/100*mapObjectsAtlas.findRegion("070").getRegionWidth(),
                            mapObjectsAtlas.findRegion("070").getRegionHeight());

                }


            }else {

                // Power is capped at 600 with fast-go-sky, otherwise 800. The bar uses power/8, so
                // 800 fills it and 600 fills three quarters (75%).
                if( power>=(MyData.gameData.isFastGoSky()?600:800)) {

                    power=(MyData.gameData.isFastGoSky()?600:800);
                }

                numberPer.setNum(Math.min(100,power/8));
                powerBar.setClipArea(mapObjectsAtlas.findRegion("070").getRegionX(),
                        mapObjectsAtlas.findRegion("070").getRegionY()
                                - mapObjectsAtlas.findRegion("070").getRegionHeight(),
                        power/8f/100*mapObjectsAtlas.findRegion("070").getRegionWidth(),
                        mapObjectsAtlas.findRegion("070").getRegionHeight());
            }
        }

    }

    private static int bossHongbaoNum;//boss战红包的数量
    private void runbossHongbaoNum(){

        // The red-packet count is shown only in boss-endless and chase modes.
        if(MyMainMenu.isBossEedless||MyMainMenu.isChaseHongbao){
            hongbaoNumber.setNum(bossHongbaoNum);
        }

    }


    //////////////////////////////屏幕震动的实现
    private static int shakeTime;
    private static int shakeWave;

    /**
     * The root moves +shakeWave on odd counts and -shakeWave on even counts, once per frame. From
     * shakeTime 4 and wave 5 it goes -5, +5, -5, +5. The final setPosition clears any leftover
     * offset when the count is odd.
     */
    private void screenShake(){
        if(shakeTime > 0){
            int shake = 0;
            if(shakeTime % 2 != 0){
                shake = shakeWave;
            }else {
                shake = -shakeWave;
            }
            GStage.getStage().getRoot().moveBy(0, shake);
            shakeTime--;
            if(shakeTime <= 0){
                shakeTime = 0;
                GStage.getStage().getRoot().setPosition(0, 0);
            }
        }
    }

    private MyImage roleHead;
    private MyImage distancePar;

    private GParticleSystem bossjisha;
    private GParticleSystem bossjisha2;
    private GParticleSystem bossdeath;


    /**
     * Pauses or resumes the five gameplay layers together.
     */
    static void setPause(boolean flag){
        GStage.getLayer(GLayer.sprite).setPause(flag);
        GStage.getLayer(GLayer.bottom).setPause(flag);
        GStage.getLayer(GLayer.button).setPause(flag);
        GStage.getLayer(GLayer.map).setPause(flag);
        GStage.getLayer(GLayer.ui).setPause(flag);
    }



    private static void setRankStatus(int status){
        rankStatus = status;
    }

    private MyNumber numberPer;
    private MyImage powerBar;

    /**
     * Only RepeatActions are removed, so one-shot actions on the map keep running. The i-- keeps
     * the index on the element that shifted into the removed slot.
     */
    private void setRunMap(){

        for(int i = 0; i < rankMap.getActions().size; i++){
            Action action = rankMap.getActions().get(i);
            if(action instanceof RepeatAction){
                rankMap.getActions().removeIndex(i);
                i--;
            }
        }

        for(int i = 0; i < group_move.getActions().size; i++){
            Action action = group_move.getActions().get(i);
            if(action instanceof RepeatAction){
                group_move.getActions().removeIndex(i);
                i--;
            }
        }

        // Repeat count -1 repeats forever. A zero-duration moveBy moves by the full amount every
        // frame.
        RepeatAction moveMapAction = Actions.repeat(-1, Actions.moveBy(-curScorllSpeed, 0, 0));
        rankMap.addAction(moveMapAction);
        rankMap.addAction(Actions.repeat(-1, rankMap.updata()));

        RepeatAction moveRoleAction = Actions.repeat(-1, Actions.moveBy(-curScorllSpeed, 0, 0));
        group_move.addAction(moveRoleAction);

    }

    /**
     * Rebuilds every per-frame scroll action for the new speed: entity drift first, then the map
     * and the moving group.
     */
    private static void setScorllSpeed(float speed, boolean isSetTempScrollSpeed, boolean isStop){
        curScorllSpeed = speed;


        SnapshotArray array = rankMap.getGroup(1).getChildren();
        for(int i = 0; i < array.size; i++){
            MyPoolSprite ent = (MyPoolSprite)array.get(i);
            switch (ent.getFlag()){
                case 6:
                    for(int j = 0; j < ent.getActions().size; j++){
                        Action action = ent.getActions().get(j);
                        if(action instanceof RepeatAction){
                            // Flag 6 drifts left at 6/7.67 of the scroll speed. At speed 7.67 that
                            // is -6 px per frame.
                            RepeatAction yun = Actions.repeat(-1, Actions.moveBy(MyRank.curScorllSpeed* -6f/7.67f, 0, 0));
                            ent.getActions().removeIndex(j);
                            ent.addAction(yun);
                        }
                    }
                    break;
                case 9:
                case 11:
                    for(int j = 0; j < ent.getActions().size; j++){
                        Action action = ent.getActions().get(j);
                        if(action instanceof RepeatAction){

                            // Flags 9 and 11 drift right at 6.5/7.67 of the speed, so 7.67 gives
                            // 6.5 px per frame. When isStop is true the drift is a fixed 1.
                            float speedUpDown = (float) (MyRank.curScorllSpeed * 6.5/7.67f);
                            if(isStop) speedUpDown = 1;
                            RepeatAction updown = Actions.repeat(-1, Actions.moveBy(speedUpDown, 0, 0));
                            ent.getActions().removeIndex(j);
                            ent.addAction(updown);
                        }
                    }
                    break;
                case 16:
                    // Flag 16 loses all its actions. It then drifts by speed - 1.5 while bobbing
                    // ±40 px, one full cycle every 0.92 s (4 × 0.23 s).
                    ent.clearActions();
                    SequenceAction move1 =Actions.sequence(Actions.moveBy(0,-40,0.23f, Interpolation.sineOut) ,Actions.moveBy(0,40,0.23f, Interpolation.sineIn));
                    SequenceAction move2 =Actions.sequence(Actions.moveBy(0,40,0.23f, Interpolation.sineOut) ,Actions.moveBy(0,-40,0.23f, Interpolation.sineIn));

                        ent.addAction(Actions.parallel(Actions.repeat(-1, Actions.moveBy(MyRank.curScorllSpeed-1.5f, 0, 0)),Actions.repeat(-1,Actions.sequence(move1,move2))));

                    break;

                default:
                    break;
            }
        }

        for(int i = 0; i < rankMap.getActions().size; i++){
            Action action = rankMap.getActions().get(i);
            if(action instanceof RepeatAction){
                rankMap.getActions().removeIndex(i);
                i--;
            }
        }
        for(int i = 0; i < group_move.getActions().size; i++){
            Action action = group_move.getActions().get(i);
            if(action instanceof RepeatAction){
                group_move.getActions().removeIndex(i);
                i--;
            }
        }



        RepeatAction moveMapAction = Actions.repeat(-1, Actions.moveBy(-curScorllSpeed, 0, 0));
        rankMap.addAction(moveMapAction);
        rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
        RepeatAction moveRoleAction = Actions.repeat(-1, Actions.moveBy(-curScorllSpeed, 0, 0));
        group_move.addAction(moveRoleAction);

        // Realigns the moving group with the map so both scroll from the same x after the switch.
        group_move.setPosition(rankMap.getX(), 0);
        if(isSetTempScrollSpeed) tempRankScorllSpeed = curScorllSpeed;
    }

    /**
     * Replaces the endless scroll with one eased 424 px slide over 2.5 s. The role gets the same
     * slide, after its follow-focus action is removed, so it stays in step with the map.
     */
    private void setScorllStop(){
        curScorllSpeed = 0;

        for(int i = 0; i < rankMap.getActions().size; i++){
            Action action = rankMap.getActions().get(i);
            if(action instanceof RepeatAction){
                rankMap.getActions().removeIndex(i);
                i--;
            }
        }
        for(int i = 0; i < group_move.getActions().size; i++){
            Action action = group_move.getActions().get(i);
            if(action instanceof RepeatAction){
                group_move.getActions().removeIndex(i);
                i--;
            }
        }

        MoveByAction moveMapAction = Actions.moveBy(-424,0,2.5f, Interpolation.pow2Out);
        rankMap.addAction(moveMapAction);
        rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
        MoveByAction moveRoleAction = Actions.moveBy(-424,0,2.5f, Interpolation.pow2Out);
        group_move.addAction(moveRoleAction);

        MoveByAction moveBeckyAction = Actions.moveBy(-424,0,2.5f, Interpolation.pow2Out);
        role.removeMoveToFocusAction();
        role.addAction(moveBeckyAction);

        SnapshotArray array = rankMap.getGroup(1).getChildren();
        for(int i = 0; i < array.size; i++){
            MyPoolSprite ent = (MyPoolSprite) array.get(i);



            switch (ent.getFlag()){
                case 9:
                case 11:

                    for(int j = 0; j < ent.getActions().size; j++){
                        Action action = ent.getActions().get(j);
                        if(action instanceof RepeatAction){
                            // curScorllSpeed is already 0 here, so this gives max(0, -4) = 0.
                            RepeatAction slowUpDown = Actions.repeat(-1, Actions.moveBy(Math.max(curScorllSpeed* 0.65f, curScorllSpeed - 4), 0, 0));
                            ent.getActions().removeIndex(j);
                            ent.addAction(slowUpDown);
                        }
                    }
                    break;

                default: break;



            }
        }
    }

    private float delta = 0;

    private boolean canNotDown = true;
}
