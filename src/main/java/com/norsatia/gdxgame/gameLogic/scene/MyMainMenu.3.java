package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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
import com.norsatia.gdxgame.gameLogic.GEffectGroup;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyPoolSprite;
import com.norsatia.gdxgame.gameLogic.scene.spine.Player;
import com.norsatia.gdxgame.gameLogic.scene.spine.SkeletonModel;
import com.norsatia.gdxgame.gameLogic.scene.spine.State;

public class MyMainMenu extends GScreen {
	
	public static boolean isEndless=false;

	public static TextureAtlas publicAtlas;//公共图集 
	public static TextureAtlas anniuAtlas;//按钮通用图集
	public static TextureAtlas buyItemAtlas;//购买道具图集
	public static TextureAtlas activityCenterAtlas;//活动中心图集
	
	public static BitmapFont buyFont;//购买界面字体
	public static Color mengBanColor;
	public static Group teach;
	private static float alpha=1f;

	private TextureAtlas petChoiceAtlas;//神宠选择图集
	private TextureAtlas bigMapTexture;//主题等级选择图集
	private TextureAtlas helpAtlas;
	
	/**当前的二级界面类型*/
	public static int modelType=0;
	
	private GParticleSprite mapSuo;//大地图等级锁
	private GGroupEx bigMap;//主题等级父栏
	private GGroupEx bigMapStep;     //大地图按钮进度栏
	private Actor map;
	private MyImage rankOpenImage;  //解锁后的等级贴图

	private boolean isTitle;//是否正在显示新手提示
	
