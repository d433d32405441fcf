package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;
import com.norsatia.gdxgame.gameLogic.MyRole;
import com.norsatia.gdxgame.gameLogic.MyRoleData;

// 角色选择界面：右侧面板（属性条、升级、购买与试玩按钮）
public class MyRoleChooseGroup extends Group{

	private Group leftGroup;
	private Group rightGroup;
	
	private GParticleSystem ui_anniu_goumai;
	private GParticleSystem ui_anniu_shengji;
	
	private int id;			// 角色ID
	private int idLev;
	private int idLevMax;
	private int idAdvanceLev;

	private boolean isRedPackModel; 	// 红包模式
	private boolean isBuy; 	// 角色购买状态

	private MyImage img_up; // 向上的箭头
	

	public static MyRoleChooseGroup me;

	/**
	 * The ad upgrade button appears only when this is a multiple of 3.
	 */
	public int adUpIndex;

	/**
	 * This rebuilds the right panel from scratch on every call. Role data comes from id, idLev,
	 * idLevMax and idAdvanceLev, and the panel layout depends on isRedPackModel and isBuy.
	 */
	private void initroleRightGroup(boolean needAnimation, boolean isRole) {
		if (isRole) {
			if (rightGroup != null) {
				rightGroup.clear();
				rightGroup = null;
			}

			rightGroup = new Group();
			// changeIndex ends up as the last row (highest j) whose next-level value is larger
			// than the current one. If no row grows, it stays 0, and the up arrow is placed at
			// changeIndex * 36 + 140.
			int changeIndex = 0;
			MyImage rightBg = new MyImage(
					MyMainMenu.roleChoiceAtlas.findRegion("92"), 424, 70, 0);
			rightGroup.addActor(rightBg);

			MyRole m_curlevrole = new MyRole(id, idLev, idAdvanceLev);
			// The next level is capped at idLevMax. For example, with idLevMax 10, level 9
			// previews 10 and level 10 also previews 10. At the cap, the next-level bar then
			// matches the current one and no row counts as growing.
			int nextLev = (idLev + 1 >= idLevMax? idLevMax : idLev + 1);
			MyRole m_NextrLevrole = new MyRole(id, nextLev, idAdvanceLev);
			
			MyRoleData m_RoleData = MyData.roleData.get(m_curlevrole.getId());
			
			for (int j = 0; j < 5; j++) {
				MyImage curImage = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("76"), 424, 70, 0);
				MyImage nextImage = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("77"), 424, 70, 0);
				curImage.setPosition(535, j * 36 + 138);
				nextImage.setPosition(535, j * 36 + 138);

				float curZhanchang = 0;
				float nextZhanchang = 0;
				switch (j) {
				case 0:
					curZhanchang = m_curlevrole.getMagnetTime();
					nextZhanchang = m_NextrLevrole.getMagnetTime();
					if (nextZhanchang > curZhanchang) {
						changeIndex = 0;
					}
					break;
				case 1:
					curZhanchang = m_curlevrole.getGoldFrequently();
					nextZhanchang = m_NextrLevrole.getGoldFrequently();
					if (nextZhanchang > curZhanchang) {
						changeIndex = 1;
					}
					break;
				case 2:
					curZhanchang = m_curlevrole.getPowerTime();
					nextZhanchang = m_NextrLevrole.getPowerTime();
					if (nextZhanchang > curZhanchang) {
						changeIndex = 2;
					}
					break;
				case 3:
					curZhanchang = m_curlevrole.getRushTime();
					nextZhanchang = m_NextrLevrole.getRushTime();
					if (nextZhanchang > curZhanchang) {
						changeIndex = 3;
					}
					break;
				case 4:
					curZhanchang = m_curlevrole.getEscalatorTime();
					nextZhanchang = m_NextrLevrole.getEscalatorTime();
					// The last row sits 3 pixels lower than the 36-pixel spacing gives.
					curImage.setPosition(535, j * 36 + 141);
					nextImage.setPosition(535, j * 36 + 141);
					if (nextZhanchang > curZhanchang) {
						changeIndex = 4;
					}
					break;
				default:
					break;
				}

				changeBar(rightGroup, curZhanchang, j);

				// 现有数值
				curImage.setClipArea(
						MyMainMenu.roleChoiceAtlas.findRegion("76").getRegionX(),
						MyMainMenu.roleChoiceAtlas.findRegion("76").getRegionY()
								- curImage.getHeight(), curZhanchang
								/ m_RoleData.getRoleLevelData()[m_curlevrole
										.getLevelMax() - 1][j + 3]
								* (curImage.getWidth()), curImage.getHeight());
				// 下一级数值
				nextImage.setClipArea(
						MyMainMenu.roleChoiceAtlas.findRegion("77").getRegionX(),
						MyMainMenu.roleChoiceAtlas.findRegion("77").getRegionY()
								- nextImage.getHeight(), nextZhanchang
								/ m_RoleData.getRoleLevelData()[m_curlevrole
										.getLevelMax() - 1][j + 3]
								* (nextImage.getWidth()), nextImage.getHeight());
				// Red-pack mode shows no next-level preview. When the preview is shown, it is
				// added before the current bar so the current bar draws over it.
				if (!isRedPackModel) {
					rightGroup.addActor(nextImage);
				}
				rightGroup.addActor(curImage);
				// 属性已满时显示标记
				if (curZhanchang
						/ m_RoleData.getRoleLevelData()[m_curlevrole
								.getLevelMax() - 1][j + 3] >= 1) {
					MyImage maxIcon = new MyImage(
							MyMainMenu.roleChoiceAtlas.findRegion("52"),
							curImage.getX() + curImage.getWidth() / 2,
							curImage.getY() + curImage.getHeight() / 2, 4);
					rightGroup.addActor(maxIcon);
				}
			}
			if (!isRedPackModel) {
				img_up = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("74"), 519,
						changeIndex * 36 + 140, 4);
				MyImage img_zhandouli = new MyImage(MyMainMenu.roleChoiceAtlas.findRegion("74"),
						600, 350, 4);
				// Shown values are the base percent plus the equipment percent.
				GNumSprite scoreGNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),""+(m_curlevrole.getScorePercent() + m_curlevrole.getScorePercentEquip()),".",0, 4);
				scoreGNum.setPosition(549, 338);
				GNumSprite coinGNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),""+(m_curlevrole.getCoinPercent() + m_curlevrole.getCoinPercentEquip()),".",0, 4);
				coinGNum.setPosition(549, 362);

				MyImage tmpImage = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("91"), 440, 386, 0);

				// 升级按钮
				MyImgButton addBtn_image = new MyImgButton(
						MyMainMenu.roleChoiceAtlas
								.findRegion(MyMainMenu.touchTimes <= 1 ? "78" : "111"),
						MyMainMenu.roleChoiceAtlas
								.findRegion(MyMainMenu.touchTimes <= 1 ? "78" : "111"),
								rightBg.getX() + 308, rightBg.getY() + 290, "upButton", 4);
				
				// This sits at the same spot as the normal upgrade button, and only one of the two
				// is shown.
				MyImgButton addBtn_imageAD = new MyImgButton(
						MyMainMenu.ad
								.findRegion("ad7"),
						MyMainMenu.ad
								.findRegion("ad7"),
						rightBg.getX() + 308, rightBg.getY() + 290, "upButtonad", 4);
				addBtn_imageAD.standOut(1.15f);
				
				MyImage ziMaxImage = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("79"),
						rightBg.getX() + 226, rightBg.getY() + 250, 0);
				
				MyNumber addGoldNumber = new MyNumber(MyMainMenu.roleChoiceAtlas.findRegion("056"),
						603, 384, 4, 0, m_curlevrole.getUpCost(), 10);
				addGoldNumber.setPosition(744, 315);
				
				MyImage tmp22 = null;
				if (m_curlevrole.getUpCostType() != 0) {
					tmp22 = new MyImage(
							MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
				}else {
					tmp22 = new MyImage(
							MyMainMenu.roleChoiceAtlas.findRegion("032"), 0, 0, 4);
				}
				// The cost icon is placed left of the number: x = number x - half the number width
				// - icon width + 10.
				tmp22.setPosition(addGoldNumber.getX() - addGoldNumber.getNumImageWidth()/2 - tmp22.getWidth()+ 10, addGoldNumber.getY());
				
				// 购买价格
				MyImage tmp2 = new MyImage(
						MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
				tmp2.setPosition(482, 426);
				MyNumber realTmpGold = new MyNumber(MyMainMenu.roleChoiceAtlas.findRegion("29"),
						603, 384, 0, 0, m_curlevrole.getBuyCost(), 10);
				realTmpGold.setPosition(tmp2.getX() + 20, tmp2.getY() - 15);

				MyImgButton buy = null;
				GParticleSprite buyGParticle = null;
				MyImage buyBtnPic = null;
				MyImage buyBtnPic2 = null;
				// isRole is always true inside this branch, so this test reduces to id != 5. Role
				// 5 gets no buy particle, and buyGParticle stays null for it, which is why every
				// later use of buyGParticle repeats the same guard.
				if (!isRole || id != 5) {
					buy = new MyImgButton(
							MyMainMenu.roleChoiceAtlas.findRegion("78"),
							MyMainMenu.roleChoiceAtlas.findRegion("78"),
							640, 390, "buyButton", 0);
					buyGParticle = ui_anniu_goumai.create(
							buy.getX() + buy.getWidth() / 2, buy.getY()
									+ buy.getHeight() / 2);
				} else {
					// 角色5显示充能按钮
					buy = new MyImgButton(
							MyMainMenu.roleChoiceAtlas.findRegion("chongneng"),
							MyMainMenu.roleChoiceAtlas.findRegion("chongneng"),
							640, 390, "buyButton", 0);
				}
				
				buyBtnPic = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("092"),
						rightBg.getX() + 225, rightBg.getY() + 350, 4);
				
				buyBtnPic2 = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("093"),
						rightBg.getX() + 225, rightBg.getY() + 350, 4);
				
				GParticleSprite tmpPartic = ui_anniu_shengji.create(addBtn_image.getX(),
						addBtn_image.getY());
				
				// 是否已达最高等级
				if (idLev < m_curlevrole.getLevelMax()) {
					ziMaxImage.setVisible(false);
					addBtn_image.setVisible(true);
					tmpPartic.setVisible(true);
					addGoldNumber.setVisible(true);
					tmp22.setVisible(true);
				} else {
					ziMaxImage.setVisible(true);
					addBtn_image.setVisible(false);
					tmpPartic.setVisible(false);
					addGoldNumber.setVisible(false);
					tmp22.setVisible(false);
					img_up.setVisible(false);
					img_zhandouli.setVisible(false);
				}
				// This block runs after the max-level block and overrides it. An unowned role
				// never shows upgrade widgets. Roles 3 and 4 show pictures 092 and 093 in place of
				// the buy button and price.
				if (!isBuy) {
					buy.setVisible(true);
					if (!isRole || id != 5) {
						buyGParticle.setVisible(true);
					}
					tmp2.setVisible(true);
					realTmpGold.setVisible(true);
					buyBtnPic.setVisible(false);
					buyBtnPic2.setVisible(false);
					
					if (id == 3) {
						buy.setVisible(false);
						if (!isRole || id != 5) {
							buyGParticle.setVisible(false);
						}
						buyBtnPic.setVisible(true);
						tmp2.setVisible(false);
						realTmpGold.setVisible(false);
					}
					
					if (id == 4) {
						buyBtnPic2.setVisible(true);
						buy.setVisible(false);
						if (!isRole || id != 5) {
							buyGParticle.setVisible(false);
						}
						tmp2.setVisible(false);
						realTmpGold.setVisible(false);
					}
					
					addBtn_image.setVisible(false);
					tmpPartic.setVisible(false);
					addGoldNumber.setVisible(false);
					tmpImage.setVisible(false);
					tmp22.setVisible(false);
					img_up.setVisible(false);
					img_zhandouli.setVisible(false);
					
				} else {
					buy.setVisible(false);
					if (!isRole || id != 5) {
						buyGParticle.setVisible(false);
					}
					tmp2.setVisible(false);
					realTmpGold.setVisible(false);
					buyBtnPic.setVisible(false);
					buyBtnPic2.setVisible(false);
				}
				if (MyMainMenu.touchTimes > 1) {
					tmpPartic.setVisible(false);
				}
				
				rightGroup.addActor(ziMaxImage);
				rightGroup.addActor(buy);
				if (!isRole || id != 5) {
					rightGroup.addActor(buyGParticle);
				}
				rightGroup.addActor(realTmpGold);
				rightGroup.addActor(tmp2);
				rightGroup.addActor(buyBtnPic);
				rightGroup.addActor(buyBtnPic2);
				rightGroup.addActor(addBtn_image);
				rightGroup.addActor(addBtn_imageAD);
				// This must run after all the visibility rules above. The ad upgrade button
				// replaces the normal one only when ads are enabled, adUpIndex is a multiple of 3
				// (0, 3, 6, ...), and the normal button is still visible, meaning the role is
				// owned and below max level.
				if (GMain.payInter.getBestirAd() && adUpIndex %3 == 0 && addBtn_image.isVisible()) {
					addBtn_imageAD.setVisible(true); 
					addBtn_image.setVisible(false);
					tmpPartic.setVisible(false);
				}else {
					addBtn_imageAD.setVisible(false);
				}
				rightGroup.addActor(tmpPartic);
				rightGroup.addActor(coinGNum);
				rightGroup.addActor(scoreGNum);
				rightGroup.addActor(tmp22);
				rightGroup.addActor(addGoldNumber);
				rightGroup.addActor(tmpImage);

				// 等级增加图标
				img_up.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
				// A count of -1 repeats the pulse forever.
				img_up.addAction(Actions.repeat(
						-1,
						Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),
								Actions.scaleTo(1f, 1f, 0.5f))));
				
				// Both icons use region 74, so img_up's size matches.
				img_zhandouli.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
				img_zhandouli.addAction(Actions.repeat(
						-1,
						Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),
								Actions.scaleTo(1f, 1f, 0.5f))));
				rightGroup.addActor(img_up);
				rightGroup.addActor(img_zhandouli);
				
				// 角色进阶
				if (isRole) {
					initRoleAdvance(rightBg);
				}

				addBtn_image.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");

						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// The level-up particle goes into leftGroup, offset 55 from the arrow,
						// before the level changes.
						MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55,
								img_up.getY(), leftGroup);
						System.out.println("角色升级");
						roleUpLev(id,false);

					}
				});

				addBtn_imageAD.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						
						return false;
					}
					
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// The upgrade is granted only from click(). success, fail and cancel leave
						// the role unchanged.
						GMain.payInter.showAd(0, new ShowAdCallBack() {
							 
							@Override
							public void success() {
							}
							
							@Override
							public void fail() {
							}
							
							@Override
							public void click() {
								MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX() + 55,
										img_up.getY(), leftGroup);
								System.out.println("角色升级");
								roleUpLev(id,true);
							}
							
							@Override
							public void cancel() {
							}
						}); 
						
					}
				});
				
				
				buy.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// The role is rebuilt from the fields at the moment of the tap. If
						// diamonds are short, a prompt is shown and nothing is bought. Otherwise,
						// the purchase flag and medal are set per role and the record is written
						// to slot 0. The matching sale is cleared only for role 1 with saleID 2,
						// or role 2 with saleID 4.
						MyRole buyRole = new MyRole(id, idLev, idAdvanceLev);
						GSound.playSound("u_buttom.ogg");
						if (MyData.gameData.getDiamond() < buyRole.getBuyCost()) {
							MyMainMenu.me.initPrompt(1);
						} else {
							MyMainMenu.me.buyRole(buyRole);
							if (id == 1) {
								MyData.gameData.setRolePurchased_1(true);
								MyMainMenu.saveMedalData(14, 1);
								GRecord.writeRecord(0, MyData.gameData);
								if (MyMainMenu.saleID == 2) {
									MyMainMenu.me.clearSale();
								}
							} else if (id == 2) {
								MyData.gameData.setRolePurchased_2(true);
								MyMainMenu.saveMedalData(16, 1);
								GRecord.writeRecord(0, MyData.gameData);
								if (MyMainMenu.saleID == 4) {
									MyMainMenu.me.clearSale();
								}
							} else if (id == 5) {
								MyData.gameData.setRolePurchased_5(true);
								MyMainMenu.saveMedalData(30, 0);
								GRecord.writeRecord(0, MyData.gameData);
							}
							MyMainMenu.me.buyRoleSuccess(buyRole);
							// 购买后刷新界面
							initroleLeftGroup(false, isRole);
							initroleRightGroup(false, isRole);
						}
					}
				});
			} else {
				GNumSprite scoreGNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),""+(m_curlevrole.getScorePercent() + m_curlevrole.getScorePercentEquip()),".",0, 4);
				scoreGNum.setPosition(549, 338);
				GNumSprite coinGNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"),""+(m_curlevrole.getCoinPercent() + m_curlevrole.getCoinPercentEquip()),".",0, 4);
				coinGNum.setPosition(549, 362);
				MyImage tmpImage = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("91"), 440, 386, 0);
				rightGroup.addActor(tmpImage);
				rightGroup.addActor(coinGNum);
				rightGroup.addActor(scoreGNum);

				// 剩余试玩次数
				MyImage tryTimesBg = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("113"), 624, 350, 0);
				MyImage tryTimes0 = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("114"),
						tryTimesBg.getX() + tryTimesBg.getWidth(), tryTimesBg.getY(), 0);
				MyImage tryTimes1 = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("115"),
						tryTimesBg.getX() + tryTimesBg.getWidth(), tryTimesBg.getY(), 0);
				MyImage tryTimes2 = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("116"),
						tryTimesBg.getX() + tryTimesBg.getWidth(), tryTimesBg.getY(), 0);
				MyImage tryTimes3 = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("117"),
						tryTimesBg.getX() + tryTimesBg.getWidth(), tryTimesBg.getY(), 0);
				rightGroup.addActor(tryTimesBg);
				// This shows remaining trials as 3 minus the trials used, with one picture for
				// each of 0 to 3. A count outside 0 to 3 shows no picture.
				switch (3 - MyData.gameData.getTryPlayTimes()) {
				case 0:
					rightGroup.addActor(tryTimes0);
					break;
				case 1:
					rightGroup.addActor(tryTimes1);
					break;
				case 2:
					rightGroup.addActor(tryTimes2);
					break;
				case 3:
					rightGroup.addActor(tryTimes3);
					break;
				default:
					break;
				}

				MyImgButton buy = new MyImgButton(
						MyMainMenu.roleChoiceAtlas.findRegion("78"),
						MyMainMenu.roleChoiceAtlas.findRegion("78"),
						640, 390, "buyButton", 0);
				GParticleSprite buyGParticle = ui_anniu_goumai.create(
						buy.getX() + buy.getWidth() / 2, buy.getY()
								+ buy.getHeight() / 2);
				MyImage buyBtnPic = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("092"),
						rightBg.getX() + 225, rightBg.getY() + 350, 4);
				MyImage buyBtnPic2 = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("093"),
						rightBg.getX() + 225, rightBg.getY() + 350, 4);
				MyImage roleTipPic = new MyImage(
						MyMainMenu.roleChoiceAtlas.findRegion("11a8"),
						rightBg.getX() + 225, rightBg.getY() + 360, 4);
				// 红包模式按钮
				MyImgButton hongBaoBtn = new MyImgButton(
						MyMainMenu.anniuAtlas.findRegion("063"),
						MyMainMenu.anniuAtlas.findRegion("063"),
						620, 390, "buyButton", 0);
				// 试玩按钮
				MyImgButton tryBtn = new MyImgButton(
						MyMainMenu.anniuAtlas.findRegion("062"),
						MyMainMenu.anniuAtlas.findRegion("062"),
						620, 390, "buyButton", 0);
				MyImage tmp2 = new MyImage(
						MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
				tmp2.setPosition(482, 426);
				MyNumber realTmpGold = new MyNumber(MyMainMenu.roleChoiceAtlas.findRegion("29"),
						603, 384, 0, 0, m_curlevrole.getBuyCost(), 10);
				realTmpGold.setPosition(tmp2.getX() + 20, tmp2.getY() - 15);

				if (!isBuy) {
					// Once no trials are left, the buy button replaces the try button. An owned
					// role in red-pack mode shows only the red-pack button.
					if (3 - MyData.gameData.getTryPlayTimes() <= 0) {
						tryBtn.setVisible(false);
						hongBaoBtn.setVisible(false);
						buy.setVisible(true);
						tmp2.setVisible(true);
						realTmpGold.setVisible(true);
						buyGParticle.setVisible(true);
						buyBtnPic.setVisible(false);
						buyBtnPic2.setVisible(false);
						if (id == 3) {
							buy.setVisible(false);
							tmp2.setVisible(false);
							realTmpGold.setVisible(false);
							buyGParticle.setVisible(false);
							buyBtnPic.setVisible(true);
						}
						if (id == 4) {
							buyBtnPic2.setVisible(true);
							buy.setVisible(false);
							tmp2.setVisible(false);
							realTmpGold.setVisible(false);
							buyGParticle.setVisible(false);
						}
					} else {
						tryBtn.setVisible(true);
						hongBaoBtn.setVisible(false);
						buy.setVisible(false);
						tmp2.setVisible(false);
						realTmpGold.setVisible(false);
						buyGParticle.setVisible(false);
						buyBtnPic.setVisible(false);
						buyBtnPic2.setVisible(false);
					}
				} else {
					hongBaoBtn.setVisible(true);
					tryBtn.setVisible(false);
					buy.setVisible(false);
					tmp2.setVisible(false);
					realTmpGold.setVisible(false);
					buyGParticle.setVisible(false);
					buyBtnPic.setVisible(false);
					buyBtnPic2.setVisible(false);
				}
				// Role 0 shows only a tip picture. Its buttons are built and given listeners but
				// never added to the group.
				if (id == 0) {
					rightGroup.addActor(roleTipPic);
				} else {
					rightGroup.addActor(buy);
					rightGroup.addActor(buyGParticle);
					rightGroup.addActor(tryBtn);
					rightGroup.addActor(hongBaoBtn);
					rightGroup.addActor(buyBtnPic);
					rightGroup.addActor(buyBtnPic2);
					rightGroup.addActor(tmp2);
					rightGroup.addActor(realTmpGold);
				}

				// Unlike the buy handler in the normal branch, this one has no role 5 case.
				buy.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						MyRole buyRole = new MyRole(id, idLev, idAdvanceLev);
						GSound.playSound("u_buttom.ogg");
						if (MyData.gameData.getDiamond() < buyRole.getBuyCost()) {
							MyMainMenu.me.initPrompt(1);
						} else {
							MyMainMenu.me.buyRole(buyRole);
							if (id == 1) {
								MyData.gameData.setRolePurchased_1(true);
								MyMainMenu.saveMedalData(14, 1);
								GRecord.writeRecord(0, MyData.gameData);
								if (MyMainMenu.saleID == 2) {
									MyMainMenu.me.clearSale();
								}
							} else if (id == 2) {
								MyData.gameData.setRolePurchased_2(true);
								MyMainMenu.saveMedalData(16, 1);
								GRecord.writeRecord(0, MyData.gameData);
								if (MyMainMenu.saleID == 4) {
									MyMainMenu.me.clearSale();
								}
							}
							MyMainMenu.me.buyRoleSuccess(buyRole);
							// 购买后刷新界面
							initroleLeftGroup(false, isRole);
							initroleRightGroup(false, isRole);
						}
					}
				});

				tryBtn.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// The trial counter is increased and saved before the trial starts.
						MyData.gameData.setTryPlayTimes(MyData.gameData.getTryPlayTimes() + 1);
						GRecord.writeRecord(0, MyData.gameData);
						tryBegin(id);
					}
				});

				hongBaoBtn.addListener(new MyInputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						hongBaoBegin(id);
					}
				});
			}
		} else {
			// The mount panel is built elsewhere, and this returns before the positioning below.
			initMountRightGroup(needAnimation);
			return;
		}
		// With animation, the group starts at x = 848 and slides left 848 over 0.3 seconds. It
		// ends at the same (0, -14) as the non-animated case.
		if (!needAnimation) {
			rightGroup.setPosition(0, -14);
		} else {
			rightGroup.setPosition(848, -14);
			rightGroup
					.addAction(Actions.moveBy(-848, 0, 0.3f, Interpolation.pow3Out));
		}
		addActor(rightGroup);
	}
}
