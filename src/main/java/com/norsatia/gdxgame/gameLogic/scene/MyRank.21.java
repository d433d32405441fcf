package com.norsatia.gdxgame.gameLogic.scene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;

public class MyRank extends GScreen {

	private float delta = 0;

	public static int mapType = 0;

	public static float invincibleTime = 0;
	public static boolean isWishRush = false;
	public static int shujiaoFontNum1;
	public static int shujiaoFontNum2;
	public static int shujiaoFontNum3;
	public static int shujiaoFontNum4;

	private GNumSprite fontNum1;
	private GNumSprite fontNum2;
	private GNumSprite fontNum3;
	private GNumSprite fontNum4;

	public static TextureAtlas mapObjectsAtlas;

	private MyImage huaFeiKaBar;
	public static int huaFeiKaNum = 0;
	private MyNumber huaFeiNum;

	public static MyRoleSprite role;

	public static int power = 0;
	public static boolean go = true;
	private static float SPACESPEED = 10;

	public static float curScorllSpeed;
	private static float tempRankScorllSpeed;

	public static int tempBgIndex;

	public static float itemTime_magnet = 0;
	private static GParticleSprite magnet;
	private static boolean isRushEatMagnet = false;

	public static float itemTime_big = 0;
	public static GParticleSprite big;
	private static boolean isRushEatBig = false;

	public static float itemTime_changeGold = 0;
	private static boolean isRushEatChangeGold = false;

	public static float itemTime_rush = 0;

	public static float itemTime_escalator = 0;

	private static int roleIdPlay;

	public static int questFinishNum;
	public static int propsTalentNum;

	public static GEffectGroup group_particle1_Role;
	public static GGroupEx group_UI;
	public static GEffectGroup group_move;

	private boolean canEnterOtherMap = false;
	private boolean canChangeMap = false;
	private int indexChange = 0;
	private boolean flyEnd = false;//飞行动作结束

	private int rushDistance = 0;
	private String[] MAPNAME;

	public static GParticleSprite space, rush, shield;

	private static GParticleSystem particle_rush, particle_shield, particle_shieldx15, particle_space;

	private GParticleSystem particle_space1;
	private GParticleSprite space1;

	/**
	 * 飞跃时的闪烁爆炸效果
	 */
	private void runChangeMap() {
		// No map switching while the wish rush runs or in modelType 1.
		if (isWishRush || MyMainMenu.modelType == 1) {
			return;
		}

		// Space is entered once power reaches 800, or 600 with fast-go-sky. It is left once
		// group_move has scrolled to x -11000 or beyond.
		if ((power >= ((!MyData.gameData.isFastGoSky()) ? 800 : 600) && mapType == 0) || (mapType == 1 && group_move.getX() <= -11000)) {
			//进入刷新飞行的状态
			if (go) {
				canEnterOtherMap = true;//能进行下一次飞行
			}
			go = false;//禁止累加power
		}

		if (canEnterOtherMap) {
			// While a rush item is active, the clear, fly pose, particles and sound are all
			// skipped. Effects are still cleared below.
			if (itemTime_rush <= 0) {
				//清除场景
				clearScreen(true, false);

                role.toFly();

				//播放粒子效果
				if (rush != null) {
					rush.free();
					rush = null;
				}
				if (space != null) {
					space.free();
					space = null;
				}
				rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
				// While big, the space particle sits at the role's area y instead of its vertical
				// centre.
				if (itemTime_big > 0) {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1], group_particle1_Role);
				} else {
					space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
				}

				GSound.playSound("r_screen_clear.ogg");
			}

			clsEffects(false);

