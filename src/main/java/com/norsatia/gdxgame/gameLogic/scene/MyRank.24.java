package com.norsatia.gdxgame.gameLogic.scene;

import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyRoleSprite;

public class MyRank extends GScreen {


	/**
	 * These effect fields are static, so all instances share them. The code sets one to null after
	 * freeing it, so null means no such effect is active.
	 */
	public static GEffectGroup group_particle1_stop;
	public static GEffectGroup group_particle1_Role;
	public static GParticleSprite shield;// 防护
	private static GParticleSprite bossKillRay;// boss消失激光
	private static GParticleSprite magnet;// 磁铁
	public static GParticleSprite space;// 空格
	public static GParticleSprite rush;// 冲刺
	public static GParticleSprite big;// 巨化
	public static MyRoleSprite role;
	public static boolean isMoveScreen = false;//是否开始移动屏幕
	/**
	 * Countdown start for the enlarge skill. It counts in the same units as delta and resets to 40
	 * each time the skill fires.
	 */
	private float spaceBigTime = 40;
	/**
	 * Countdown start for the clear skill. It resets to 30 each time it fires.
	 */
	private float spaceClearTime = 30;
	/**
	 * A timer above 0 means that item is in effect. runRoleParticle and runRoleTimeClear pick
	 * positions from it.
	 */
	public static float itemTime_big = 0;
	public static float itemTime_rush = 0;
	private GParticleSystem particle_roleSpace;// role空格
	private GParticleSystem beidongjineng;
	private MyImage roleSkillBase;
	private MyNumber spaceBigTimeNum;
	private MyImage roleSkillBase1;
	private MyNumber spaceClearTimeNum;

	/**
	 * Frame time used by both skill countdowns. It must hold this frame's value before they run.
	 */
	private float delta = 0;

