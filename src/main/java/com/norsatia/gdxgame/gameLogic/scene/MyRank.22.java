package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyMap;
import com.norsatia.gdxgame.gameLogic.MyPoolImage;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;
import com.norsatia.gdxgame.gameLogic.MyTrackAction;
import java.util.Comparator;

/**
 * Run screen. Most run state is static, so it carries over between instances of this screen until
 * something resets it.
 */
public class MyRank extends GScreen{


    public static TextureAtlas mapObjectsAtlas;

    public static MyData.Task task;
    public static int questFinishNum;

    public static MyMap rankMap;
    public static MyRoleSprite role;
    public static int lastJourney;

    private MyImage rushOverBar;
    public static GParticleSprite rush;
    private MyPoolSprite rushOver;
    private float rushOverBarLenght;
    private Actor rushOverActor;

    private MyImage relayOverBar;
    private MyPoolSprite relayOver;

    private float relayOverBarLenght;
    private Actor relayOverActor;

    private boolean isRelayUse;
    /**
     * Passed to eatItem_rush when the death-fly offer is taken; the relay offer passes 1 instead.
     */
    private int DEATHFLY = 2;
    /**
     * Offer outcome: 3 once the offer is tapped, 4 once its bar runs out; it stays 0 before either
     * happens.
     */
    public int roleRelay = 0;
    public int deathFly = 0;

    private static GParticleSystem particle_space;
    private GParticleSystem particle_dianshiCJ;
    public static GParticleSprite space;
    public static GEffectGroup group_move;
    public static GEffectGroup group_particle1_Role;
    private boolean isChangeGold = false;








    private int rushDistance = 0;
    public static int distance = 0;
    public static float itemTime_magnet = 0f;                  //吸铁石时间
    private static boolean isRushEatMagnet= false;

    public static float itemTime_big = 0f;
    private static boolean isRushEatBig = false;

    public static float itemTime_changeGold = 0f;
    private static  boolean isRushEatChangeGold = false;

    public static float itemTime_rush = 0f;
    /**
     * Scroll speed that runItemRushTime restores when the rush ends.
     */
    private static float tempRankScorllSpeed;

    public static float itemTime_escalator = 0f;

    public static float invincibleTime;               //无敌状态时间

    public static boolean isWishRush = false;








    /**
     * Frame time that the item timers subtract from each tick.
     */
    private float delta =0;





























    public static GParticleSprite big;






    public static int propsTalentNum;

