package com.norsatia.gdxgame.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyGameData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPet;
import com.norsatia.gdxgame.gameLogic.MyPetSprite;
import java.util.ArrayList;

/**
 * 游戏主界面场景。
 */
public class MyMainMenu extends GScreen {
	public static BitmapFont buyFont;
	public static TextureAtlas buyItemAtlas;
	public static Color mengBanColor;
	public static TextureAtlas publicAtlas;
	public static TextureAtlas roleChoiceAtlas;
	private boolean isFromPet;//是否是从抽奖跳回来的
	public int keyId;
	public int goldNumber;
	public MyNumber goldNum;
	private boolean isPetChoiceDragged;//判断领取界面是否拖动
	private TextureAtlas petChoiceAtlas;
	private GGroupEx petEggGroup;//宠物蛋界面
	private GGroupEx petInfoGroup;//宠物信息界面
	private Group petChoiceBase;
	private Actor map;  //初始化背景
	private Group petChoice;
	private GGroupEx set;
	private GClipGroup petChoiceArea;//领取宠物截取框
	private MyImage egg;//蛋
	private MyImage petGo, petBaseChoice;//前往出战的宠物
	private GParticleSystem particle_UI_chongwudan;
	Label chongwuNum;
	private GParticleSprite chonghwudan;
	private float petChoiceOX;
	private float petChoiceX;
	private float petChoiceGroupX;
	private int[] petRadom1, petRadom2;//新的宠物id
	private boolean addPetBuy1, addPetBuy2;//抽奖按钮是否建立一次，使两次变为一次
	private GParticleSystem particle_xunbao;
	private GParticleSprite xunbaopsSprite;
	int max;

