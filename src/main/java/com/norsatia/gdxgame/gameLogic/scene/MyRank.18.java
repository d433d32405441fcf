package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;

public class MyRank extends GScreen{

    private TextureAtlas plotBattlefieldAtlas;

    private Group plotBattlefieldGroup;

	    //初始化星级（在ui层进行星级的表示）
    	int[]starNums;
	/**
	 * Plays the star-rating reveal for num stars (1 to 3); any other num adds nothing. sec is a
	 * base delay added to every star, the stars go into plotBattlefieldGroup, and their particle
	 * bursts go into group. starNums must be set before num 1 or 2, since only those cases read
	 * it.
	 */
	private void initStarNum(int num, float sec, final Group group){
        // One particle system is made per call and shared by every star callback below.
        GParticleSystem UI_dexing= new GParticleSystem("UI_dexing.p", "particle.pack",5,20);
        MyImage star1, star2, star3;
        switch (num) {
        case 1:
            // addTime ends up as the index of the last positive entry in starNums, in seconds. For
            // example, {0, 0, 5} gives 2.0; with no positive entry it stays 0.
            float addTime = 0.0f;
            //第一颗星级
            for (int i = 0; i < starNums.length; i++) {
                if (starNums[i] > 0) {
                    addTime = i * 1.0f;
                }
            }
            star1 = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4);
            // Centre the origin so the scale and the two full turns spin around the star's middle,
            // not its corner.
            star1.setOrigin(star1.getWidth()/2, star1.getHeight()/2);
            star1.setVisible(false);
            // Starts hidden at 3x size and shrinks to 1x over 0.5s once the delay runs out.
            star1.setScale(3f);
            ParallelAction starAction1 = Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2Out),
                    Actions.rotateBy(720f, 0.5f, Interpolation.pow3Out));
            star1.addAction(Actions.sequence(
                    Actions.sequence(Actions.delay(addTime + sec),Actions.visible(true),starAction1),
                    GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float dt, Actor actor) {
                            // The burst, shake and sound fire only after the scale and spin
                            // finish. The burst point is offset a little from the star's own
                            // position.
                            UI_dexing.create(357, 255, group);
                            MyRank.toShakeScreen(3, 4);
                            GSound.playSound("star1.ogg");
                            return true;
                        }
                    })
            ));
            plotBattlefieldGroup.addActor(star1);
            break;
        case 2:
            // Each positive entry in starNums takes the next slot, delayed by half its index. For
            // example, {3, 0, 1} gives {0, 1.0}. starNums may hold at most two positive entries,
            // or st overflows. With fewer than two, the unused slot stays 0 and that star shows
            // after sec alone.
            float[] st = new float[2];
            int index = 0;
            for (int i = 0; i < starNums.length; i++) {
                if (starNums[i] > 0) {
                    st[index] = i * 0.5f;
                    index ++;
                }
            }
            star1 = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4);
            star2 = new MyImage(plotBattlefieldAtlas.findRegion("21"), 434, 231, 4);

            star1.setOrigin(star1.getWidth()/2, star1.getHeight()/2);
            star1.setVisible(false);
            star1.setScale(3f);
            ParallelAction starAction1b = Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2Out),
                    Actions.rotateBy(720f, 0.5f, Interpolation.pow3Out));
            star1.addAction(Actions.sequence(
                            Actions.sequence(Actions.delay(st[0] + sec), Actions.visible(true), starAction1b),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float dt, Actor actor) {
                                    UI_dexing.create(357, 255, group);
                                    GSound.playSound("star1.ogg");
                                    MyRank.toShakeScreen(3, 4);
                                    return true;
                                }
                            })
                    )
            );

            // 2
            star2.setOrigin(star2.getWidth()/2, star2.getHeight()/2);
            star2.setVisible(false);
            star2.setScale(3f);
            ParallelAction starAction2 = Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2Out),
                    Actions.rotateBy(720.0f, 0.5f, Interpolation.pow3Out));
            star2.addAction(Actions.sequence(
                            Actions.sequence(Actions.delay(st[1] + sec), Actions.visible(true), starAction2),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float dt, Actor actor) {
                                    UI_dexing.create(432, 240, group);
                                    GSound.playSound("star2.ogg");
                                    // The second shake argument grows with each star: 4, 7, then
                                    // 10.
                                    MyRank.toShakeScreen(3, 7);
                                    return true;
                                }
                            })
                    )
            );
            plotBattlefieldGroup.addActor(star1);
            plotBattlefieldGroup.addActor(star2);
            break;
        case 3:
            // Three stars ignore starNums and appear at fixed 0, 0.5 and 1.0 second offsets after
            // sec.
            star1 = new MyImage(plotBattlefieldAtlas.findRegion("20"), 356, 242, 4);
            star2 = new MyImage(plotBattlefieldAtlas.findRegion("21"), 434, 231, 4);
            star3 = new MyImage(plotBattlefieldAtlas.findRegion("22"), 514, 242, 4);

            // 1
            star1.setOrigin(star1.getWidth()/2, star1.getHeight()/2);
            star1.setVisible(false);
            star1.setScale(3f);
            ParallelAction starAction1c = Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2Out),
                    Actions.rotateBy(720f, 0.5f, Interpolation.pow3Out));
            star1.addAction(Actions.sequence(
                            Actions.sequence(Actions.delay(0f + sec), Actions.visible(true), starAction1c),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float dt, Actor actor) {
                                    UI_dexing.create(357, 255, group);
                                    GSound.playSound("star1.ogg");
                                    MyRank.toShakeScreen(3, 4);
                                    return true;
                                }
                            })
                    )
            );

            // 2
            star2.setOrigin(star2.getWidth()/2, star2.getHeight()/2);
            star2.setVisible(false);
            star2.setScale(3f);
            ParallelAction starAction2c = Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2Out),
                    Actions.rotateBy(720.0f, 0.5f, Interpolation.pow3Out));
            star2.addAction(Actions.sequence(
                            Actions.sequence(Actions.delay(0.5f + sec), Actions.visible(true), starAction2c),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float dt, Actor actor) {
                                    UI_dexing.create(432, 240, group);
                                    GSound.playSound("star2.ogg");
                                    MyRank.toShakeScreen(3, 7);
                                    return true;
                                }
                            })
                    )
            );

            // 3
            star3.setOrigin(star3.getWidth()/2, star3.getHeight()/2);
            star3.setVisible(false);
            star3.setScale(3f);
            ParallelAction starAction3c = Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2Out),
                    Actions.rotateBy(720.0f, 0.5f, Interpolation.pow3Out));
            star3.addAction(Actions.sequence(
                            Actions.sequence(Actions.delay(1f + sec), Actions.visible(true), starAction3c),
                            GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                                @Override
                                public boolean run(float dt, Actor actor) {
                                    UI_dexing.create(505, 255, group);
                                    GSound.playSound("star3.ogg");
                                    MyRank.toShakeScreen(3, 10);
                                    return true;
                                }
                            })
                    )
            );
            plotBattlefieldGroup.addActor(star1);
            plotBattlefieldGroup.addActor(star2);
            plotBattlefieldGroup.addActor(star3);
            break;
        }
    }

	private int tempWishRoleId;
    private int tempWishRoleLev;
    private boolean isChangeRole = false;
	/**
	 * Applies a trial role when the main menu has requested one. It remembers the current
	 * selection in the temp fields, then forces the trial role and a fixed level for it. A
	 * tryRoleID outside 1 to 4 only clears the flag and changes nothing.
	 */
	private void initTryChaseHongBaoRole(){
        if (MyMainMenu.isChaseHongbaoTry) {
            // Clear the request first so the trial is applied only once per request.
            MyMainMenu.isChaseHongbaoTry = false;
            switch (MyMainMenu.tryRoleID) {
                case 1:
                    tempWishRoleId = MyData.gameData.getRoleSelectId();
                    // The level saved is the trial role's own slot, not the previously selected
                    // role's level. It is the value that slot held before being overwritten.
                    tempWishRoleLev = MyData.gameData.getRoleLev_1();
                    MyData.gameData.setRoleSelectId(1);
                    MyData.gameData.setRoleLev_1(35);
                    // Marks that tempWishRoleId and tempWishRoleLev hold values taken before the
                    // override.
                    isChangeRole = true;
                    break;
                case 2:
                    tempWishRoleId = MyData.gameData.getRoleSelectId();
                    tempWishRoleLev = MyData.gameData.getRoleLev_2();
                    MyData.gameData.setRoleSelectId(2);
                    MyData.gameData.setRoleLev_2(50);
                    isChangeRole = true;
                    break;

                case 3:
                    tempWishRoleId = MyData.gameData.getRoleSelectId();
                    tempWishRoleLev = MyData.gameData.getRoleLev_3();
                    MyData.gameData.setRoleSelectId(3);
                    MyData.gameData.setRoleLev_3(60);
                    isChangeRole = true;
                    break;
                case 4:
                    tempWishRoleId = MyData.gameData.getRoleSelectId();
                    tempWishRoleLev = MyData.gameData.getRoleLev_4();
                    MyData.gameData.setRoleSelectId(4);
                    MyData.gameData.setRoleLev_4(80);
                    isChangeRole = true;
                    break;
            }
        }
    }
}