			canEnterOtherMap = false;
		}

		//实际进行地图地编号
		if (canChangeMap) {
			if (mapType == 0) {
				initSpaceMap();
				// Scrolling in space is capped at SPACESPEED (10), but a slower current speed is
				// kept.
				setScorllSpeed(Math.min(curScorllSpeed, SPACESPEED), false, false);

				// Mount 2 starts space with one unit of the big item.
				if (MyData.gameData.isTakeMount() && MyData.gameData.getMountSelectId() == 2) {
					eatItem_big(1, false);
				}

			} else if (mapType == 1) {
				// Leaving space drops the big item. An existing shield is rebuilt at normal size.
				itemTime_big = 0;
				if (shield != null) {
					shield.free();
					shield = particle_shield.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
				}

				changeMap(MAPNAME);
				changeBG(tempBgIndex);
				setScorllSpeed(tempRankScorllSpeed, false, false);
			}

			// A rush with between 0.01 and 1 second left is topped up to 1 second to carry it
			// through the switch.
			if (itemTime_rush <= 1 && itemTime_rush > 0.01f) {
				itemTime_rush = 1;
			}

			flyEnd = true;
			canChangeMap = false;
		}

		// This runs once per call after a switch. Frame 30 plays the fever effect (mapType 1 only)
		// and frame 40 ends the flight.
		if (flyEnd) {
			indexChange++;

			if (indexChange == 30 && mapType == 1) {
				if (space1 != null) {
					space1.free();
					space1 = null;
				}
				space1 = particle_space1.create(424, 240, group_UI);
				GSound.playSound("r_fevertime.ogg");
			}

			if (indexChange == 40) {
				if (itemTime_rush <= 0) {
					if (rush != null) {
						rush.free();
						rush = null;
					}

					role.flyEnd();

					//重新播放声音
					if (mapType == 1) {
						// Voice line for the current role. Roles 0 and 2 pick between two clips at
						// 50/50.
						switch (roleIdPlay) {
							case 0:
								if (Math.random() > 0.5) {
									GSound.playSound("m3.ogg");
									soundFistPlay(0);
								} else {
									GSound.playSound("m5.ogg");
									soundFistPlay(1);
								}
								break;
							case 1:
								GSound.playSound("s12.ogg");
								soundFistPlay(5);
								break;
							case 2:
								if (Math.random() > 0.5) {
									GSound.playSound("b15.ogg");
									soundFistPlay(6);
								} else {
									GSound.playSound("b16.ogg");
									soundFistPlay(7);
								}
								break;
						}
					}
				}

				go = true;//可以累加
				indexChange = 0;
				flyEnd = false;//飞行动作结束
			}

			// The screen is cleared for frames 1 to 10. It is also cleared on the frame that
			// resets indexChange to 0.
			if (indexChange <= 10) {
				clearScreen(true, false);
			}
		}
	}

	private void runEndLessFont() {
		if (MyMainMenu.isEndlessFont) {
			if (fontNum1 != null) {
				fontNum1.setNum(shujiaoFontNum1);
			}
			if (fontNum2 != null) {
				fontNum2.setNum(shujiaoFontNum2);
			}
			if (fontNum3 != null) {
				fontNum3.setNum(shujiaoFontNum3);
			}
			if (fontNum4 != null) {
				fontNum4.setNum(shujiaoFontNum4);
			}
		}
	}

	private int hongbaoIndex = 1;

	private void runHongBao() {
		if (hongbaoIndex > 0) {
			hongbaoIndex++;
		}
		// This counts only while above 0. After 999 calls it fires once, then stays 0 and never
		// fires again.
		if (hongbaoIndex == 1000) {
			hongbaoIndex = 0;
			initHongBao();
		}
	}

	private void runHuaFeiKaBar() {
		if (MyMainMenu.isEndless) {
			// Clip width grows with huaFeiKaNum out of 100. For example, 50 shows half the bar.
			huaFeiKaBar.setClipArea(
					mapObjectsAtlas.findRegion("210").getRegionX(),
					mapObjectsAtlas.findRegion("210").getRegionY() - mapObjectsAtlas.findRegion("210").getRegionHeight(),
					huaFeiKaNum / 100.0f * huaFeiKaBar.getWidth(),
					huaFeiKaBar.getHeight());

			// The displayed number never exceeds 99.
			huaFeiNum.setNum(Math.min(99, huaFeiKaNum));
		}
	}

	/**
	 * 执行无敌时间
	 */
	private void runInvincibleTime() {
		if (invincibleTime > 0) {
			invincibleTime -= delta;
			invincibleTime = Math.max(invincibleTime, 0);
			// Blink while invincible. Alpha drops to 0.7 within delta of 2.1, 1.5, 0.9 and 0.3,
			// and returns to 1 near 1.8, 1.2, 0.6 and 0, giving a 0.6 second cycle.
			if (invincibleTime < 2.1 + delta && invincibleTime > 2.1 - delta
			|| invincibleTime < 1.5 + delta && invincibleTime > 1.5 - delta
			|| invincibleTime < 0.9 + delta && invincibleTime > 0.9 - delta
					|| invincibleTime < 0.3 + delta && invincibleTime > 0.3 - delta) {
				role.setColor(1, 1, 1, 0.7f);
			}

			if (invincibleTime < 1.8 + delta && invincibleTime > 1.8 - delta
			|| invincibleTime < 1.2 + delta && invincibleTime > 1.2 - delta
			|| invincibleTime < 0.6 + delta && invincibleTime > 0.6 - delta
					|| invincibleTime < 0.0 + delta && invincibleTime > 0.0) {
				role.setColor(1, 1, 1, 1);
			}


			// Full opacity is restored once the timer reaches 0, in case no window above matched.
			if (invincibleTime <= 0) {
				role.setColor(1, 1, 1, 1);
			}
		}
	}

	/**
	 * 执行道具
	 */
	private void runItem() {
		// Every item timer ticks once per call, in this order.
		runItem_changeGold();
		runItem_magnet();
		runItem_big();
		runItem_shield();
		runItem_rush();
		runItem_escalator();
	}

	private MyImage openSpritBar, dianji;
	private MyPoolSprite openSprit;
	private float openSpritBarLenght;

	/**
	 * 开局使用护盾和冲刺道具
	 */
	private void runItemBegin() {
		if (!MyMainMenu.isTeach) {
			// Wish id 0 or an opened shield gives a shield without using up stored shields.
			if ((MyMainMenu.wishRank != null && MyMainMenu.wishRank.getId() == 0) ||
			(MyMainMenu.wishChall != null && MyMainMenu.wishChall.getId() == 0) || MyData.gameData.isOpenShield()) {
				eatItem_shield();
			} else {
				//取出一个道具使用
				if (MyData.gameData.getShield() > 0) {
					//任务
					if (MyData.MainQuestData.get(Integer.valueOf(MyData.gameData.getMainQusetId())).getType() == 21) {
						MyRank.questFinishNum++;
					}

					eatItem_shield();
					MyData.gameData.setShield(MyData.gameData.getShield() - 1);
				}
			}
			if (MyMainMenu.modelType != 1) {
				//飞行器
				if ((MyMainMenu.wishChall == null || MyMainMenu.wishChall.getId() < 17) && (!MyData.gameData.isOpenFly()) && MyData.gameData.getOpenSprint() > 0) {
					openSprit = MyPoolSprite.getInstance("mapObjects", "giftopenfly1", 424, 240, null, 0);
					openSpritBar = new MyImage(mapObjectsAtlas.findRegion("092"), 377, 276, 0, true);
					dianji = new MyImage(mapObjectsAtlas.findRegion("097"), 467, 110, 0, true);

					final Actor actor = new Actor();

					openSpritBarLenght = openSpritBar.getWidth();
					// This repeats forever. Each step shrinks the bar by 0.55 px, so a 110 px bar
					// empties after 200 steps.
					openSpritBar.addAction(Actions.repeat(-1, runItemBeginAction(actor)));

					// Touch area of 107 by 108 laid over the offer sprite.
					actor.setBounds(openSprit.getX() - 52, openSprit.getY() - 55, 107, 108);

					actor.setColor(0, 0, 0, 0.6f);

					actor.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							// Returning true claims the touch, which libGDX requires before it
							// delivers touchUp.
							return true;
						}

						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() - 1);

							// Setting isWishRush keeps runChangeMap from switching maps during
							// this rush.
							rushDistance = 375;
							isWishRush = true;

							//任务
							if (MyData.MainQuestData.get(Integer.valueOf(MyData.gameData.getMainQusetId())).getType() == 21) {
								MyRank.questFinishNum++;
							}

							eatItem_rush(3);

							openSprit.clear();
							openSpritBar.clear();
							actor.clear();

							GStage.removeActor(GLayer.ui, openSprit);
							GStage.removeActor(GLayer.ui, openSpritBar);
							GStage.removeActor(GLayer.ui, dianji);
							GStage.removeActor(GLayer.ui, actor);

							openSprit = null;

							MyRank.propsTalentNum++;
						}
					});

					GStage.addToLayer(GLayer.ui, openSprit);
					GStage.addToLayer(GLayer.ui, openSpritBar);
					GStage.addToLayer(GLayer.ui, dianji);
					GStage.addToLayer(GLayer.ui, actor);
				}
			}
		}
	}

	private Action runItemBeginAction(final Actor actor) {
		return Actions.run(new Runnable() {
			@Override
			public void run() {
				openSpritBarLenght = openSpritBarLenght - 0.55f;

				openSpritBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(),
						mapObjectsAtlas.findRegion("092").getRegionY() - openSpritBar.getHeight(),
						openSpritBarLenght,
						openSpritBar.getHeight());

				// The offer is removed when the bar runs out or the role dies.
				if (openSpritBarLenght <= 0 || MyRoleSprite.getDead()) {
					openSprit.clear();
					openSpritBar.clear();
					actor.clear();

					GStage.removeActor(GLayer.ui, openSprit);
					GStage.removeActor(GLayer.ui, openSpritBar);
					GStage.removeActor(GLayer.ui, dianji);
					GStage.removeActor(GLayer.ui, actor);
				}
			}
		});
	}

	/**
	 * 变大道具计时，结束前闪烁
	 */
	private void runItemBigTime() {
		// The big timer is frozen while isRushEatBig is set.
		if (!isRushEatBig) {
			if (itemTime_big > 0) {
				itemTime_big -= delta;
				itemTime_big = Math.max(itemTime_big, 0);

				if (itemTime_big <= 0) {
					//清除场景
					clearScreen(false, false);
					role.setScale(1);
					role.setColor(1, 1, 1, 1);
					role.runInitScript("move");

					if (big != null) {
						big.free();
						big = null;
					}

					if (rush != null) {
						rush.free();
						rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
					}

					if (shield != null) {
						shield.free();
						// Mounts 2 and 3 use the x15 shield particle.
						if (MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2
								|| MyData.gameData.getMountSelectId() == 3)) {
							shield = particle_shieldx15.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
						} else {
							shield = particle_shield.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
						}
					}

					if (space != null) {
						space.free();
						space = null;
					}

					if (itemTime_big > 0) {
						space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1], group_particle1_Role);
					} else {
						space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2, role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
					}

					GSound.playSound("i_shell_break.ogg");

					// While invincible, the invincibility blink keeps control of the role's
					// colour.
					if (invincibleTime > 0) {
						return;
					}
				}
				// Red flashes near the end of the big item, spaced 0.6 s apart and tightening to
				// 0.2 s in the final second. The half-delta window usually matches only one frame
				// per mark.
				if (itemTime_big < 3.3 + delta / 2 && itemTime_big > 3.3 - delta / 2 ||
						itemTime_big < 2.7 + delta / 2 && itemTime_big > 2.7 - delta / 2 ||
						itemTime_big < 2.1 + delta / 2 && itemTime_big > 2.1 - delta / 2 ||
						itemTime_big < 1.5 + delta / 2 && itemTime_big > 1.5 - delta / 2 ||
						itemTime_big < 0.9 + delta / 2 && itemTime_big > 0.9 - delta / 2 ||
						itemTime_big < 0.7 + delta / 2 && itemTime_big > 0.7 - delta / 2 ||
						itemTime_big < 0.5 + delta / 2 && itemTime_big > 0.5 - delta / 2 ||
						itemTime_big < 0.3 + delta / 2 && itemTime_big > 0.3 - delta / 2 ||
						itemTime_big < 0.1 + delta / 2 && itemTime_big > 0.1 - delta / 2) {
					// Rush and invincibility own the role colour, so no tint is applied while
					// either is active.
					if (itemTime_rush > 0 || invincibleTime > 0) {
						return;
					}
					role.setColor(1, 0, 0, 1);
				}

				if (itemTime_big < 3 + delta / 2 && itemTime_big > 3 - delta / 2 ||
						itemTime_big < 2.4 + delta / 2 && itemTime_big > 2.4 - delta / 2 ||
						itemTime_big < 1.8 + delta / 2 && itemTime_big > 1.8 - delta / 2 ||
						itemTime_big < 1.2 + delta / 2 && itemTime_big > 1.2 - delta / 2 ||
						itemTime_big < 0.8 + delta / 2 && itemTime_big > 0.8 - delta / 2 ||
						itemTime_big < 0.6 + delta / 2 && itemTime_big > 0.6 - delta / 2 ||
						itemTime_big < 0.4 + delta / 2 && itemTime_big > 0.4 - delta / 2 ||
						itemTime_big < 0.2 + delta / 2 && itemTime_big > 0.2 - delta / 2 ||
						itemTime_big < 0.0 + delta && itemTime_big > 0.0) {
					if (itemTime_rush > 0 || invincibleTime > 0) {
						return;
					}
					role.setColor(1, 1, 1, 1);
				}
			}
		}
	}

	/**
	 * 变金币道具的计时
	 */
	private void runItemChangeGoldTime() {
		if (!isRushEatChangeGold) {
			if (itemTime_changeGold > 0) {
				itemTime_changeGold -= delta;
				itemTime_changeGold = Math.max(itemTime_changeGold, 0);

				// The expiry sound plays once, since the clamp at 0 stops further ticks.
				if (itemTime_changeGold <= 0) {
					GSound.playSound("i_shell_break.ogg");
				}
			}
		}
	}

	/**
	 * 扶梯道具的计时
	 */
	private void runItemEscalatorTime() {
		if (itemTime_escalator > 0) {
			itemTime_escalator -= delta;
			itemTime_escalator = Math.max(itemTime_escalator, 0);
		}
	}

	/**
	 * 磁铁道具的计时
	 */
	private void runItemMagnetTime() {
		if (!isRushEatMagnet) {
			if (itemTime_magnet > 0) {
				itemTime_magnet -= delta;
				itemTime_magnet = Math.max(itemTime_magnet, 0);

				// The magnet particle is freed only when its timer runs out.
				if (itemTime_magnet <= 0) {
					if (magnet != null) {
						magnet.free();
					}

					GSound.playSound("i_shell_break.ogg");
				}
			}
		}
	}
}