	private void initPetChoice(boolean isFrom) {
		if (GMain.payInter.isAD()) {
			GMain.payInter.showAd(-1, null);
		}

		if (MyGift.isCaseA == 3) {
			System.err.println("MyMainMenu.initPetChoice+++++++++++++++++++++++++++++++");
			new MyGift(MyGift.getGift(), GLayer.mmost, null) {
				@Override
				public void buttonYes() {
					MyGift.sendGift();
				}

				@Override
				public void buttonNo() {
				}
			}.setSendRemove(true);
		}

		keyId = 4;
		isFromPet = false;
		GGroupEx petChoiceContainer = new GGroupEx();
		GShapeSprite bg = new GShapeSprite();
		bg.createRectangle(true, 0, 0, 848, 480);
		bg.setColor(mengBanColor);
		GStage.addToLayer(GLayer.map, bg);
		petChoiceBase = new Group();
		petEggGroup = new GGroupEx();
		petChoice = new Group();
		petInfoGroup = new GGroupEx();
		MyImage r2 = new MyImage(petChoiceAtlas.findRegion("001"), 9, 65, 0);
		MyImage quanbanKuang = new MyImage(petChoiceAtlas.findRegion("022"), 68, 81, 0);
		MyImage r3 = new MyImage(petChoiceAtlas.findRegion("002"), 42, 135, 0);
		MyImage r4 = new MyImage(petChoiceAtlas.findRegion("003"), 42, 336, 0);
		MyImage lJian = new MyImage(roleChoiceAtlas.findRegion("070"), 38, 373, 0);
		// The arrow drifts 4 pixels over 1 s, snaps back in 0.1 s, and repeats forever.
		lJian.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(-4, 0, 1), Actions.moveBy(4, 0, 0.1f))));
		MyImage rJian = new MyImage(roleChoiceAtlas.findRegion("069"), 481, 373, 0);
		rJian.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveBy(4, 0, 1), Actions.moveBy(-4, 0, 0.1f))));

		petChoiceBase.addActor(r2);
		petChoiceBase.addActor(quanbanKuang);
		petChoiceBase.addActor(r3);
		petChoiceBase.addActor(r4);
		petChoiceBase.addActor(lJian);
		petChoiceBase.addActor(rJian);


		MyImage r5 = new MyImage(petChoiceAtlas.findRegion("008"), 536, 131, 0);
		egg = new MyImage(buyItemAtlas.findRegion("053"), 552, 158, 0);
		MyImgButton buyPet1 = new MyImgButton(buyItemAtlas.findRegion("p009"), buyItemAtlas.findRegion("p009"), 550, 387, "buyPet1", 0);
		MyImgButton buyPet2 = new MyImgButton(buyItemAtlas.findRegion("p010"), buyItemAtlas.findRegion("p010"), 677, 387, "buyPet2", 0);
		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"), publicAtlas.findRegion("xunbao"), 680, 100, "xunbao", 0);

		petEggGroup.addActor(r5);
		chonghwudan = particle_UI_chongwudan.create(egg.getX() + egg.getWidth() / 2, egg.getY() + egg.getHeight() / 2, petEggGroup);
		petEggGroup.addActor(egg);
		isPetFull();
		if (!addPetBuy1) {
			petEggGroup.addActor(buyPet1);
		}

		if (!addPetBuy2) {
			petEggGroup.addActor(buyPet2);
		}

		if(MyGift.isCaseA != 0){
			petEggGroup.addActor(xunbao);
			xunbaopsSprite = particle_xunbao.create(xunbao.getX() + xunbao.getWidth() / 2, xunbao.getY() + xunbao.getHeight() / 2, petEggGroup);
		}

		ArrayList<Integer> petList = new ArrayList<Integer>();
		ArrayList<Integer> petHave = MyData.gameData.getPetHave();//已有宠物表
		for (int i = 0; i < petHave.size(); i++) {//冒泡排序
			for (int j = 0; j < petHave.size() - 1; j++) {
				// Pets are ranked by star*10 + level, so 3 stars at level 2 gives 32. This ranks
				// correctly across star counts only while levels stay below 10.
				if (MyData.petData.get(petHave.get(i)).getStar() * 10 + MyData.petData.get(petHave.get(i)).getLv() > MyData.petData.get(petHave.get(j)).getStar() * 10 + MyData.petData.get(petHave.get(j)).getLv())  {
					int m = petHave.get(i);
					int n = petHave.get(j);
					petHave.set(j, m);
					petHave.set(i, n);
				}
			}
		}
		ArrayList<Integer> petNotHave = new ArrayList<Integer>();//未有宠物表
		// Pets not yet owned are collected from the end of petData, and then ranked like the owned
		// ones.
		for (int m = MyData.petData.size() - 1; m >= 0; m--) {
			if (petHave.indexOf(MyData.petData.get(m).getId()) == -1) {
				petNotHave.add(MyData.petData.get(m).getId());
			}
		}
		for (int i = 0; i < petNotHave.size(); i++) {//冒泡排序
			for (int j = 0; j < petNotHave.size() - 1; j++) {
				if (MyData.petData.get(petNotHave.get(i)).getStar() * 10 + MyData.petData.get(petNotHave.get(i)).getLv() > MyData.petData.get(petNotHave.get(j)).getStar() * 10 + MyData.petData.get(petNotHave.get(j)).getLv()) {
					int m = petNotHave.get(i);
					int n = petNotHave.get(j);
					petNotHave.set(j, m);
					petNotHave.set(i, n);
				}
			}
		}
		for (int i = 0; i < petHave.size(); i++) {
			petList.add(petHave.get(i));
		}
		for (int i = 0; i < petNotHave.size(); i++) {
			petList.add(petNotHave.get(i));
		}
		for (int i = 0; i < petList.size(); i++) {
			// Pet ids are used directly as indexes into petData, so each entry's position must
			// equal its id.
			MyPet pet = MyData.petData.get(petList.get(i));
			MyImage ch = new MyImage(buyItemAtlas.findRegion("a" + pet.getStar()), i * 86 + 63, 341, 0, true);
			petChoice.addActor(ch);
		}
		for (int i = 0; i < petList.size(); i++) {
			MyPetSprite pOPick = new MyPetSprite(MyData.petData.get(petList.get(i)).getName(), "move", (byte) 2, false);
			pOPick.setPosition(i * 86 + 108, 420);
			pOPick.setName("pet" + i);
			// Sprites taller than 55 pixels are scaled to 57 pixels high, so a 76-pixel sprite
			// gets 0.75.
			if (pOPick.getHeight() > 55) {
				pOPick.setScale(57f / pOPick.getHeight());
			}
			petChoice.addActor(pOPick);
			if (petHave.indexOf(MyData.petData.get(petList.get(i)).getId()) == -1) {
				// Pets the player does not own are drawn as black silhouettes.
				pOPick.setColor(0, 0, 0, 1);
			}
		}
		petBaseChoice = new MyImage(petChoiceAtlas.findRegion("024"), 58, 338, 0, true);
		petGo = new MyImage(roleChoiceAtlas.findRegion("066"), 400, 200, 0, true);
		petGo.setVisible(false);
		petChoice.addActor(petBaseChoice);
		petBaseChoice.setVisible(false);
		// With at least one owned pet, the highlight defaults to slot 0 until a pet marked for
		// battle moves it.
		if (MyData.gameData.getPetHave().size() != 0) {
			petBaseChoice.setPosition(58, 338);
			petBaseChoice.setName("pet" + 0);
			petBaseChoice.setVisible(true);
		}
		for (int i = 0; i < petList.size(); i++) {
			MyPet pet = MyData.petData.get(petList.get(i));
			/** 判断游戏记录是否有出战宠物,有出战ID就会换位置 */
			if (MyData.gameData.isTakePet()) {
				if (pet.getId() == MyData.gameData.getPetSelectId()) {
					petBaseChoice.setPosition(i * 86 + 58, 338);
					petGo.setPosition(i * 86 + 90, 361);
					petBaseChoice.setName("pet" + i);
					petBaseChoice.setVisible(true);
					petGo.setVisible(true);
				}
			}
			MyImage ch2 = new MyImage(petChoiceAtlas.findRegion("m" + pet.getName()), i * 86 + 101, 354, 4, true);
			petChoice.addActor(ch2);
			/** 按星级显示对应数量的星星***/
			if (pet.getStar() == 1) {
				MyImage ct = new MyImage(petChoiceAtlas.findRegion("006"), i * 86 + 94, 421, 0, true);
				petChoice.addActor(ct);
			} else if (pet.getStar() == 2) {
				// Star spacing shrinks as the count grows (23, 18, 16, 13 pixels) so each row
				// stays within its 86-pixel slot.
				for (int a = 0; a < pet.getStar(); a++) {
					MyImage ct = new MyImage(petChoiceAtlas.findRegion("006"), a * 23 + 84 + i * 86, 421, 0, true);
					petChoice.addActor(ct);
				}
			} else if (pet.getStar() == 3) {
				for (int a = 0; a < pet.getStar(); a++) {
					MyImage ct = new MyImage(petChoiceAtlas.findRegion("006"), a * 18 + 78 + i * 86, 421, 0, true);
					petChoice.addActor(ct);
				}
			} else if (pet.getStar() == 4) {
				for (int a = 0; a < pet.getStar(); a++) {
					MyImage ct = new MyImage(petChoiceAtlas.findRegion("006"), a * 16 + 73 + i * 86, 421, 0, true);
					petChoice.addActor(ct);
				}
			} else if (pet.getStar() == 5) {
				for (int a = 0; a < pet.getStar(); a++) {
					MyImage ct = new MyImage(petChoiceAtlas.findRegion("006"), a * 13 + 70 + i * 86, 421, 0, true);
					petChoice.addActor(ct);
				}
			}
			if (pet.getLv() > 0) {
				MyImage kwpe = new MyImage(petChoiceAtlas.findRegion("chongwuS" + (int) pet.getLv()), i * 86 + 64, 403, 0, true);
				petChoice.addActor(kwpe);
			}
		}

		petChoice.addActor(petGo);
		for (int i = 0; i < petList.size(); i++) {
			Actor a = new Actor();
			a.setBounds(i * 86 + 62, 341, 80, 96);
			a.setName("pet" + i);
			// These invisible hit actors are added last, so they sit on top and receive slot
			// touches. Their "pet"+i names are how both listeners map a touch back to a list
			// index.
			petChoice.addActor(a);
		}
		/** 宠物信息显示**/
		showPetInfo(MyData.gameData.getPetSelectId(), petHave.indexOf(MyData.gameData.getPetSelectId()) != -1);

		petChoiceArea = new GClipGroup() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);
				// This assumes child 0 is petChoice, the only actor added to this clip group.
				Group tempG1 = (Group) getChildren().get(0);
				for (int i = 0; i < tempG1.getChildren().size; i++) {
					Actor a = (Actor) tempG1.getChildren().get(i);
					boolean isDisplay = true;
					// An item stays visible while it overlaps the clip window 60..487 by 338..446
					// in container space, widened by its own size. An 80-wide item at 30 is kept
					// because 30 is not below 60 - 80; at -30 it is hidden.
					isDisplay = isDisplay && a.getX() + tempG1.getX() < 60 - a.getWidth() ? false : isDisplay;
					isDisplay = isDisplay && a.getX() + tempG1.getX() > 487 + a.getWidth() ? false : isDisplay;
					isDisplay = isDisplay && a.getY() + tempG1.getY() < 338 - a.getHeight() ? false : isDisplay;
					isDisplay = isDisplay && a.getY() + tempG1.getY() > 446 + a.getHeight() ? false : isDisplay;
					if (!isDisplay) {
						a.setVisible(false);
					} else {
						a.setVisible(true);
					}
				}
			}
		};
		petChoiceArea.addActor(petChoice);
		// The clip rectangle matches the bounds tested in draw.
		petChoiceArea.setClipArea(60, 338, 427, 108);
		petChoiceArea.setTransform(false);
		if (MyData.gameData.isTakePet()) {
			// This scrolls so the selected pet's slot is at the left edge, clamped at -1548 (18
			// slots of 86): index 20 would give -1720 and is held at -1548.
			petChoice.setPosition(Math.max(-1548, -petList.indexOf(MyData.gameData.getPetSelectId()) * 86), 0);
		}//拖动
		petChoice.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				petChoice.clearActions();
				petChoiceX = x;
				petChoiceGroupX = petChoice.getX();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Movement is measured from the group position saved at touchDown, so more than 10
				// pixels of total travel marks the gesture as a drag rather than a tap.
				if (petChoice.getX() - petChoiceGroupX > 10 || petChoice.getX() - petChoiceGroupX < -10) {
					isPetChoiceDragged = true;
				}
				petChoiceOX = petChoiceX - x;
				petChoice.setPosition(petChoice.getX() - petChoiceOX, 0);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (isPetChoiceDragged) {
					int p = 0;
					if (petChoice.getX() >= 0) {
						p = 0;
					} else if (petChoice.getX() < 0 && petChoice.getX() > -9632) {
						// A release keeps 20 times the last drag step as momentum, clamped to the
						// 0..-9632 range.
						if (petChoice.getX() - petChoiceOX * 20 >= 0) {
							p = 0;
						} else if (petChoice.getX() - petChoiceOX * 20 <= -9632) {
							p = -9632;
						} else {
							p = (int) -(petChoiceOX * 20);
						}
					} else {
						p = -9632;
					}
					// A flung offset becomes moveBy(p/86*86 - x%86), so the list always lands on
					// an 86-pixel slot boundary: with x = -100 and p = -200 it moves by -172 + 14
					// = -158 and stops at -258, three slots left. The ends (0 and -9632) use
					// moveTo instead.
					TemporalAction ac = p == 0 || p == -9632 ? Actions.moveTo(p, 0, 0.5f, Interpolation.pow5Out) :
							Actions.moveBy(p / 86 * 86 - petChoice.getX() % 86, 0, 0.5f, Interpolation.pow5Out);
					petChoice.addAction(ac);
					petChoiceOX = 0;
				}
			}
		});
		petChoiceContainer.addActor(petChoiceBase);
		petChoiceContainer.addActor(petChoiceArea);
		petChoiceContainer.addActor(petEggGroup);
		petChoiceContainer.addActor(petInfoGroup);
		// The old label is removed first, so re-entering this screen does not stack counters.
		if (chongwuNum != null) {
			chongwuNum.remove();
		}
		chongwuNum = new Label("每日抽奖次数" + MyGameData.getChongwuChoujiangNum() + "/10次", new Label.LabelStyle(buyFont, new Color(Color.WHITE)));
		chongwuNum.setPosition(590, 362);
		chongwuNum.setScale(0.8f);
		petEggGroup.addActor(chongwuNum);

		GStage.addToLayer(GLayer.map, petChoiceContainer);

		// Coming back from another screen, each part starts one screen width (848) off to the side
		// and slides into place over 0.3 s.
		if (isFrom) {
			petEggGroup.setPosition(848, 0);
			petInfoGroup.setPosition(848, 0);
			petChoiceBase.setPosition(-848, 0);
			petChoice.setPosition(848, 0);
			petChoiceArea.setPosition(848, 0);
			MoveToAction am1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			MoveToAction am2 = Actions.moveTo(Math.max(-1548, -petList.indexOf(MyData.gameData.getPetSelectId()) * 86), 0, 0.3f, Interpolation.pow5Out);
			MoveToAction am3 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			MoveToAction am4 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			MoveToAction am5 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			petChoiceBase.addAction(am1);
			petChoice.addAction(am2);
			petEggGroup.addAction(am3);
			petInfoGroup.addAction(am4);
			petChoiceArea.addAction(am5);
		}


		petChoiceContainer.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor tempActor = event.getTarget();
				if (!(tempActor instanceof MyImgButton)) {
					if (tempActor.getName() != null) {
						for (int i = 0; i < petList.size(); i++) {
							if (tempActor.getName().equals("pet" + i)) {
								return true;
							}
						}
					}
				} else {
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer triggers selection or purchases.
				if (event.getPointer() != 0) {
					return;
				}
				final Actor tempActor = event.getTarget();
				if (!isPetChoiceDragged) {
					for (int i = 0; i < petList.size(); i++) {
						if (tempActor.getName().equals("pet" + i)) {
							// Taps on slots that are partly outside the 60..490 window are
							// ignored, so a half-hidden pet cannot be picked.
							if (tempActor.getX() + tempActor.getWidth() + petChoice.getX() > 490) {
								return;
							}
							if (tempActor.getX() + petChoice.getX() < 60) {
								return;
							}
							GSound.playSound("u_buttom.ogg");
							if (MyData.gameData.isTakePet()) {
								if (MyData.gameData.isTakePet()) {
									if (petBaseChoice.getName().equals(tempActor.getName())) {
										return;
									} else {
										petBaseChoice.setPosition(i * 86 + 58, 338);
										petBaseChoice.setName("pet" + i);
										petBaseChoice.setVisible(true);
										petInfoGroup.clear();
										showPetInfo(petList.get(i), petHave.indexOf(petList.get(i)) != -1);
									}
								}
							} else {
								petBaseChoice.setPosition(i * 86 + 58, 338);
								petBaseChoice.setName("pet" + i);
								petBaseChoice.setVisible(true);
								petInfoGroup.clear();
								showPetInfo(petList.get(i), petHave.indexOf(petList.get(i)) != -1);
							}
						}
					}
					if (tempActor.getName().equals("buyPet1") || tempActor.getName().equals("buyPet2")) {
						GSound.playSound("u_getpet.ogg");
						// The draw is capped at 10 per day; the count is raised now, but gold is
						// only deducted when the wobble reaches its callback.
						if (MyGameData.getChongwuChoujiangNum() >= 10) {
							System.err.println("抽奖TEN次数》=10");
							return;
						}
						int needGold = 0;
						int haveGold = 0;
						if (tempActor.getName().equals("buyPet1")) {
							/**花费3000金币**/
							haveGold = MyData.gameData.getGold();
							needGold = 3000;
						} else if (tempActor.getName().equals("buyPet2")) {
							/**花费6000金币**/
							haveGold = MyData.gameData.getGold();
							needGold = 6000;
						}
						if (haveGold < needGold) {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
							return;
						} else {
							MyGameData.setChongwuChoujiangNum(MyGameData.getChongwuChoujiangNum() + 1);
							chongwuNum.setText("每日抽奖次数" + MyGameData.getChongwuChoujiangNum() + "/10次");
							RotateToAction a1 = Actions.rotateTo(-10, 0.1f);
							RotateToAction a2 = Actions.rotateTo(10, 0.1f);
							RotateToAction a3 = Actions.rotateTo(-10, 0.1f);
							RotateToAction a4 = Actions.rotateTo(10, 0.1f);
							RotateToAction a5 = Actions.rotateTo(-10, 0.1f);
							RotateToAction a6 = Actions.rotateTo(10, 0.1f);
							RotateToAction a7 = Actions.rotateTo(0, 0.1f);

							// The reward callback runs after five 0.1 s wobble steps, so the
							// result appears 0.5 s after the tap, and the egg settles back to 0
							// degrees afterwards.
							SequenceAction seqA = Actions.sequence(a1, a2, a3, a4, a5, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor self) {
									GSound.playSound("gongxinin.ogg");
									int petId = 0;
									if (tempActor.getName().equals("buyPet1")) {
										// Gold is taken from the goldNumber field, not from the
										// saved value, so that field must match the saved gold
										// before a draw.
										goldNumber -= 3000;
										goldNum.setNum(goldNumber);
										MyData.gameData.setGold(goldNumber);
										saveMedalData(8, 3000);
										petId = getPetId(1);
										if (petId == petRadom2[petRadom2.length - 1]) {
											buyPet1.clear();
											buyPet1.remove();
											petEggGroup.removeActor(buyPet1);
										}
									} else if (tempActor.getName().equals("buyPet2")) {
										goldNumber -= 6000;
										goldNum.setNum(goldNumber);
										MyData.gameData.setGold(goldNumber);
										petId = getPetId(0);
										if (petId == petRadom1[petRadom1.length - 1]) {
											buyPet2.clear();
											buyPet2.remove();
											petEggGroup.removeActor(buyPet2);
										}
									}

									// Both local lists and the saved pet count are updated before
									// the record is written, so the save holds the new pet.
									petHave.add(petId);
									petNotHave.remove((Integer) petId);
									MyData.gameData.setPetHaveSize(petHave.size());
									initBuypetSuccess(petId);
									saveMedalData(25, 0);
									GRecord.writeRecord(0, MyData.gameData);
									return true;
								}
							}), a6, a7);
							// The egg rotates around a point 40 pixels above its center.
							egg.setOrigin(egg.getWidth() / 2, egg.getHeight() / 2 + 40);
							egg.addAction(seqA);


						}
					}

					if (tempActor.getName().equals("xunbao")) {
						GSound.playSound("u_buttom.ogg");
						isFromPet = true;
						changePetAction();
						SequenceAction seq = Actions.sequence(Actions.delay(0.3f), GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor self) {
								// The layer is cleared inside a 0.3 s delayed action rather than
								// right away in the touch handler.
								GStage.clearLayer(GLayer.map);
								initLuckDraw();
								return true;
							}
						}));
						petChoice.addAction(seq);
					}
				} else {
					// This clears the drag flag after petChoice's own touchUp has read it, because
					// the event bubbles to petChoice before it reaches this container.
					isPetChoiceDragged = false;
				}
			}
		});
	}

}
