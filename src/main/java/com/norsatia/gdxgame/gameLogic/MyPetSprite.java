/*
 * Drives an animated companion sprite that runs beside the player in a scrolling level, in one of
 * four roles picked by constructor: a pet, a stage boss, an endless-mode boss or a chest. Every
 * role except the constructor with withAi false queues a forever-repeating check() action. Each
 * frame it collects coins and items (pets only), runs the land or fly movement AI chosen by
 * aiType, and pulls the sprite toward a fixed focus x. Movement is built from scene2d actions
 * whose first step switches the animation, so the current animation name (getName()) doubles as
 * the land AI's state: move, jump_up or jump_down. Boss roles add timed action loops that drop
 * pickups and launch skill sprites into the level groups held by MyRank.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.animation.GSimpleAnimation;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GShapeTools;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.scene.MyMainMenu;
import com.norsatia.gdxgame.gameLogic.scene.MyRank;
import com.norsatia.gdxgame.gameLogic.scene.MySwitch;

public class MyPetSprite extends GSimpleAnimation {
	/**
	 * Screen x the sprite is pulled toward each frame: 720 for either boss role, 535 for a pet
	 * (see checkScreen).
	 */
	public static final float BOSSFOUCE_X = 720;
	public static final float PETFOUCE_X = 535;
	/**
	 * Vertical offset computed when a boss launches its skill; it is static, so all instances
	 * write one shared value.
	 */
	public static float lenghtMoveY;

	private boolean isRankBoss = false;
	private boolean isBaoXiang = false;

	public MyImage shadow;

	public static final String ST_MOVE = "move";
	public static final String ST_JUMP_UP = "jump_up";
	public static final String ST_JUMP_DOWN = "jump_down";

	/**
	 * Set to true by cl when the current animation finishes, and reset to false by every real
	 * animation change.
	 */
	private boolean animationComplete; // 动画是否完成
	/**
	 * Completion listener that changeAnimation re-attaches after each switch.
	 */
	GAnimationManager.GAnimationCompleteListener cl = new GAnimationManager.GAnimationCompleteListener() {
		@Override
		public void complete(Actor actor) {
			animationComplete = true;
		}
	};
	/** 宠物AI运动类型 0 常规 1 飞行 */
	private static final int AI_LAND = 0;
	/**
	 * aiType takes one of these; check() runs runAI_land for AI_LAND and runAI_fly for AI_FLY, and
	 * the fly AI also skips the shadow.
	 */
	private static final int AI_FLY = 1;

	/** 判断飞行状态 */
	boolean isFly = false;
	/**
	 * While true, act calls stopAnimation(0) every frame before the actions run.
	 */
	private boolean pause;

	/**
	 * Kept so addMoveToFocusAction can tell whether a move action is still attached and avoid
	 * stacking a second one.
	 */
	private Action moveToFocusAction;

	/** 宠物运动区域 */
	private float[] area;

	/**
	 * Pet constructor; the movement type comes from the pet data entry for the currently selected
	 * pet id. With withAi false it gets no shadow and no per-frame check, so it only plays its
	 * animation.
	 */
	public MyPetSprite(String animationPack, String animationName,
			byte playMode, boolean withAi) {
		super(animationPack, animationName, playMode, false);
		setPause(false);
		if (withAi) {
			initShadow();
			aiType = MyData.petData.get(MyData.gameData.getPetSelectId())
					.getCanFly();
			// RepeatAction restarts the instant run action every frame, so check() runs once per
			// act call for the sprite's whole life.
			addAction(Actions.repeat(RepeatAction.FOREVER, check()));
		}
	}

	/** 无尽模式BOSS */
	private boolean isBossEndLess;
	/** BOSS放技能特效 */
	private GParticleSprite bossFangJiNeng;
	/** BOSS技能特效 */
	private GParticleSprite bossKill;
	/** BOSS ID */
	private int bossId;
	/** BOSS 发射粒子特效 */
	private GParticleSystem bossKillParticle;
	/** BOSS 技能物体名 */
	private String bossKillName;
	/** BOSS血量 */
	private int bossHP, bossMaxHP;

	/** 关卡BOSS */
	public MyPetSprite(String animationPack, String animationName,
			byte playMode, int bossId) {
		super(animationPack, animationName, playMode, false);
		setPause(false);
		initShadow();
		aiType = MyData.petData.get(bossId).getCanFly();
		addAction(Actions.repeat(RepeatAction.FOREVER, check()));
		this.bossId = bossId;
		// bossAttack reads bossId, so the id must be stored first.
		bossAttack();
		isRankBoss = true;
		// Starting and maximum HP per boss id; an id not listed leaves both at 0.
		switch (bossId) {
		case 0:
			bossHP = 105;
			bossMaxHP = 105;
			break;
		case 1:
			bossHP = 115;
			bossMaxHP = 115;
			break;
		case 2:
			bossHP = 80;
			bossMaxHP = 80;
			break;
		case 3:
			bossHP = 100;
			bossMaxHP = 100;
			break;
		case 4:
			bossHP = 70;
			bossMaxHP = 70;
			break;
		case 5:
			bossHP = 85;
			bossMaxHP = 85;
			break;
		case 6:
			bossHP = 50;
			bossMaxHP = 50;
			break;
		case 9:
			bossHP = 95;
			bossMaxHP = 95;
			break;
		case 93:
			bossHP = 125;
			bossMaxHP = 125;
			break;
		case 99:
			bossHP = 145;
			bossMaxHP = 145;
			break;
		case 105:
			bossHP = 135;
			bossMaxHP = 135;
			break;
		case 111:
			bossHP = 150;
			bossMaxHP = 150;
			break;
		}
	}

	/** 动物宝箱 */
	public MyPetSprite(String animationPack, String animationName,
			byte playMode) {
		// Chest constructor: always uses land AI. Both hitObject_right and checkScreen return at
		// once for it, so it never collects pickups and is never pulled to the focus x.
		super(animationPack, animationName, playMode, false);
		setPause(false);
		initShadow();
		aiType = AI_LAND;
		addAction(Actions.repeat(RepeatAction.FOREVER, check()));
		isBaoXiang = true;
	}

	/**
	 * Endless-mode boss: no fixed HP or attack setup, only the repeating item drop loop from
	 * bossItem.
	 */
	public MyPetSprite(boolean isBossEndLess, String animationPack,
			String animationName, byte playMode, int bossId) {
		super(animationPack, animationName, playMode, false);
		setPause(false);
		initShadow();
		aiType = MyData.petData.get(bossId).getCanFly();
		addAction(Actions.repeat(RepeatAction.FOREVER, check()));
		this.isBossEndLess = isBossEndLess;
		bossItem(bossId);
	}

	/** BOSS掉落道具 */
	private void bossItem(int bossId) {
		// Forever loop: wait, then maybe drop one pickup in front of the boss. The inner action
		// returns true every time, so each pass of the sequence finishes at once.
		addAction(Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(MyDelayAction.delay(3f, 3f, 6f),
						GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								// No drops once the boss has been killed.
								if (MyRank.isBossBeKill) {
									return true;
								}
								// About a 20% chance to skip this drop, since only values above
								// 0.8 return early.
								double b = Math.random();
								if (b > 0.8) {
									return true;
								}
								// 60% chance of item8, else item9.
								String item = Math.random() < 0.6 ? "item" + 8 : "item"
										+ (9);
								// Pickup particle is created first so it can be handed to the pool
								// sprite, then moved to the sprite's centre.
								GParticleSprite coin9_getItem = MyRank.bossItem
										.create(0, 0,
												MyRank.group_particle1_stop);
								MyPoolSprite coin = MyPoolSprite.getInstance(
										"mapObjects", item, getX() + 150
												+ MyRank.runOverX,
										GTools.getRandom(100, 330), null, 16,
										coin9_getItem);
								// The pickup's x is local to the map group, so the map's own x is
								// added to place the particle in screen terms.
								coin9_getItem.setPosition(
										coin.getX() + coin.getWidth() / 2
												+ MyRank.rankMap.getX(),
										coin.getY() + coin.getHeight() / 2);
								coin.setCanEat(true);
								// Two parallel loops. A zero-length moveBy runs once per frame,
								// shifting x by the scroll speed read at creation minus 1.5. The
								// bob goes -50, +50, +50, -50 over 4 × 0.23 = 0.92 s, so it
								// returns to its start each cycle.
								coin.addAction(Actions.parallel(Actions.repeat(
										RepeatAction.FOREVER, Actions.moveBy(
												MyRank.curScorllSpeed - 1.5f,
												0, 0)), Actions.repeat(
										RepeatAction.FOREVER, Actions.sequence(
												Actions.moveBy(0, -50, 0.23f,
														Interpolation.sineOut),
												Actions.moveBy(0, +50, 0.23f,
														Interpolation.sineIn),
												Actions.moveBy(0, +50, 0.23f,
														Interpolation.sineOut),
												Actions.moveBy(0, -50, 0.23f,
														Interpolation.sineIn)))));
								// Group 1 of the map is the one hitObject_right scans, so the
								// dropped pickup can be collected.
								MyRank.rankMap.getGroup(1).addActor(coin);
								return true;
							}
						})

				)));
	}

	/** BOSS攻击 */
	private void bossAttack() {
		// Picks the skill particle and the skill object name per boss id; ids not listed leave
		// both null.
		switch (bossId) {
		case 0:
			bossKillParticle = MyRank.bossskill033;
			bossKillName = "bossskill03";
			break;
		case 1:
			bossKillParticle = MyRank.bossskill088;
			bossKillName = "bossskill08";
			break;
		case 2:
			bossKillParticle = MyRank.bossskill077;
			bossKillName = "bossskill07";
			break;
		case 3:
			bossKillParticle = MyRank.bossskill055;
			bossKillName = "bossskill05";
			break;
		case 4:
			bossKillParticle = MyRank.bossskill066;
			bossKillName = "bossskill06";
			break;
		case 5:
			bossKillParticle = MyRank.bossskill022;
			bossKillName = "bossskill02";
			break;
		case 6:
			bossKillParticle = MyRank.bossskill044;
			bossKillName = "bossskill04";
			break;
		case 9:
			bossKillParticle = MyRank.bossskill011;
			bossKillName = "bossskill01";
			break;
		case 93:
			bossKillParticle = MyRank.bossskill066;
			bossKillName = "bossskill09";
			break;
		case 99:
			bossKillParticle = MyRank.bossskill044;
			bossKillName = "bossskill11";
			break;
		case 105:
			bossKillParticle = MyRank.bossskill022;
			bossKillName = "bossskill10";
			break;
		case 111:
			bossKillParticle = MyRank.bossskill011;
			bossKillName = "bossskill12";
			break;
		}
		// Forever loop: delay, drop a pickup, delay, show the casting effect, wait 0.5 s, then
		// launch the skill.
		addAction(Actions
				.repeat(RepeatAction.FOREVER, Actions.sequence(
						MyDelayAction.delay(3, 0.5f, 2), GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										if (MyRank.isBossBeKill) {
											return true;
										}
										// 掉落道具，在x轴上位于BOSS前方，Y轴为100~330间随机
										double b = Math.random();
										if (b > 1) {
											return true;
										}
										// Same drop as in bossItem: 60% item8 else item9, placed
										// 150 in front of the boss at a random y from 100 to 330.
										String item = Math.random() < 0.6 ? "item" + 8
												: "item" + (9);
										GParticleSprite coin9_getItem = MyRank.bossItem
												.create(0, 0,
														MyRank.group_particle1_stop);
										MyPoolSprite coin = MyPoolSprite
												.getInstance("mapObjects",
														item,
														getX()
																+ 150
																+ MyRank.runOverX,
														GTools.getRandom(100,
																330), null,
														16, coin9_getItem);
										coin9_getItem.setPosition(
												coin.getX() + coin.getWidth()
														/ 2
														+ MyRank.rankMap.getX(),
												coin.getY() + coin.getHeight()
														/ 2);
										coin.setCanEat(true);
										coin.addAction(Actions
												.parallel(
														Actions.repeat(
																RepeatAction.FOREVER,
																Actions.moveBy(
																		MyRank.curScorllSpeed - 1.5f,
																		0, 0)),
														Actions.repeat(
																RepeatAction.FOREVER,
																Actions.sequence(
																		Actions.moveBy(
																				0,
																				-50,
																				0.23f,
																				Interpolation.sineOut),
																		Actions.moveBy(
																				0,
																				+50,
																				0.23f,
																				Interpolation.sineIn),
																		Actions.moveBy(
																				0,
																				+50,
																				0.23f,
																				Interpolation.sineOut),
																		Actions.moveBy(
																				0,
																				-50,
																				0.23f,
																				Interpolation.sineIn)))));
										MyRank.rankMap.getGroup(1).addActor(
												coin);
										return true;
									}
								}),

						MyDelayAction.delay(3.0f, 2.0f, 3.0f),
						// 放技能特效
						GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								// Only one casting effect exists at a time; the old one is freed
								// before a new one is made. act keeps it at the boss's x and y
								// minus height.
								if (bossFangJiNeng != null) {
									bossFangJiNeng.free();
									bossFangJiNeng = null;
								}
								bossFangJiNeng = MyRank.bossfangjineng.create(
										getX(),
										getY() - getHeight(),
										MyRank.group_particle1_stop);
								return true;
							}
						}),
						Actions.delay(0.5f),
						// 发射技能
						GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								// After the kill check, lenghtMoveY is set. For example, a random
								// value of 3 with a boss at y 300 and height 100 gives 3 × 16 +
								// 140 − 300 + 100 = −12.
								if (MyRank.isBossBeKill) {
									return true;
								}
								// 创建特效并计算Y轴
								lenghtMoveY = GTools.getRandom(1, 10) * 16
										+ 140 - getY() + getHeight();
								if (bossKill != null){
									bossKill.free();
								}
								// The previous skill particle is freed before a new one is made,
								// so the boss drives at most one at a time.
								bossKill = bossKillParticle.create(getX(),
										getY(), MyRank.group_particle1_stop);
								// The skill object is a pool sprite with flag 15 that carries the
								// particle, created at the boss's x and 50 below y minus height.
								MyPoolSprite coin = MyPoolSprite.getInstance(
										"mapObjects", bossKillName, getX(),
										getY() - getHeight() - 50, null, 15,
										bossKill);
								bossKill.setPosition(
										coin.getX() + coin.getWidth() / 2
												+ MyRank.rankMap.getX(),
										coin.getY() + coin.getHeight() / 2);
								// Added to the UI group rather than the map groups, so it is not
								// scrolled with the map.
								MyRank.group_UI.addActor(coin);
								return true;
							}

						}))));
	}

	/**
	 * At most one of each is kept; removeJumpAction drops both before either is replaced.
	 */
	private Action jumpAction;
	private Action downAction;

	/**
	 * The jump changes y by −180 in 0.5 s and the fall by +480 in 0.54 s. This matches runAI_land,
	 * which lands a falling sprite once its y passes the tile's y.
	 */
	static final float JUMPUP_TIME = 0.5f;
	static final int JUMPUP_HEIGHT = -180;
	static final float JUMPDOWN_TIME = 0.54f;
	static final int JUMPDOWN_HEIGHT = 480;

	/** 宠物AI运动类型 */
	private int aiType;

	/**
	 * Switches to the jump_down animation, then moves y by +480. The land AI calls toMove to cut
	 * this short when it lands.
	 */
	private void addDownAction() {
		removeJumpAction();
		downAction = Actions.sequence(changeAnimationAction(ST_JUMP_DOWN,
				(byte) 0, false), Actions.moveBy(0, JUMPDOWN_HEIGHT,
				JUMPDOWN_TIME, Interpolation.sineIn));
		addAction(downAction);
	}

	/**
	 * Switches to jump_up, then moves y by h over time; any jump or fall already running is
	 * removed first.
	 */
	private void addJumpAction(float h, float time) {
		removeJumpAction();
		jumpAction = Actions.sequence(changeAnimationAction(ST_JUMP_UP,
				(byte) 0, false), Actions.moveBy(0, h, time,
				Interpolation.sineOut));
		addAction(jumpAction);
	}

	/**
	 * 向焦点位置移动action<br>
	 * 取关卡滚动速度和8中的最小值进行移动
	 */
	private void addMoveToFocusAction() {
		// Returns while the previous move action is still attached to an actor, so calling this
		// every frame adds it only once.
		if (moveToFocusAction != null && moveToFocusAction.getActor() != null) {
			return;
		}
		// Switches to the move animation with play mode 2, then moves x by min(scroll speed, 8)
		// every frame. For example, a speed of 5 gives 5 per frame and a speed of 12 gives 8.
		moveToFocusAction = Actions.sequence(changeAnimationAction(ST_MOVE,
				(byte) 2, false), Actions.repeat(RepeatAction.FOREVER,
				Actions.moveBy(
						Math.min(
								MyRank.curScorllSpeed, 8), 0, 0)));
		addAction(moveToFocusAction);
	}

	/**
	 * Wraps an animation switch in an action so it runs in order with the moves that follow in the
	 * same sequence. The actor must be a MyPetSprite.
	 */
	private Action changeAnimationAction(final String animatoinName,
			final byte playMode, final boolean isFastMode) {
		return GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyPetSprite myAnimation = ((MyPetSprite) actor);
				myAnimation.changeAnimation(myAnimation.getAnimationPack(),
						animatoinName, playMode, isFastMode);
				return true;
			}
		});
	}

	/**
	 * Per-frame logic in this order: pickup collision against map group 1 using the map's x
	 * offset, then the movement AI, then the focus pull.
	 */
	private Action check() {
		return Actions.run(new Runnable() {
			@Override
			public void run() {
				float deltaX = MyRank.rankMap.getX();
				//碰撞检测
				hitObject_right(MyRank.rankMap.getGroup(1), deltaX);
				switch (aiType) {
				case AI_LAND:
					runAI_land();
					break;
				case AI_FLY:
					runAI_fly();
					break;
				}
				checkScreen();
			}
		});
	}

	private void removeJumpAction() {
		removeAction(downAction);
		removeAction(jumpAction);
	}

	private void removeMoveToFocusAction() {
		removeAction(moveToFocusAction);
	}

	/** 检测位置，动画切换 */
	private void checkScreen() {
		// Once the level is over, or for a chest, the sprite is no longer pulled toward the focus
		// x.
		if ((MyRank.isRankOver) || isBaoXiang) {
			return;
		}
		// Left of the focus x the move action pushes it right. Past it, the sprite is clamped back
		// and the move action removed; at exactly the focus x neither branch runs.
		float focusX = (isRankBoss||isBossEndLess) ? BOSSFOUCE_X : PETFOUCE_X;
		if (getX() < focusX) {
			addMoveToFocusAction();
		}
		if (getX() > focusX) {
			setX(focusX);
			removeMoveToFocusAction();
		}
	}

	/** 宠物碰撞检测，拾取金币和道具 */
	private void hitObject_right(GGroupEx block, float deltaX) {
		// Only the plain pet collects; both boss roles and the chest return here.
		if (isBossEndLess) {
			return;
		}
		if (isBaoXiang) {
			return;
		}
		if (isRankBoss) {
			return;
		}
		if (block == null || MyRoleSprite.getDead()) {
			return;
		}
		// Hitbox is the area offsets added to the sprite's position, trimmed by 2 at the bottom
		// and 2 at the top (y + 2, height − 4).
		float roleX = getX() + getArea(0);
		float roleY = getY() + getArea(1) + 2;
		float roleW = getArea(2);
		float roleH = getArea(3) - 4;

		SnapshotArray<Actor> acts = block.getChildren();
		for (int i = 0; i < acts.size; i++) {
			// Only children whose class is exactly MyPoolSprite are tested; subclasses are
			// skipped.
			if (acts.get(i).getClass() == MyPoolSprite.class) {
				MyPoolSprite thisTile = (MyPoolSprite) acts.get(i);
				switch (thisTile.getFlag()) {
				case 9:// 金币
					if (GTools.hit(roleX, roleY, roleW, roleH, thisTile.getX()
							+ deltaX + thisTile.getArea(0),
							thisTile.getY() + thisTile.getArea(1),
							thisTile.getArea(2), thisTile.getArea(3))
							&& thisTile.isCanEat()) {
						// Coin disappearance particle goes at the coin's screen x plus runOverX;
						// it is skipped in fluency mode.
						float x = thisTile.getX() + deltaX + MyRank.runOverX;
						float y = thisTile.getY();
						if (!MyData.gameData.isFluency()) {
							MyRank.particle_coinDisappear.create(x, y,
									MyRank.group_move);
						}
						MyRoleSprite.addScoreNumber(thisTile, deltaX);
						// Mode 3 marks a coin pickup for task progress.
						judgeTask(3);
						MyRank.starCatcherNum++;
						thisTile.free();
						// Steps the index back after free() so the loop reads index i again.
						i--;
						// Power grows by one per coin only on map type 0.
						if (MyRank.mapType == 0) {
							MyRank.power++;
						}
					}
					break;
				case 11:// 道具
					// Unlike coins, items are also ignored once the level is over.
					if (GTools.hit(roleX, roleY, roleW, roleH, thisTile.getX()
							+ deltaX + thisTile.getArea(0),
							thisTile.getY() + thisTile.getArea(1),
							thisTile.getArea(2), thisTile.getArea(3))
							&& !MyRank.isRankOver && thisTile.isCanEat()) {
						// 吃道具任务判断
						judgeTask(9);
						// 界面道具提示添加
						MyRank.addItemTitle(1, thisTile);
						// 道具 冲锋光环，飞翔道具
						if (thisTile.getName().equals("flyitem1")) {
							// flyitem1 starts the same rush as flyitem2 but with index 0, and adds
							// 1.5 to the rush timer.
							MyRank.eatItem_rush(0);
							MyRank.itemTime_rush += 1.5f;
						}
						if (thisTile.getName().equals("flyitem2")) {
							MyRank.eatItem_rush(1);
						}
						// 磁铁
						if (thisTile.getName().equals("flyitem3")) {
							MyRank.eatItem_magnet();
						}
						// 自动扶梯
						if (thisTile.getName().equals("flyitem4")) {
							MyRank.eatItem_escalator();
						}
						// 护盾
						if (thisTile.getName().equals("flyitem5")) {
							MyRank.eatItem_shield();
						}
						// 变金币
						if (thisTile.getName().equals("flyitem6")) {
							MyRank.eatItem_changeGold();
						}
						// 增大
						if (thisTile.getName().equals("flyitem7")) {
							MyRank.eatItem_big(0,false);
						}
						// 吃道具粒子效果
						if (MyRank.eatItem != null) {
							// Only one item-eaten effect is kept; the previous one is freed before
							// the new one is centred on the player's hitbox.
							MyRank.eatItem.free();
						}
						MyRank.eatItem = MyRank.particle_eatItem.create(
								MyRank.role.getArea()[0]
										+ MyRank.role.getArea()[2] / 2,
								MyRank.role.getArea()[1]
										+ MyRank.role.getArea()[3] / 2,
								MyRank.group_particle1_Role);

						thisTile.free();
						i--;
					}
					break;
				}
			}
		}
	}

	/** 初始化宠物阴影并添加 */
	private void initShadow() {
		// Flying pets get no shadow; the shadow is otherwise placed in the sprite layer at the
		// pet's position.
		if (aiType == AI_FLY) {
			return;
		}
		TextureAtlas.AtlasRegion region = MyRank.mapObjectsAtlas.findRegion("068");
		shadow = new MyImage(region, this.getX(), getY(), 4, null, 0);
		shadow.setOrigin(shadow.getWidth() / 2, shadow.getHeight() / 2);
		GStage.addToLayer(GLayer.sprite, shadow);
	}

	/**
	 * mode 9 is an item pickup and mode 3 a coin pickup. Each also counts toward the main quest
	 * when that quest's type is 10 (items) or 22 (coins). Daily task progress is skipped when
	 * modelType is 2.
	 */
	private void judgeTask(int mode) {
		if (mode == 9
				&& MyData.MainQuestData
						.get(MyData.gameData.getMainQusetId())
						.getType() == 10) {
			// Main quest of type 10 counts item pickups.
			MyRank.questFinishNum++;
		}
		if (mode == 3
				&& MyData.MainQuestData
						.get(MyData.gameData.getMainQusetId())
						.getType() == 22) {
			MyRank.questFinishNum++;
		}
		// Main quest counting above still happens in this mode; only the task progress below is
		// skipped.
		if (MyMainMenu.modelType == 2) {
			return;
		}
		// 任务进度判断
		if (MyRank.task.getType() == mode) {
			MyRank.taskNum++;
			MyRank.taskNumber.setNum(MyRank.taskNum);
		}
	}

	/** 更新阴影位置 */
	private void run(MyMap rankMap) {
		// Called from act each frame while a map exists.
		runShadow(rankMap);
	}

	private void runAI_fly() {
		// Runs once: the first call queues a looping flight path and isFly blocks every later
		// call.
		if (isFly) {
			return;
		}
		isFly = true;
		// Pets fly to (485, 217) in 1 s, stage bosses to (670, 267), raised by isJinLiH when a
		// banner is shown.
		MoveToAction toPoint = Actions.moveTo(485, 217, 1.0f);
		MoveToAction toPoint2 = Actions.moveTo(
				670,
				MySwitch.isHaveBanner ? 267 + MySwitch.isJinLiH : 267
						,
				1.0f);
		// The bob cycle b1..b4 moves +50, −50, −50, +50 over 2 s and ends where it started. r2
		// reuses the same four actions starting from b3, so it dips first, and only one of the two
		// loops is ever added.
		MoveByAction b1 = Actions.moveBy(0, 50, 0.5f, Interpolation.sineOut);
		MoveByAction b2 = Actions.moveBy(0, -50, 0.5f, Interpolation.sineIn);
		MoveByAction b3 = Actions.moveBy(0, -50, 0.5f, Interpolation.sineOut);
		MoveByAction b4 = Actions.moveBy(0, 50, 0.5f, Interpolation.sineIn);
		RepeatAction r = Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(b1, b2, b3, b4));
		RepeatAction r2 = Actions.repeat(RepeatAction.FOREVER,
				Actions.sequence(b3, b4, b1, b2));
		if (!isRankBoss) {
			addAction(Actions.sequence(toPoint, r));
		} else {
			addAction(Actions.sequence(toPoint2, r2));
		}
	}

	private void runAI_land() {
		// Chests run the land AI only while MyRank.appearBaoXiang is set; every other role always
		// runs it.
		if (MyRank.appearBaoXiang || !isBaoXiang) {
			SnapshotArray<Actor> acts = MyRank.rankMap.getGroup(
					0).getChildren();
			// Every child of map group 0 is cast to MyPoolImage; only flags 0 and 8 count as
			// standing tiles.
			for (int i = 0; i < acts.size; i++) {
				MyPoolImage tile = (MyPoolImage) acts.get(i);
				switch (tile.getFlag()) {
				case 8:
				case 0:
					float tileX = tile.getX() + MyRank.rankMap.getX();
					float tileY = tile.getY();
					float tileW = tile.getArea(2);
					// Skips tiles that don't overlap the sprite horizontally, using x minus the
					// area's x offset as its left edge.
					if (getX() - getArea(0) + getArea(2) < tileX
							|| getX() - getArea(0) > tileX + tileW) {
						break;
					}
					// State machine on the current animation name: moving snaps y to the tile,
					// rising turns into a fall, and falling lands once y passes the tile's y.
					if (getName().equals(ST_MOVE)) {
						setY(tileY);
						return;
					}
					if (getName().equals(ST_JUMP_UP)) {
						toFall();
						return;
					}
					if (getName().equals(ST_JUMP_DOWN)) {
						if (getY() > tileY) {
							toMove();
							setY(tileY);
						}
						return;
					}
				}
			}
			// 遍历完所有地块都没找到站立点时执行toJump
			if (getName().equals(ST_MOVE)
					|| getName().equals(ST_JUMP_DOWN)) {
				// With no tile under it while moving or falling, the sprite starts a jump.
				toJump();
			}
		}
	}

	/**
	 * Puts the shadow on the first non-flag-15 tile whose span strictly contains the pet's x.
	 */
	private void runShadow(MyMap rankMap2) {
		if (aiType == AI_FLY) {
			return;
		}
		shadow.setX(this.getX());
		SnapshotArray<Actor> acts = rankMap2.getGroup(0)
				.getChildren();
		for (int i = 0; i < acts.size; i++) {
			MyPoolImage tile = (MyPoolImage) acts.get(i);
			if (tile.getFlag() == 15) {
				continue;
			}
			float tileX = tile.getX() + rankMap2.getX();
			float tileW = tile.getArea(2);
			if (shadow.getX() <= tileX || shadow.getX() >= tileX + tileW) {
				continue;
			}
			shadow.setY(tile.getY());
			return;
		}
		// 最后都没找到的情况
		shadow.setY(-100);
	}

	private void toFall() {
		addDownAction();
	}

	private void toMove() {
		// Stops any jump or fall first so the vertical move ends at the landing y set by the
		// caller.
		removeJumpAction();
		changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
	}

	@Override
	public void act(float delta) {
		// The paused check runs before super.act, so the actions, including check(), still run
		// while paused.
		if(getPause()) {
			stopAnimation(0);
		}
		super.act(delta);
		
		// Keeps the casting effect glued to the boss after this frame's moves.
		if (bossFangJiNeng != null) {
			bossFangJiNeng.setPosition(getX(), getY() - getHeight());
		}
		if (MyRank.rankMap != null) {
			run(MyRank.rankMap);
		}
	}
	@Override
	public void changeAnimation(String resName, String animationName,
			byte playMode, boolean remove) {
		// Switching to the animation already playing is ignored. Without this, the same-state
		// calls made by the AI would restart it and clear animationComplete.
		if(getAnimationPack().equals(resName)&&getName().equals(animationName)) {
			return;
		}
		super.changeAnimation(resName, animationName, playMode, remove);
		setCompleteListener(cl);
		animationComplete = false;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// In debug mode the collision area is outlined in green; area must have been set by then.
		if (GMain.isDebug) {
			GShapeTools.drawRectangle(batch, Color.GREEN,
					area[0] + getX(), area[1] + getY(), area[2], area[3],
					false);
		}

	}
	/**
	 * Frees the casting effect, then strips actions from the shadow and this sprite and detaches
	 * both from the stage.
	 */
	public void free() {
		if(bossFangJiNeng!=null) {
			bossFangJiNeng.free();
			bossFangJiNeng = null;
		}
		shadow.clear();
		shadow.remove();
		this.clear();
		remove();
	}

	public boolean getAnimationComplete() {
		return animationComplete;
	}

	/** 获取碰撞体积 */
	public float getArea(int i) {
		return area[i];
	}

	public float[] getArea() {
		return area;
	}

	/** 获取BOSS当前血量 */
	public int getBossBlood() {
		return bossHP;
	}

	public int getBossMaxHP() {
		return bossMaxHP;
	}

	/** 获取宠物运动状态 */
	public boolean getPause() {
		return pause;
	}

	public void setAnimationComplete(boolean animationComplete) {
		this.animationComplete = animationComplete;
	}

	/** 设置碰撞体积 */
	public void setArea(float x, float y, float width, float height) {
		// Always stores a new four-element array.
		this.area = new float[] { x, y, width, height };
	}

	/** 设置碰撞体积 */
	public void setArea(float[] area) {
		// A null area falls back to the sprite's full bounds at offset (0, 0); otherwise the first
		// four values are used.
		if (area != null) {
			setArea(area[0], area[1], area[2], area[3]);
			return;
		}
		setArea(0, 0, getWidth(), getHeight());
	}

	/** 设置BOSS血量 */
	public void setBossBlood(int bossHP) {
		this.bossHP = bossHP;
	}

	public void setBossMaxHP(int bossMaxHP) {
		this.bossMaxHP = bossMaxHP;
	}

	/** 设置宠物运动状态 */
	public void setPause(boolean pause) {
		this.pause = pause;
	}

	/**
	 * Public entry to start a rise of 180 over 0.5 s; runAI_land also calls it when no tile is
	 * under the sprite.
	 */
	public void toJump() {
		addJumpAction(JUMPUP_HEIGHT, JUMPUP_TIME);
	}

}