	//通用提示分页，index为页序号
	private void addNotice(int index,String pic,String str,boolean isOnly,boolean isAction,Group newsAll,MyInputListener function){
		// Each page is shifted by one 848-wide screen. Index 2 centres at 424 + 1696 = 2120.
		MyImage list = new MyImage(helpAtlas.findRegion(pic), 424 + index * 848, 240, 4, true);
		MyImgButton know=new MyImgButton(anniuAtlas.findRegion(str),anniuAtlas.findRegion(str),
				424+60+index*848,385,"yes",0);
		know.setCanDrawOutside(true);
		MyImgButton pre=new MyImgButton(anniuAtlas.findRegion("053"),anniuAtlas.findRegion("053"),
				424-250+index*848,385,"yes",0);
		pre.setCanDrawOutside(true);
		newsAll.addActor(list);
		newsAll.addActor(pre);
		// Only pages with isOnly get the confirm button and its listener. On other pages the page
		// button moves into the confirm button's slot.
		if(!isOnly){
			pre.setPosition(424+60+index*848,385);
		}else{
			newsAll.addActor(know);
			know.addListener(function);
		}
		pre.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				int temp  = 2;
				if(MyGift.isCaseA != 0 && MySwitch.openActivity){
					temp = 5;
				}
				// Pages sit 848 apart, so every move is a whole multiple of 848 and this exact
				// float comparison can match. With temp 2 the group steps 0, -848, -1696 and then
				// jumps back to 0, giving three pages. With temp 5 it gives six pages.
				if(newsAll.getX() == -848*temp){
					newsAll.moveBy(848*temp, 0);
				}else{
					newsAll.moveBy(-848f, 0);
				}
				
			}
			
		});
	}
	
	//添加QMPWS骨骼动画，第一段播完后循环第二段并加粒子
	private void addQMPKspine(){
		qmpkPlayer1 = Player.createPlayer("QMPWS", false, State.QMPWS1, true);
		qmpkPlayer1.setPosition(308, 284);
		titlePageLeft.addActor(qmpkPlayer1);
		qmpkPlayer1.setcListner(new SkeletonModel.CompleteListner() {
			@Override
			public void complete() {
				// When the first animation completes, the second one loops and a particle is added
				// at the given point.
				qmpkPlayer1.setAnimation(State.QMPWS2, true);
				pkShengli1 = qmpws3.create(263, 267, titlePageLeft);
			}
		});
	}
	
	/**等级数字出现动画，新解锁时延迟播放并在结束后处理解锁*/
	private void addRankNumAction(MyNumber rankNum,MyImage button,boolean isUnlock,boolean isFirstRank){
		rankNum.setColor(1, 1, 1, 0);
		// The number starts 101 px below the button centre. It rises to 21 px below, a climb of 80
		// px with swingOut.
		rankNum.setPosition(button.getWidth()/2+button.getX(), button.getHeight()/2+button.getY()-101);
		DelayAction delayAction1=Actions.delay(1f);
		DelayAction delayAction2=Actions.delay(1f);
		DelayAction delayAction3=Actions.delay(5f);
		DelayAction delayAction4=Actions.delay(5f);
		MoveToAction moveToAction=Actions.moveTo(button.getWidth()/2+button.getX(),
				button.getHeight()/2+button.getY()-21, 0.5f, Interpolation.swingOut);
		AlphaAction alphaAction=Actions.alpha(1, 0.3f);
		// The old lock particle and unlock image are dropped first, so only one of each stays on
		// the map.
		if(mapSuo!=null){
			mapSuo.free();
			mapSuo=null;
		}
		if(rankOpenImage!=null){
			rankOpenImage.clear();
			rankOpenImage.remove();
			bigMap.removeActor(rankOpenImage);
		}
		// Each sequence gets its own delay object because an action keeps its own elapsed time.
		// Sharing one delay between two sequences would make them finish unevenly.
		if(!isUnlock){
			rankNum.addAction(Actions.sequence(delayAction1, moveToAction));
			rankNum.addAction(Actions.sequence(delayAction2, alphaAction));
		}else{
			// On unlock, the callback runs only after the rise has finished. The first rank starts
			// the tutorial instead of adding the lock and entry.
			rankNum.addAction(Actions.sequence(delayAction3, moveToAction,
					GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float t, Actor source) {
							if(isFirstRank){
								System.err.println("111111111111~~~~~~~~~");
								addTeachTYLB();
							}else{
								addBigRankSuo(button, rankNum);
								addBigMapRankEnter(rankNum.getNum());
							}
							return true;
						}
					})));
			rankNum.addAction(Actions.sequence(delayAction4, alphaAction));
		}
	}
	
	/**大地图进度步骤渐显动画*/
	private void addStepAction(MyImage step,String stepImg,boolean isUnlock){
		step.setColor(1, 1, 1, 0);
		// This copy takes the step's region before the unlock branch swaps it to stepImg+"1", so
		// the flash always shows the base region.
		MyImage stepLight=new MyImage(step.getTextureRegion(), step.getX(), step.getY(), 0, true);
		bigMapStep.addActor(stepLight);
		stepLight.setColor(1, 1, 1, 0);
		Action removeLight=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float t, Actor source) {
				bigMapStep.removeActor(stepLight);
				return true;
			}
		});
		Action changeRegion=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float t, Actor source) {
				step.setTextureRegion(bigMapTexture.findRegion(stepImg));
				return true;
			}
		});
		if(!isUnlock){
			step.addAction(Actions.alpha(1, 0.7f));
			// The flash lasts 0.5 + 0.4 + 0.2 + 0.3 = 1.4s, and then the overlay removes itself.
			stepLight.addAction(Actions.sequence(Actions.delay(0.5f), Actions.alpha(1, 0.4f), Actions.delay(0.2f),
					Actions.alpha(0, 0.3f), removeLight));
		}else{
			step.setTextureRegion(bigMapTexture.findRegion(stepImg+"1"));
			// The step stays at alpha 0 during the 3s delay, so the "1" region is never seen. It
			// is swapped back just before the 4.7s fade-in starts.
			step.addAction(Actions.sequence(Actions.delay(3f), changeRegion, Actions.alpha(1, 4.7f)));
			stepLight.addAction(Actions.sequence(Actions.delay(3.5f), Actions.alpha(1, 0.4f), Actions.delay(0.2f),
					Actions.alpha(0, 0.3f), removeLight));
		}
	}

	private void addTeachHouse2(){
		InputListener inputListener2 = new InputListener(){//按钮监听
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Only the first pointer moves the tutorial on, so a second finger cannot skip a
				// step.
				if(event.getPointer()==0){//监听左手指
					GStage.removeActor(GLayer.top, teach);
					initActivityCenter();
					// Each step removes the current overlay and calls teach with the listener for
					// the next step, so the steps always run in this order.
					InputListener inputListener2 = new InputListener(){//按钮监听
						@Override
						public boolean touchDown(InputEvent event, float x, float y,
								int pointer, int button) {
							GSound.playSound("u_buttom.ogg");
							return true;
						}

						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
							if(event.getPointer()==0){//监听左手指
								isEndless=true;
								initEndless();
								GStage.removeActor(GLayer.top, teach);
								InputListener inputListener2 = new InputListener(){//按钮监听
									@Override
									public boolean touchDown(InputEvent event, float x, float y,
											int pointer, int button) {
										GSound.playSound("u_buttom.ogg");
										return true;
									}

									@Override
									public void touchUp(InputEvent event, float x, float y, int pointer,
											int button) {
										// These particles are freed before clearAllLayers drops
										// the actors holding them.
										if(event.getPointer()==0){//监听左手指
											if(juqing!=null){
												juqing.free();
												juqing=null;
											}
											if(tiaozhan!=null){
												tiaozhan.free();
												tiaozhan=null;
											}
											GStage.clearAllLayers();
											GSound.initMusic("u_bgm.ogg");//初始化音乐
											GSound.playMusic();
											// The menu is rebuilt in mode 2. Music is started
											// first and then paused when the player has it turned
											// off.
											modelType=2;
											if(!MyData.gameData.isMusic()){
												GSound.pauseMusic();
											}
											initButtom();
											leftAddition();
											initItem();
											initMenuBar();
											GStage.removeActor(GLayer.top, teach);
											addTeachBegin();
										}
									}
								};
								teach(activityCenterAtlas, "8", 336, 397, inputListener2);
							}
						}
					};
					teach(activityCenterAtlas, "0", 78, 129, inputListener2);
				}
			
			}
		};
		teach(buyItemAtlas, "032", 523, 190, inputListener2,particle_ui_main_tiaozhan);
	}
	
	private void addTeachBegin(){
		InputListener inputListener2 = new InputListener(){//按钮监听
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(event.getPointer()==0){//监听左手指
					System.err.println("addTeachBegin~~~");
					isTitle= false;
					// Finishing this step marks the house tutorial as done, and beginAction then
					// starts the menu.
					MyData.gameData.setHouseTeach(true);
					beginAction(true);
				}
			
			}
		};
		teach(buyItemAtlas, "017", 602, 413, inputListener2);
	}
	
	/**主城新手介绍*/
	private void addTeachHouse(){
		isTitle=true;
		final GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.ui, mengban);
		Group titleGroup=new Group();
		
		
		MyImage bg=new MyImage(publicAtlas.findRegion("011"),424,240,4);
		MyImage title=new MyImage(publicAtlas.findRegion("004"),424,82,4);
		
		Actor center;
		// Because of short-circuiting, autoAddGift is called only when isMMMB is false.
		if(MySwitch.isMMMB||!MyGift.autoAddGift()){
			center=new Label("活动模式开启！",new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
			center.setPosition(354, 240);
		}else{
			center=new MyImage(publicAtlas.findRegion("1200"),424,240,4);
		}
		
		MyImage text=new MyImage(publicAtlas.findRegion("037"),720,290,4);
		
		MyImgButton confirm=new MyImgButton(anniuAtlas.findRegion("001"),anniuAtlas.findRegion("001"),
				356,366,"yes",0);
		
		titleGroup.addActor(bg);
		titleGroup.addActor(title);
		titleGroup.addActor(center);
		titleGroup.addActor(confirm);
		titleGroup.addActor(text);
		
		GStage.addToLayer(GLayer.ui, titleGroup);
		
		ScaleToAction scaleTo=Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);
		
		// The group scales around the screen centre of 848x480. It grows from 0.3 to 1 over 0.3s.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scaleTo);
		
	
		confirm.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// The group shrinks back to 0.3 and is only then removed. The mask fades toward
				// alpha 0.4 while this happens.
				ScaleToAction scale=Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
				SequenceAction sAction=Actions.sequence(scale, GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float t, Actor source) {
						isTitle= false;
						MyData.gameData.setHouseTeach(true);
						// The group is detached from the layer and then cleared, so it holds no
						// actors afterwards.
						GStage.removeActor(GLayer.ui, titleGroup);
						GStage.removeActor(GLayer.ui, mengban);
						titleGroup.remove();
						titleGroup.clear();
						return true;
					}
				}));

				mengban.addAction(Actions.alpha(0.4f, 0.4f, Interpolation.pow2Out));
				titleGroup.addAction(sAction);
			}
		});
	}
	private void addTeachMainQuest(){
		InputListener inputListener5 = new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top, teach);
				MyMainQuestGroup q = new MyMainQuestGroup(){
					@Override
					public void backToMenu() {
						// The tutorial flag is saved only when the player leaves the quest panel
						// through backToMenu.
						super.backToMenu();
						MyData.gameData.setMainQuestTeach(true);
						GRecord.writeRecord(0, MyData.gameData);
						
					}
				};
				// The quest panel starts 400 px below the screen and slides up into place over
				// 0.3s.
				q.setPosition(0, -400);
				q.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
				GStage.addToLayer(GLayer.top, q);
				
			}
			
		};
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0,0, 0.5f));
		teach = new Group();
		MyPoolSprite hand = MyPoolSprite.getInstance("book", "g_0", 669, 30, null, 4);
		// This invisible actor is the tap area over the quest button. Only touches inside its
		// 115x49 bounds move the tutorial on.
		Actor sure = new Actor();
		sure.setBounds(620, 2, 115, 49);
		sure.setName("mainQuset");
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), 675, 115, 5);
		shou.setOrigin(shou.getWidth()/2, shou.getHeight()/2);
		shou.addAction(Actions.rotateBy(180));
		// The hand bobs 10 px up over 0.5s and snaps back in 0.1s. A count of -1 repeats this
		// forever.
		shou.addAction(Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 10, 0.5f), Actions.moveBy(0, -10, 0.1F))));
		teach.addActor(mengban);
		teach.addActor(hand);
		teach.addActor(sure);
		teach.addActor(shou);
		GStage.addToLayer(GLayer.top, teach);
		sure.addListener(inputListener5);
	}
	
	private void addTeachPet(){
		isTitle=true;
		final GEffectGroup egg2=new GEffectGroup();
		GStage.addToLayer(GLayer.most, egg2);
		suo=particle_ui_suo2O.create(531, 451, egg2);
		GSound.playSound("opensystem.ogg");
		final InputListener inputListener4 = new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				// The lock particle is freed at once. The screen change waits 0.3s on act7.
				suo.free();
				DelayAction delayAction3=Actions.delay(0.3f);
				changeBeginBottom();
				SequenceAction sequenceAction2=Actions.sequence(delayAction3,
						GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float t, Actor source) {
								// The map and sprite layers are cleared before initPetChoice
								// builds the new screen on them.
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								initPetChoice(true);
								InputListener inputListener4 = new InputListener(){//按钮监听
									@Override
									public boolean touchDown(InputEvent event, float x, float y,
											int pointer, int button) {
										return true;
									}

									@Override
									public void touchUp(InputEvent event, float x, float y, int pointer,
											int button) {
										RotateToAction rotateToAction1=Actions.rotateTo(-10, 0.1f);
										RotateToAction rotateToAction2=Actions.rotateTo(10, 0.1f);
										RotateToAction rotateToAction3=Actions.rotateTo(-10, 0.1f);
										RotateToAction rotateToAction4=Actions.rotateTo(10, 0.1f);
										RotateToAction rotateToAction5=Actions.rotateTo(-10, 0.1f);
										RotateToAction rotateToAction6=Actions.rotateTo(10, 0.1f);
										RotateToAction rotateToAction7=Actions.rotateTo(0, 0.1f);
										// The reward callback sits after five 0.1s swings, so it
										// fires at 0.5s. Two more swings bring the egg back to 0
										// degrees at 0.7s.
										SequenceAction sequenceAction=Actions.sequence(rotateToAction1,rotateToAction2,rotateToAction3
												,rotateToAction4,rotateToAction5,GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
													@Override
													public boolean run(float t, Actor source) {
														GSound.playSound("gongxinin.ogg");
														// The count and the list are both increased here, so
														// pet 18 is added exactly once for each run of this
														// callback.
														MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize()+1);
														MyData.gameData.getPetHave().add(18);
														MyData.gameData.setPetHave(MyData.gameData.getPetHave());
														
														initBuypetSuccess(18);
														saveMedalData(25,0);
														MyData.gameData.setPetSelectId(18);
														MyData.gameData.setTakePet(true);
														MyData.gameData.setPetTeach(true);
														GRecord.writeRecord(0, MyData.gameData);
														return true;
													}
												})
												,rotateToAction6,rotateToAction7);
										// The pivot is 40 px above the egg's centre, so the egg
										// rocks from a higher point.
										egg.setOrigin(egg.getWidth()/2,egg.getHeight()/2+40);
										egg.addAction(sequenceAction);
										GStage.removeActor(GLayer.top, teach);
										// This full-screen actor on the top layer swallows every
										// touch during the egg shake. def5 removes it after 3s.
										final Actor intercept=new Actor();
										intercept.setBounds(0, 0, 848, 480);
										GStage.addToLayer(GLayer.most, intercept);
										
												DelayAction delayAction=Actions.delay(3f);
												GSimpleAction.GActInterface def5=new GSimpleAction.GActInterface() {
													@Override
													public boolean run(float t, Actor source) {
														isTitle= false;
														GStage.removeActor(GLayer.most, intercept);
														addTeachPetBack();
														return true;
													}
												};
												Action action5 = GSimpleAction.simpleAction(def5);
												SequenceAction sequenceAction9=Actions.sequence(delayAction, action5);
												egg2.addAction(sequenceAction9);
									}
								};
								teach(petChoiceAtlas, "027", 544, 385, inputListener4);
								return true;
							}
						}));
				act7.addAction(sequenceAction2);
				GStage.removeActor(GLayer.top, teach);
			}
		};
		teach(buyItemAtlas, "022", 474, 424, inputListener4);
	}
	
	private GParticleSprite juqing,tiaozhan,suo,pkShengli1;
	private GParticleSystem particle_ui_suo2O,particle_ui_main_tiaozhan,qmpws3;
	private GGroupEx act7;
	private GGroupEx titlePageLeft;
	private MyImage egg;
	private Player qmpkPlayer1;

	private GNumSprite getNum;
	
}