	/**
	 * 判断角色特效 坐标
	 */
	public static void runRoleParticle() {
		// Each effect is moved only if it exists. If any effect is not null, role must not be
		// null. An animation pack that matches no branch leaves that effect where it was. This
		// differs per effect: the "X" packs match shield only, and "belial" goes with "zero" for
		// magnet but has its own branch elsewhere.
		if (shield != null) {
			if (role.getAnimationPack().equals("zero")
					|| role.getAnimationPack().equals("mebius")
					|| role.getAnimationPack().equals("Ginga")
					|| role.getAnimationPack().equals("princess")
					|| role.getAnimationPack().equals("X")) {
				// The effects sit at area[0] + area[2] / 2. The y offset changes with whether rush
				// or big time is still above 0. For example, with area {100, 50, 60, 80} and both
				// timers running, shield goes to (100 + 30, 50 + 40 - 40) = (130, 50).
				if (itemTime_rush > 0) {
					if (itemTime_big > 0) {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2 - 40);
					} else {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2 - 10);
					}
				} else {
					if (itemTime_big > 0) {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2 - 20);
					} else {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2);
					}
				}
			} else if (role.getAnimationPack().equals("belial")) {
				if (itemTime_rush > 0) {
					if (itemTime_big > 0) {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2 - 20);
					} else {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2);
					}
				} else {
					if (itemTime_big > 0) {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2 - 20);
					} else {
						shield.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2);
					}
				}
			} else if (role.getAnimationPack().equals("lion")
					|| role.getAnimationPack().equals("mebiuslion")
					|| role.getAnimationPack().equals("beliallion")
					|| role.getAnimationPack().equals("Gingalion")
					|| role.getAnimationPack().equals("princesslion")
					|| role.getAnimationPack().equals("Xlion")
					|| role.getAnimationPack().equals("mebiusbaozi")
					|| role.getAnimationPack().equals("zerobaozi")
					|| role.getAnimationPack().equals("belialbaozi")
					|| role.getAnimationPack().equals("gingabaozi")
					|| role.getAnimationPack().equals("princessbaozi")
					|| role.getAnimationPack().equals("Xbaozi")) {
				// For lion and baozi packs, the enlarged shield uses four fifths of area height
				// from getArea(3) minus 80. Unlike the other branches, the normal case takes y
				// from -role.getHeight() / 2.
				if (itemTime_big > 0) {
					shield.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea(3) * 4.0F / 5.0F - 80);
				} else {
					shield.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							-role.getHeight() / 2);
				}
			} else if (role.getAnimationPack().equals("vehicle1")
					|| role.getAnimationPack().equals("mebiusvehicle1")
					|| role.getAnimationPack().equals("belialvehicle1")
					|| role.getAnimationPack().equals("Gingavehicle1")
					|| role.getAnimationPack().equals("princessvehicle1")
					|| role.getAnimationPack().equals("Xvehicle1")) {
				if (itemTime_big > 0) {
					shield.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 73);
				} else {
					shield.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 45);
				}
			} else if (role.getAnimationPack().equals("vehicle2")
					|| role.getAnimationPack().equals("mebiusvehicle2")
					|| role.getAnimationPack().equals("belialvehicle2")
					|| role.getAnimationPack().equals("Gingavehicle2")
					|| role.getAnimationPack().equals("princessvehicle2")
					|| role.getAnimationPack().equals("Xvehicle2")) {
				if (itemTime_big > 0) {
					shield.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 85);
				} else {
					shield.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 50);
				}
			}
		}
		if (magnet != null) {
			if (role.getAnimationPack().equals("zero")
					|| role.getAnimationPack().equals("mebius")
					|| role.getAnimationPack().equals("belial")
					|| role.getAnimationPack().equals("Ginga")
					|| role.getAnimationPack().equals("princess")) {
				if (itemTime_rush > 0) {
					if (itemTime_big > 0) {
						magnet.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2 - 40);
					} else {
						magnet.setPosition(
								role.getArea()[0] + role.getArea()[2] / 2,
								role.getArea()[1] + role.getArea()[3] / 2 - 10);
					}
				} else {
					magnet.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2);
				}
			} else if (role.getAnimationPack().equals("lion")
					|| role.getAnimationPack().equals("mebiuslion")
					|| role.getAnimationPack().equals("beliallion")
					|| role.getAnimationPack().equals("Gingalion")
					|| role.getAnimationPack().equals("princesslion")
					|| role.getAnimationPack().equals("mebiusbaozi")
					|| role.getAnimationPack().equals("zerobaozi")
					|| role.getAnimationPack().equals("belialbaozi")
					|| role.getAnimationPack().equals("gingabaozi")
					|| role.getAnimationPack().equals("princessbaozi")) {
				magnet.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] - 20);
			} else if (role.getAnimationPack().equals("vehicle1")
					|| role.getAnimationPack().equals("mebiusvehicle1")
					|| role.getAnimationPack().equals("belialvehicle1")
					|| role.getAnimationPack().equals("Gingavehicle1")
					|| role.getAnimationPack().equals("princessvehicle1")) {
				if (itemTime_big > 0) {
					magnet.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 73);
				} else {
					magnet.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 45);
				}
			} else if (role.getAnimationPack().equals("vehicle2")
					|| role.getAnimationPack().equals("mebiusvehicle2")
					|| role.getAnimationPack().equals("belialvehicle2")
					|| role.getAnimationPack().equals("Gingavehicle2")
					|| role.getAnimationPack().equals("princessvehicle2")) {
				if (itemTime_big > 0) {
					magnet.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 85);
				} else {
					magnet.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] - 50);
				}
			}
		}
		if (big != null) {
			if (role.getAnimationPack().equals("zero")
					|| role.getAnimationPack().equals("mebius")
					|| role.getAnimationPack().equals("Ginga")
					|| role.getAnimationPack().equals("princess")) {
				if (itemTime_rush > 0) {
					big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2 - 40);
				} else {
					big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2 - 20);
				}
			} else if (role.getAnimationPack().equals("belial")) {
				if (itemTime_rush > 0) {
					big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2 - 40);
				} else {
					big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea()[3] / 2 - 15);
				}


			} else if (role.getAnimationPack().equals("lion")
					|| role.getAnimationPack().equals("mebiuslion")
					|| role.getAnimationPack().equals("beliallion")
					|| role.getAnimationPack().equals("Gingalion")
					|| role.getAnimationPack().equals("princesslion")
					|| role.getAnimationPack().equals("mebiusbaozi")
					|| role.getAnimationPack().equals("zerobaozi")
					|| role.getAnimationPack().equals("belialbaozi")
					|| role.getAnimationPack().equals("gingabaozi")
					|| role.getAnimationPack().equals("princessbaozi")) {
				if (itemTime_big > 0) {
					big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] + role.getArea(3) * 4.0F / 5.0F - 80);
				} else {
					big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
							role.getArea()[1] - 20);
				}
			} else if (role.getAnimationPack().equals("vehicle1")
					|| role.getAnimationPack().equals("mebiusvehicle1")
					|| role.getAnimationPack().equals("belialvehicle1")
					|| role.getAnimationPack().equals("Gingavehicle1")
					|| role.getAnimationPack().equals("princessvehicle1")) {
				big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] - 70);
			} else if (role.getAnimationPack().equals("vehicle2")
					|| role.getAnimationPack().equals("mebiusvehicle2")
					|| role.getAnimationPack().equals("belialvehicle2")
					|| role.getAnimationPack().equals("Gingavehicle2")
					|| role.getAnimationPack().equals("princessvehicle2")) {
				big.setPosition(role.getArea()[0] + role.getArea()[2] / 2,
						role.getArea()[1] + role.getArea()[3] - 75);
			}
		}

		// Rush has its own x offset (+5 to +35) per pack, so the effect sits right of the middle.
		if (rush != null) {
			if (role.getAnimationPack().equals("zero")
					|| role.getAnimationPack().equals("mebius")
					|| role.getAnimationPack().equals("Ginga")
					|| role.getAnimationPack().equals("princess")) {
				if (itemTime_big > 0) {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 5,
							role.getArea()[1] + role.getArea()[3] / 2 - 40);
				} else {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 5,
							role.getArea()[1] + role.getArea()[3] / 2 - 17);
				}
			} else if (role.getAnimationPack().equals("belial")) {
				if (itemTime_big > 0) {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 5,
							role.getArea()[1] + role.getArea()[3] / 2 - 20);
				} else {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 5,
							role.getArea()[1] + role.getArea()[3] / 2 - 7);
				}

			} else if (role.getAnimationPack().equals("lion")
					|| role.getAnimationPack().equals("mebiuslion")
					|| role.getAnimationPack().equals("beliallion")
					|| role.getAnimationPack().equals("Gingalion")
					|| role.getAnimationPack().equals("princesslion")
					|| role.getAnimationPack().equals("mebiusbaozi")
					|| role.getAnimationPack().equals("zerobaozi")
					|| role.getAnimationPack().equals("belialbaozi")
					|| role.getAnimationPack().equals("gingabaozi")
					|| role.getAnimationPack().equals("princessbaozi")) {
				if (itemTime_big > 0) {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 35,
							role.getArea()[1] + role.getArea()[3] - 110);
				} else {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 35,
							role.getArea()[1] + role.getArea()[3] - 53);
				}
			} else if (role.getAnimationPack().equals("vehicle1")
					|| role.getAnimationPack().equals("mebiusvehicle1")
					|| role.getAnimationPack().equals("belialvehicle1")
					|| role.getAnimationPack().equals("Gingavehicle1")
					|| role.getAnimationPack().equals("princessvehicle1")) {
				if (itemTime_big > 0) {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 10,
							role.getArea()[1] + role.getArea()[3] - 65);
				} else {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 10,
							role.getArea()[1] + role.getArea()[3] - 43);
				}
			} else if (role.getAnimationPack().equals("vehicle2")
					|| role.getAnimationPack().equals("mebiusvehicle2")
					|| role.getAnimationPack().equals("belialvehicle2")
					|| role.getAnimationPack().equals("Gingavehicle2")
					|| role.getAnimationPack().equals("princessvehicle2")) {
				if (itemTime_big > 0) {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 15,
							role.getArea()[1] + role.getArea()[3] - 80);
				} else {
					rush.setPosition(
							role.getArea()[0] + role.getArea()[2] / 2 + 8,
							role.getArea()[1] + role.getArea()[3] - 52);
				}
			}
		}
		// Unlike the other effects, the normal bossKillRay sits near the right side of the area
		// (area[0] + area[2] with an offset). When the role is enlarged, it moves back toward the
		// middle.
		if (bossKillRay != null) {
			if (role.getAnimationPack().equals("zero")
					|| role.getAnimationPack().equals("mebius")
					|| role.getAnimationPack().equals("Ginga")
					|| role.getAnimationPack().equals("princess")) {
				if (itemTime_big > 0) {
					bossKillRay.setPosition(role.getArea()[0]
							+ role.getArea()[2] / 2 + 45,
							role.getArea()[1] + role.getArea()[3] / 2 - 23);
				} else {
					bossKillRay
							.setPosition(role.getArea()[0]
									+ role.getArea()[2] - 10,
									role.getArea()[1] + role.getArea()[3] / 2
											+ 12);
				}
			} else if (role.getAnimationPack().equals("belial")) {
				if (itemTime_big > 0) {
					bossKillRay.setPosition(role.getArea()[0]
							+ role.getArea()[2] / 2 + 30, role.getArea()[1]
							+ role.getArea()[3] / 2);
				} else {
					bossKillRay.setPosition(role.getArea()[0]
							+ role.getArea()[2] - 28, role.getArea()[1]
							+ role.getArea()[3] / 2 + 33);
				}

			} else if (role.getAnimationPack().equals("lion")
					|| role.getAnimationPack().equals("mebiuslion")
					|| role.getAnimationPack().equals("beliallion")
					|| role.getAnimationPack().equals("Gingalion")
					|| role.getAnimationPack().equals("princesslion")
					|| role.getAnimationPack().equals("mebiusbaozi")
					|| role.getAnimationPack().equals("zerobaozi")
					|| role.getAnimationPack().equals("belialbaozi")
					|| role.getAnimationPack().equals("gingabaozi")
					|| role.getAnimationPack().equals("princessbaozi")) {
				if (itemTime_big > 0) {
					bossKillRay.setPosition(role.getArea()[0]
							+ role.getArea()[2] / 2 + 100, role.getArea()[1]
							+ role.getArea()[3] / 2 - 55);
				} else {
					bossKillRay.setPosition(
							role.getArea()[0] + role.getArea()[2] + 50,
							role.getArea()[1] + role.getArea()[3] / 2 - 20);
				}
			} else if (role.getAnimationPack().equals("vehicle1")
					|| role.getAnimationPack().equals("mebiusvehicle1")
					|| role.getAnimationPack().equals("belialvehicle1")
					|| role.getAnimationPack().equals("Gingavehicle1")
					|| role.getAnimationPack().equals("princessvehicle1")) {
				if (itemTime_big > 0) {
					bossKillRay.setPosition(role.getArea()[0]
							+ role.getArea()[2] / 2 + 50, role.getArea()[1]
							+ role.getArea()[3] / 2 - 10);
				} else {
					bossKillRay
							.setPosition(role.getArea()[0]
									+ role.getArea()[2] - 20,
									role.getArea()[1] + role.getArea()[3] / 2
											+ 33);
				}
			} else if (role.getAnimationPack().equals("vehicle2")
					|| role.getAnimationPack().equals("mebiusvehicle2")
					|| role.getAnimationPack().equals("belialvehicle2")
					|| role.getAnimationPack().equals("Gingavehicle2")
					|| role.getAnimationPack().equals("princessvehicle2")) {
				if (itemTime_big > 0) {
					bossKillRay.setPosition(role.getArea()[0]
							+ role.getArea()[2] / 2 + 15, role.getArea()[1]
							+ role.getArea()[3] / 2 - 20);
				} else {
					bossKillRay
							.setPosition(role.getArea()[0]
									+ role.getArea()[2] - 44,
									role.getArea()[1] + role.getArea()[3] / 2
											+ 17);
				}
			}
		}
	}

	/**
	 * 角色技能：巨大化计时
	 */
	private void runRoleTimeBig() {
		// Nothing happens unless game data turns this skill on and its number display exists, so
		// the timer stays where it stopped.
		if (!MyData.gameData.isTimeSpaceBig() || spaceBigTimeNum == null) {
			return;
		}
		// The timer counts down by delta. The number is cut to an int before delta is taken off,
		// so it shows 40 down to 0. The skill fires one frame after the time goes below 0. If
		// delta stays 0, the timer never moves.
		if (spaceBigTime >= 0) {
			spaceBigTimeNum.setNum((int) spaceBigTime);
			spaceBigTime -= delta;
		} else { // 计时结束，重置计时并触发技能
			spaceBigTime = 40;
			beidongjineng.create(roleSkillBase.getX()
					+ roleSkillBase.getWidth() / 2,
					roleSkillBase.getY() + roleSkillBase.getHeight() / 2,
					group_particle1_stop);
			eatItem_big(0, true);
		}
	}

	/**
	 * 角色技能：全屏秒杀
	 */
	private void runRoleTimeClear() {
		// The skill runs only with a mount taken and mount id 3. Its number display must also be
		// set up, or each call returns without touching the timer.
		if (!MyData.gameData.isTakeMount()
				|| MyData.gameData.getMountSelectId() != 3 
				|| spaceClearTimeNum == null) {
			return;
		}
		// Same countdown rule as runRoleTimeBig. The display shows the value before this frame's
		// delta is taken off, and the skill fires on the first frame the time goes below 0.
		if (spaceClearTime >= 0) {
			spaceClearTimeNum.setNum((int) spaceClearTime);
			spaceClearTime -= delta;

		} else { // 计时结束，重置计时并触发技能
			spaceClearTime = 30;
			beidongjineng.create(roleSkillBase1.getX()
					+ roleSkillBase1.getWidth() / 2,
					roleSkillBase1.getY() + roleSkillBase1.getHeight() / 2,
					group_particle1_stop);

			clearScreen(false, false);
			// The old space effect is freed before a new one is made. Otherwise the static field
			// would lose the old effect, and it could never be freed.
			if (space != null) {
				space.free();
				space = null;
			}

			// When the role is enlarged, the effect goes at area[1] instead of the area's vertical
			// middle.
			if (itemTime_big > 0) {
				space = particle_roleSpace.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1],
						group_particle1_Role);
			} else {
				space = particle_roleSpace.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			}
		}
	}

	/**
	 * 角色x坐标到达220时开始移动屏幕
	 */
	private void runRole_startMoveScreen() {
		// This is compared with the left of the role, not its middle, so the screen starts moving
		// when getX() reaches 220 whatever the role's width.
		if (role.getX() >= 220) {
			// isMoveScreen is static and is never set back to false here, so setRunMap runs only
			// once per game unless other code resets the flag. Setting the flag after setRunMap
			// keeps that call from repeating on later frames.
			if (!isMoveScreen) { // 刚刚开始移动屏幕,完成一些设置

				setRunMap();

				isMoveScreen = true;
			}
		}
	}

	/**
	 * 角色死亡--
	 */
	private void runRole_toDead() {
		// This check is on the class, not on role, so once any role is dead the method never calls
		// setDead again.
		if (MyRoleSprite.getDead()) {
			return;
		}

		// The role dies once the middle of its area passes the left edge, e.g. getX() = -30 with
		// area width 60 gives -30 + 30 = 0. This only counts after the screen has started moving,
		// so standing at the left edge before then is harmless.
		if (role.getX() + role.getArea(2) / 2.0F <= 0) {
			if (isMoveScreen) {
				role.setDead(true);
			}
		}
	}

}