    //**************Item触发方法区域**************//
    // 0: death-fly offer, 1: relay offer; each shows a shrinking bar until it is tapped or runs out
    private void runItemOver(int itemNumber) {
        switch (itemNumber){
            case 0 :
                rushOver = MyPoolSprite.getInstance("mapObjects","giftsoul1",324,240,null,0);
                rushOverBar = new MyImage(mapObjectsAtlas.findRegion("092"),277,276,0,true);
                rushOverBarLenght = rushOverBar.getWidth();
                rushOverActor = new Actor();
                // Repeats without end. The action shrinks the bar once per frame, and it stops
                // only when clear() is called on accept or on timeout.
                rushOverBar.addAction(Actions.repeat(-1,runItemOverAction1(rushOverActor)));
                GStage.addToLayer(GLayer.top,rushOver);
                GStage.addToLayer(GLayer.top,rushOverBar);
                GStage.addToLayer(GLayer.top, rushOverActor);
                // Tap area is a 107×108 box, 52 left and 55 below the sprite position.
                rushOverActor.setBounds(rushOver.getX() - 52, rushOver.getY() - 55, 107, 108);
                rushOverActor.addListener(new InputListener() {
                     @Override
                     public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                         MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() - 1);
                         deathFly = 3;
                         reBegin();
                         // For main quest type 21, each accepted offer counts toward the quest.
                         if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21){
                             questFinishNum ++;
                         }

                         //冲刺技能的接口
                         eatItem_rush(DEATHFLY);

                         rushOverBar.clear();
                         rushOverBar.remove();
                         rushOver.clear();
                         rushOver.remove();
                         GStage.removeActor(GLayer.top, rushOver);
                         GStage.removeActor(GLayer.top,rushOverBar);
                         // The relay offer may never have been shown, so its actors are checked
                         // for null before they are cleared.
                         if (relayOver != null){
                             relayOver.clear();
                             relayOver.remove();
                         }
                         if (relayOverBar != null){
                             relayOverBar.clear();
                             relayOverBar.remove();
                         }
                         GStage.removeActor(GLayer.top,relayOver);
                         GStage.removeActor(GLayer.top,relayOverBar);

                         // Counts offers taken during this run.
                         propsTalentNum ++;

                         MyRank.setPause(false);
                         GStage.removeActor(GLayer.top,rushOverActor);
                         GStage.removeActor(GLayer.top,relayOverActor);
                         return true;
                     }

                     @Override
                     public void touchUp(InputEvent event, float x, float y, int point, int button) {

                     }
                 }
                );
               break;
            case 1 :
                 relayOver = MyPoolSprite.getInstance("mapObjects","giftrelay1",524,240,null,0);
                 relayOverBar = new MyImage(mapObjectsAtlas.findRegion("092"),477,276,0,true);
                 relayOverBarLenght = relayOverBar.getWidth();
                 relayOverActor = new Actor();

                 relayOverBar.addAction(Actions.repeat(-1,runItemOverAction2(relayOverActor)));

                 GStage.addToLayer(GLayer.top,relayOver);
                 GStage.addToLayer(GLayer.top,relayOverBar);
                 GStage.addToLayer(GLayer.top, relayOverActor);

                 relayOverActor.setBounds(relayOver.getX() - 52, relayOver.getY() -55, 107, 108);

                 relayOverActor.addListener(new InputListener() {
                                                 @Override
                                                 public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                                     // Relay unpauses first; death-fly unpauses only
                                                     // after its cleanup.
                                                     MyRank.setPause( false);
                                                     MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() - 1);
                                                     isRelayUse = true;
                                                     reBegin();
                                                     roleRelay = 3;
                                                     if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21){
                                                         questFinishNum ++;
                                                     }

                                                     //冲刺技能接口
                                                     eatItem_rush(1);

                                                     relayOver.clear();
                                                     relayOver.remove();
                                                     relayOverBar.clear();
                                                     relayOverBar.remove();
                                                     GStage.removeActor(GLayer.top, relayOver);
                                                     GStage.removeActor(GLayer.top,relayOverBar);
                                                     if (rushOverBar != null){
                                                         rushOverBar.clear();
                                                         rushOverBar.remove();
                                                     }
                                                     if (rushOver != null){
                                                         rushOver.clear();
                                                         rushOver.remove();
                                                     }
                                                     GStage.removeActor(GLayer.top, rushOver);
                                                     GStage.removeActor(GLayer.top,rushOverBar);

                                                     propsTalentNum ++;
                                                     GStage.removeActor(GLayer.top,relayOverActor);
                                                     GStage.removeActor(GLayer.top,rushOverActor);
                                                     return true;
                                                 }

                                                 @Override
                                                 public void touchUp(InputEvent event, float x, float y, int point, int button) {

                                                 }
                                             }
                 );
                 break;

        }
    }

    private Action runItemOverAction1(final Actor overActor) {
        return  Actions.run(new Runnable() {
            @Override
            public void run() {
                // The bar loses 0.55 px per frame, so the timeout depends on frame rate. A 110 px
                // bar lasts 200 frames, about 3.3 s at 60 fps.
                rushOverBarLenght -= 0.55f;
                // Height stays fixed and the clip width shrinks to the remaining length, so the
                // bar empties from the right.
                rushOverBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(),
                        mapObjectsAtlas.findRegion("092").getRegionY()-rushOverBar.getHeight(),
                        rushOverBarLenght,
                        rushOverBar.getHeight());
                // On timeout the offer is declined: the rank goes to status 4 and deathFly becomes
                // 4, not 3.
                if(rushOverBarLenght <= 0){
                    rushOver.clear();
                    rushOverBar.clear();
                    setPause(false);
                    GStage.removeActor(GLayer.top, rushOver);
                    GStage.removeActor(GLayer.top,rushOverBar);
                    overActor.clear();
                    GStage.removeActor(GLayer.top,overActor);
                    setRankStatus(4);
                    deathFly = 4;
                }
            }
        });
    }

    private Action runItemOverAction2(final Actor overActor) {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                relayOverBarLenght -= 0.55f;
                relayOverBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(),
                        mapObjectsAtlas.findRegion("092").getRegionY()-relayOverBar.getHeight(),
                        relayOverBarLenght,
                        relayOverBar.getHeight());
                // Relay timeout mirrors death-fly: status 4, with roleRelay set to 4.
                if(relayOverBarLenght <= 0){
                    setPause(false);
                    relayOver.clear();
                    relayOver.remove();
                    relayOverBar.clear();
                    relayOverBar.remove();
                    GStage.removeActor(GLayer.top, relayOver);
                    GStage.removeActor(GLayer.top, relayOverBar);
                    overActor.clear();
                    GStage.removeActor(GLayer.top,overActor);
                    setRankStatus(4);
                    roleRelay = 4;
                }
            }
        });
    }

    private  void runItemRushTime() {
        if(itemTime_rush > 0){
            itemTime_rush -= delta;
            // Clamped so the timer never goes below 0 and the end check below fires exactly once.
            itemTime_rush = Math.max(itemTime_rush,0);

            // A wished rush stops once the total distance reaches rushDistance. Its timer is cut
            // to 0.5 s so the normal end logic runs shortly after, and the flag is one-shot.
            if (isWishRush){
                if (distance + lastJourney >= rushDistance){
                    itemTime_rush = 0.5f;
                    isWishRush = false;
                }
            }

            // Task type 6 is checked on every rushing frame, only in modelType 1.
            if (MyMainMenu.modelType == 1){
                if (task.getType() == 6){
                    judgeTask(task);
                }
            }

            // End of rush: restore speed, clear the screen, then replace any space effect so only
            // one exists.
            if (itemTime_rush <= 0){
                setScorllSpeed(tempRankScorllSpeed, false, false);
                clearScreen(true, false);
                GSound.playSound("r_screen_clear.ogg");
                if (space != null){
                    space.free();
                    space = null;
                }
                // While big, the effect spawns at the role's area top; otherwise it spawns at the
                // vertical centre. In both cases it is horizontally centred (x + w/2).
                if (itemTime_big > 0 ){
                    space =particle_space.create(role.getArea()[0] + role.getArea()[2]/2,
                            role.getArea()[1], group_particle1_Role);
                }else {
                    space =particle_space.create(role.getArea()[0] + role.getArea()[2]/2,
                            role.getArea()[1] + role.getArea()[3]/2, group_particle1_Role);
                }
                role.flyEnd();
                if (rush != null){
                    rush.free();
                    rush = null;
                }
                // Items eaten during the rush stop counting as rush pickups.
                isRushEatBig = false;
                isRushEatChangeGold = false;
                isRushEatMagnet = false;
            }
        }
    }

    /**
     * Order matters. If the rush ends this frame, runItemRushTime resets the isRushEat flags
     * before the big, magnet and change-gold timers run.
     */
    private  void runItemTime( ) {
        runInvincibleTime();
        runItemRushTime();
        runItemBigTime();
        runItemMagnetTime();
        runItemChangeGoldTime();
        runItemEscalatorTime();
        runRoleTimeBig();
        runRoleTimeClear();
    }

    private void runItem_big() {
        // Scale is not restored while invincible, even if the big timer has run out.
        if(invincibleTime>0){
            return ;
        }

        if(itemTime_big <= 0){
            role.setScale(1.f);
            if (big != null){
                big.free();
                big = null;
            }
        }
    }

    private void runItem_changeGold() {
        // Coins convert while any source is active. If none is active, or the role is dead with no
        // other source, the timer is zeroed.
        if(isChangeGold || MyData.gameData.isChangeGold() || (itemTime_changeGold > 0 && !MyRoleSprite.getDead()) ){
                SnapshotArray g2 = rankMap.getGroup(1).getChildren();
                MyPoolSprite mp2;
                float x,y,w,h;

                for (int i = 0; i < g2.size; i++) {
                    mp2 = (MyPoolSprite) g2.get(i);
                    switch (mp2.getFlag()) {
                        case 2:
                            x = mp2.getX() + rankMap.getX() + mp2.getArea(0);
                            // Skips objects whose screen x (map offset included) is past 948.
                            if(x>948){
                                continue;
                            }
                            y = mp2.getY() + mp2.getArea(1);
                            w = mp2.getArea(2);
                            h = mp2.getArea(3);
                            // Conversion zone starts 200 left of the role, is 600 wide and spans
                            // the full 480 height.
                            if (GTools.hit(role.getX()-200, 0, 600, 480, x, y, w, h)) {
                                if (mp2 != null){
                                    // gold1 becomes gold2 (score 6); any other coin becomes gold1
                                    // (score 3). Coins already at score 6 or more are left as they
                                    // are.
                                    if (mp2.getScore() < 6 && !mp2.isChange()){
                                        if (mp2.getName().equals("gold1")){
                                            mp2.changeAnimation("mapObjects", "gold2");
                                            mp2.setScore(6);
                                            // Conversion particles are skipped in fluency mode.
                                            if(!MyData.gameData.isFluency()){
                                                particle_dianshiCJ.create(mp2.getX() + mp2.getWidth()/2, mp2.getY() + mp2.getHeight()/2, group_move);
                                            }
                                        }else {
                                            mp2.changeAnimation("mapObjects", "gold1");
                                            mp2.setScore(3);
                                            if(!MyData.gameData.isFluency()){
                                                particle_dianshiCJ.create(mp2.getX() + mp2.getWidth()/2, mp2.getY() + mp2.getHeight()/2, group_move);
                                            }
                                        }
                                    }
                                    // Marked even when not converted, so each coin is considered
                                    // only once.
                                    mp2.setChange(true);
                                }
                            }
                            break;
                    }
                }

        }else{
            itemTime_changeGold = 0f;
        }
    }

    private void runItem_escalator() {
        // A dead role also ends the escalator effect.
        if(itemTime_escalator <=0 || MyRoleSprite.getDead()){
            itemTime_escalator = 0 ;
            return ;
        }

        SnapshotArray g5 = rankMap.getGroup(2).getChildren();
        MyPoolImage mp5;
        float x,y,w,h;
        for (int i = 0; i < g5.size; i++) {
            mp5 = (MyPoolImage) g5.get(i);
            x = mp5.getX() + rankMap.getX();
            x +=  mp5.getArea(0);
            if(x>948){
                continue;
            }
            y = mp5.getY();
            y +=  mp5.getArea(1);
            w = mp5.getArea(2);
            h = mp5.getArea(3);
            switch (mp5.getFlag()){
                case 8:
                    // Flag 8 objects fully in the 948×480 view move to group 0. The group is
                    // re-sorted by ascending x after each move.
                    if (GTools.hit(0, 0, 948, 480, x, y, w, h)) {
                        rankMap.getGroup(0).addActor(mp5);
                        GStage.sort(rankMap.getGroup(0), new Comparator<Actor>() {
                            @Override
                            public int compare(Actor o1, Actor o2) {
                                if(o1.getX() < o2.getX()){
                                    return -1;
                                }else if(o1.getX() > o2.getX()){
                                    return 1;
                                }else{
                                    return 0;
                                }
                            }
                        });
                    }
                    break;
            }
        }

    }

    private void runItem_magnet() {
        if( itemTime_magnet <=0
                || MyRoleSprite.getDead()
                ){
            itemTime_magnet = 0;
            return ;
        }

        SnapshotArray g2 = rankMap.getGroup(1).getChildren();
        MyPoolSprite mp2;
        float x,y,w,h;
        float left;
        for (int i = 0; i < g2.size; i++) {
            mp2 = (MyPoolSprite) g2.get(i);
            x = mp2.getX() + rankMap.getX() + mp2.getArea(0);
            if(x>948){
                continue;
            }
            y = mp2.getY() + mp2.getArea(1);
            w = mp2.getArea(2);
            h = mp2.getArea(3);
            // Magnet window starts 220 left of the role and spans the full height.
            left = role.getX()-220;
            switch (mp2.getFlag()){
                case 2:
                case 10:
                    // Flags 2 and 10 are pulled from a 540-wide window. Absorb is added only when
                    // no action runs, so it never stacks.
                    if(GTools.hit(left,0,540,480,x,y,w,h)){
                        if( mp2.getActions().size == 0){
                            mp2.addAction(MyTrackAction.absorb(role,900,true));
                        }
                    }
                    break;
                case 9:
                case 11:
                    // Flags 9 and 11 use a wider 720 window. If the object can be eaten, its
                    // current actions are dropped so absorb takes over.
                    if(GTools.hit(left,0,720,480,x,y,w,h)){
                        if( mp2.isCanEat()){
                            mp2.clearActions();
                        }
                        if( mp2.getActions().size == 0){
                            mp2.addAction(MyTrackAction.absorb(role, 900, true));
                        }
                    }
                    break;
            }
        }

    }

}
