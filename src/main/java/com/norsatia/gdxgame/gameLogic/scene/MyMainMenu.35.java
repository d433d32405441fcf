package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyPet;

public class MyMainMenu extends GScreen {
	public static MyMainMenu me;
	public static GGroupEx menuBar;
	private TextureAtlas menuBarAtlas;
	public static TextureAtlas buyItemAtlas;
	public static TextureAtlas petRole;
	private TextureAtlas petChoiceAtlas;
	private GGroupEx petInfoGroup;
	private GParticleSystem particle_choice;
	private GParticleSprite particleChoice;
	private MyImage petGo;
	public static TextureAtlas publicAtlas;
	public static TextureAtlas roleChoiceAtlas;
	public static int touchTimes;
	public static Group teach;

	private void showPetInfo(final int id, boolean flag) {
		Group gro = new Group();
		// The role image region is the pet's name followed by "1".
		MyImage roleImage = new MyImage(petRole.findRegion(MyData.petData.get(id).getName() + "1"), 166, 225, 4);
		if (!flag) {
			roleImage.setColor(0, 0, 0, 1);//显示黑色
		}
		roleImage.setOrigin(roleImage.getWidth() / 2, roleImage.getHeight() / 2);
		// This only ever shrinks. A 324-high image gets a scale of 0.5 to fit 162, while images at
		// or under 162 keep their size.
		float h = 162 / roleImage.getHeight();
		if (h < 1) {
			roleImage.setScale(h);
		}
		MyImage nameBack = new MyImage(petChoiceAtlas.findRegion("b" + MyData.petData.get(id).getName()), 172, 296, 4, true);
		if (!flag) {
			MyImage shuoming = new MyImage(petChoiceAtlas.findRegion("013"), 392, 235, 4);
			gro.addActor(shuoming);
		} else {
			// number of attribute rows shown so far
			int lines = 0;
			if (MyData.petData.get(id).getCoinPercent() != 0) {
				GNumSprite coin = new GNumSprite(publicAtlas.findRegion("027"), "" + MyData.petData.get(id).getCoinPercent(), ".", 0, 6);
				MyImage cc = new MyImage(petChoiceAtlas.findRegion("f"), 312, 175, 0, true);
				coin.setPosition(cc.getX() + cc.getWidth() - 18, 175);
				gro.addActor(coin);
				gro.addActor(cc);
				lines++;
			}
			if (MyData.petData.get(id).getScorePercent() != 0) {
				GNumSprite coin = new GNumSprite(publicAtlas.findRegion("027"), "" + MyData.petData.get(id).getScorePercent(), ".", 0, 6);
				// Each row sits 25 below the previous one's y step, starting at 175. The third
				// shown row is at 225 whatever attributes came before it.
				MyImage cc = new MyImage(petChoiceAtlas.findRegion("d"), 312, 175 + lines * 25, 0, true);
				coin.setPosition(cc.getX() + cc.getWidth() - 18, 175 + lines * 25);
				gro.addActor(coin);
				gro.addActor(cc);
				lines++;
			}
			if (MyData.petData.get(id).getMagnetTime() != 0) {
				GNumSprite coin = new GNumSprite(publicAtlas.findRegion("027"), "" + MyData.petData.get(id).getMagnetTime(), ".", 0, 6);
				MyImage cc = new MyImage(petChoiceAtlas.findRegion("b"), 312, 175 + lines * 25, 0, true);
				coin.setPosition(cc.getX() + cc.getWidth() - 18, 175 + lines * 25);
				gro.addActor(coin);
				gro.addActor(cc);
				lines++;
			}
			if (MyData.petData.get(id).getGoldFlyAdd() != 0) {
				// Shown as (value + 1) followed by "00", so a stored 1 displays as 200 and a
				// stored 2 as 300.
				GNumSprite coin = new GNumSprite(publicAtlas.findRegion("027"), (MyData.petData.get(id).getGoldFlyAdd() + 1) + "00", ".", 0, 6);
				MyImage cc = new MyImage(petChoiceAtlas.findRegion("c"), 312, 175 + lines * 25, 0, true);
				coin.setPosition(cc.getX() + cc.getWidth() - 18, 175 + lines * 25);
				gro.addActor(coin);
				gro.addActor(cc);
				lines++;
			}
			if (MyData.petData.get(id).getPowerTime() != 0) {
				GNumSprite coin = new GNumSprite(publicAtlas.findRegion("027"), "" + MyData.petData.get(id).getPowerTime(), ".", 0, 6);
				MyImage cc = new MyImage(petChoiceAtlas.findRegion("g"), 312, 175 + lines * 25, 0, true);
				coin.setPosition(cc.getX() + cc.getWidth() - 18, 175 + lines * 25);
				gro.addActor(coin);
				gro.addActor(cc);
				lines++;
			}
			if (MyData.petData.get(id).getRushTime() != 0) {
				GNumSprite coin = new GNumSprite(publicAtlas.findRegion("027"), "" + MyData.petData.get(id).getRushTime(), ".", 0, 6);
				MyImage cc = new MyImage(petChoiceAtlas.findRegion("a"), 312, 175 + lines * 25, 0, true);
				coin.setPosition(cc.getX() + cc.getWidth() - 18, 175 + lines * 25);
				gro.addActor(coin);
				gro.addActor(cc);
				lines++;
			}
			if (MyData.petData.get(id).getEscalatorTime() != 0) {
				GNumSprite coin = new GNumSprite(publicAtlas.findRegion("027"), "" + MyData.petData.get(id).getEscalatorTime(), ".", 0, 6);
				MyImage cc = new MyImage(petChoiceAtlas.findRegion("e"), 312, 175 + lines * 25, 0, true);
				coin.setPosition(cc.getX() + cc.getWidth() - 18, 175 + lines * 25);
				gro.addActor(cc);
				gro.addActor(coin);
				lines++;
			}
			// Groups with only two or three rows are moved up on y (30 or 15) to keep them
			// centred. One row or four or more stay at 0.
			if (lines == 2) {
				gro.setPosition(0, 30);
			}
			if (lines == 3) {
				gro.setPosition(0, 15);
			}
			
			MyImage highLight = new MyImage(buyItemAtlas.findRegion("r083"), 320, 272, 0, true);
			
			highLight.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					highLight.setScale(0.99f);
					highLight.setColor(0.8f, 0.8f, 0.8f, 1);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					highLight.setScale(1);
					highLight.setColor(1, 1, 1, 1);
					// Only the first touch pointer changes the selection.
					if (event.getPointer() == 0) {
						// Three cases follow: a first pick, a switch to another pet, or a tap on
						// the already selected pet, which deselects it.
						if (!MyData.gameData.isTakePet()) {//没有选宠物
							MyData.gameData.setPetSelectId(id);
							MyData.gameData.setTakePet(true);
							particleChoice.setVisible(true);
							petGo.setVisible(true);
							highLight.setTextureRegion(roleChoiceAtlas.findRegion("063"));
							GSound.playSound("u_selectok.ogg");
						} else if (MyData.gameData.getPetSelectId() != id) {
							MyData.gameData.setPetSelectId(id);
							MyData.gameData.setTakePet(true);
							petGo.setVisible(true);
							particleChoice.setVisible(true);
							highLight.setTextureRegion(roleChoiceAtlas.findRegion("063"));
							GSound.playSound("u_selectok.ogg");
						} else {
							MyData.gameData.setTakePet(false);
							petGo.setVisible(false);
							particleChoice.setVisible(false);
							highLight.setTextureRegion(buyItemAtlas.findRegion("r083"));
							GSound.playSound("u_cancel.ogg");
						}
						// The marker goes over the selected pet's slot in the owned list, at i *
						// 86 + 90 (slot 2 gives 262). After a deselect it is only hidden, not
						// moved.
						for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
							MyPet petD = MyData.petData.get(MyData.gameData.getPetHave().get(i));
							if (MyData.gameData.isTakePet() && petD.getId() == MyData.gameData.getPetSelectId()) {
								petGo.setPosition(i * 86 + 90, 361);
							}
						}
						// The selection is saved on every tap, including a deselect.
						GRecord.writeRecord(0, MyData.gameData);
					}
				}
			});
			// The button texture starts out matching the saved selection, the same way the tap
			// handler sets it.
			if (!MyData.gameData.isTakePet()) {//没有选宠物
				highLight.setTextureRegion(buyItemAtlas.findRegion("r083"));
			} else if (MyData.gameData.getPetSelectId() != id) {
				highLight.setTextureRegion(buyItemAtlas.findRegion("r083"));
			} else {
				highLight.setTextureRegion(roleChoiceAtlas.findRegion("063"));
			}
			petInfoGroup.addActor(highLight);
		}
		//星星
		for (int i = 0; i < MyData.petData.get(id).getStar(); i++) {
			// This centres the stars on x = 395. With 3 stars the first is at 350, then 380 and
			// 410.
			MyImage star = new MyImage(petChoiceAtlas.findRegion("005"), 395 - MyData.petData.get(id).getStar() * 15 + i * 30, 146, 0, true);
			gro.addActor(star);
		}
		petInfoGroup.addActor(gro);
		// The field is replaced on every call. The tap listener reads the field, so it toggles the
		// particle from the latest call.
		particleChoice = particle_choice.create(260, 179, petInfoGroup);
		petInfoGroup.addActor(roleImage);
		petInfoGroup.addActor(nameBack);
		if (MyData.petData.get(id).getLv() > 0) {
			// The grade badge only appears for Lv above 0. Its region is "chongwu" followed by the
			// whole level.
			MyImage petPinK = new MyImage(petChoiceAtlas.findRegion("chongwu" + (int) (MyData.petData.get(id).getLv())), nameBack.getX() + nameBack.getWidth() / 2, 283, 0, true);
			petInfoGroup.addActor(petPinK);
		}
		// Visibility has to be set here, after the particle was created above.
		if (!MyData.gameData.isTakePet()) {//没有选宠物
			particleChoice.setVisible(false);
		} else if (MyData.gameData.getPetSelectId() != id) {
			particleChoice.setVisible(false);
		} else {
			particleChoice.setVisible(true);
		}
	}
	
	//新手教学
	public static void teach(TextureAtlas atlas, String name, float x, float y, InputListener listener) {
		System.err.println("领取幸运礼包教学1");
		GShapeSprite shape = new GShapeSprite();
		// A 848 x 480 rectangle at 50% black dims the whole stage behind the highlighted button.
		shape.createRectangle(true, 0, 0, 848, 480);
		shape.setColor(new Color(0, 0, 0, 0.5f));
		teach = new Group();
		MyImgButton button = new MyImgButton(atlas.findRegion(name), atlas.findRegion(name), x, y, "button", 0);
		
		MyImage hand = new MyImage(publicAtlas.findRegion("shou"), button.getWidth() / 2 + x, y - 15, 5);
		// Repeat count -1 loops forever. The hand rises 10 over 0.5 s and drops back in 0.1 s.
		hand.addAction(Actions.repeat(-1, 
				Actions.sequence(Actions.moveBy(0, 10, 0.5f), Actions.moveBy(0, -10, 0.1f))));
		teach.addActor(shape);
		teach.addActor(button);
		teach.addActor(hand);
		GStage.addToLayer(GLayer.top, teach);
		button.addListener(listener);
	}
	
	private void teach(TextureAtlas atlas, String name, float x, float y, InputListener listener, GParticleSystem effectSys) {
		GShapeSprite shape = new GShapeSprite();
		shape.createRectangle(true, 0, 0, 848, 480);
		shape.setColor(new Color(0, 0, 0, 0.5f));
		teach = new Group();
		MyImgButton button = new MyImgButton(atlas.findRegion(name), atlas.findRegion(name), x, y, "button", 0);
		MyImage hand = new MyImage(publicAtlas.findRegion("shou"), button.getWidth() / 2 + x, y - 15, 5);
		hand.addAction(Actions.repeat(-1, 
				Actions.sequence(Actions.moveBy(0, 10, 0.5f), Actions.moveBy(0, -10, 0.1f))));
		teach.addActor(shape);
		teach.addActor(button);
		teach.addActor(hand);
		// The effect is centred on the button and added to the teach group, so it goes away with
		// the overlay.
		effectSys.create(button.getX() + button.getWidth() / 2, button.getY() + button.getHeight() / 2, teach);
		GStage.addToLayer(GLayer.top, teach);
		button.addListener(listener);
	}
	
	private void teachBack() {
		InputListener listener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The normal back action runs before the overlay is removed.
				backListener();//执行返回按钮事件
				// The house guide is only added once the pet guide is done, the house guide is
				// not, and isNosdk is false.
				if (MyData.gameData.isPetTeach() && !MyData.gameData.isHouseTeach() && !GMain.isNosdk) {
					addTeachHouse();
				}
				GStage.removeActor(GLayer.top, teach);
			}
		};
		
		teach = new Group();
		
		MyImgButton back = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 753, 2, "button", 0);
		teach.addActor(back);
		GStage.addToLayer(GLayer.top, teach);
		back.addListener(listener);
	}
	
	private void touchUpRole() {
		InputListener listener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The reward shrinks as touchTimes rises. touchTimes 4 gives 100 gold, and 5 gives
				// 0.
				MyData.gameData.setGold(MyData.gameData.getGold() + (5 - touchTimes) * 100);
				MyRoleChooseGroup.me.roleUpLev(0, false);
				GStage.removeActor(GLayer.top, teach);
				// This full-screen actor swallows taps during the 1.4 s wait. The delayed step
				// removes it again.
				final Actor clickBlock = new Actor();
				clickBlock.setBounds(0, 0, 848, 480);
				GStage.addToLayer(GLayer.top, clickBlock);
				DelayAction delay = Actions.delay(1.4f);
				Action runable = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, clickBlock);
						// Every guided tap counts down once. When the count reaches 0, the flow
						// moves on to the back-button guide; otherwise it repeats.
						touchTimes--;
						if(touchTimes <= 0) {
							MyData.gameData.setRoleUp(true);
							GRecord.writeRecord(0, MyData.gameData);
							InputListener backListener = new InputListener() {
								@Override
								public boolean touchDown(InputEvent event,
										float x, float y, int pointer,
										int button) {
									return true;
								}
								@Override
								public void touchUp(InputEvent event,
										float x, float y, int pointer,
										int button) {
									GStage.removeActor(GLayer.top, teach);
									addTeachMainQuest();
									backListener();
								}
							};

							GShapeSprite shape = new GShapeSprite();
							shape.createRectangle(true, 0, 0, 848, 480);
							shape.setColor(new Color(0, 0, 0, 0.5f));
							teach = new Group();
							MyImgButton button = new MyImgButton(menuBarAtlas.findRegion("010"), 
									menuBarAtlas.findRegion("010"), 753, 2, "button", 0);
							MyImage hand = new MyImage(publicAtlas.findRegion("shou"), button.getWidth() / 2 + 753, 113, 5);
							hand.setOrigin(hand.getWidth() / 2, hand.getHeight() / 2);
							// The hand is turned half a turn so it points the other way from the
							// other guides, toward the back button at 753, 2.
							hand.addAction(Actions.rotateBy(180));
							hand.addAction(Actions.repeat(-1, 
									Actions.sequence(Actions.moveBy(0, 10, 0.5f), Actions.moveBy(0, -10, 0.1f))));
							teach.addActor(shape);
							teach.addActor(button);
							teach.addActor(hand);
							GStage.addToLayer(GLayer.top, teach);
							button.addListener(backListener);
						} else {
							// The old overlay must be taken off before touchUpRole builds a new
							// one. The static teach field then points at the new group.
							teach.remove();
							teach.clear();
							touchUpRole();
						}
						return true;
					}
				});
				// The delay and step run as an action on menuBar, so they only progress while
				// menuBar is being acted on the stage.
				menuBar.addAction(Actions.sequence(delay, runable));
			}
		};
		teach(roleChoiceAtlas, "111", 651, 311, listener);
	}
}
