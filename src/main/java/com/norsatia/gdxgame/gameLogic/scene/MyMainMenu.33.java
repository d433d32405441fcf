package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GScreen;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyNumber;

public class MyMainMenu extends GScreen {
    public static MyMainMenu me;

    public static GGroupEx menuBar;
    private GGroupEx shop;
    private Group shopBase;
    public static BitmapFont buyFont;
    private int diamondNumber;				//钻石数
    public MyNumber diamondNum;				//显示钻石数量
    public int goldNumber;					//金币数
    public MyNumber goldNum;				//显示金币数量
    private Actor map;
    private boolean isPetChoiceDragged;		//宠物选择栏是否被拖动
    private TextureAtlas shopAtlas;
    public static TextureAtlas buyItemAtlas;

    private boolean isBuyMenu = false;

    public static Color mengBanColor;
    private TextureAtlas petChoiceAtlas;
    private float petChoiceX;//拖动
    private float petChoiceOX;
    private float petChoiceGroupX;//group的x

    private GParticleSystem particle_petbj;

    private void shop(boolean isInit, final int iconID) {

        if (!MySwitch.isJINLI) {//非进力模式

            MySwitch.isToShop = true;
            if (MyGift.autoAddGift() && !me.pass50()) {
                System.out.println("进商店进商店！！！！！！");
                if (MyGift.isCaseA == 3) {
                    System.err.println("MyMainMenu.shop++++++++++++++++++++");
                }

            }

            isBuyMenu = true;
            shop = new GGroupEx();
            shopBase = new Group();
            Group root = new Group();
            GShapeSprite mengBan = new GShapeSprite();//蒙版
            // The mask covers the 848 by 480 area. It goes into the map layer before root, so it
            // draws beneath the shop.
            mengBan.createRectangle(true, 0, 0, 848, 480);
            mengBan.setColor(mengBanColor);
            GStage.addToLayer(GLayer.map, mengBan);
            //快捷选择背景
            AtlasRegion kjRegion = petChoiceAtlas.findRegion("001");
            MyImage kjbg = new MyImage(kjRegion, 9, 65, 0);
            //商店背景0
            AtlasRegion shopBgRegion = shopAtlas.findRegion("001");
            MyImage shopBg = new MyImage(shopBgRegion, 66, 82, 0);

            AtlasRegion regionPay2 = shopAtlas.findRegion("pay1");
            final MyImage payOther = new MyImage(regionPay2, 510, 96, 0, true);
            payOther.setName("payOther");
            AtlasRegion regionPay3 = shopAtlas.findRegion("pay2");
            final MyImage payo = new MyImage(regionPay3, 650, 96, 0, true);
            payOther.setColor(0.8f, 0.8f, 0.8f, 1);
            payo.setName("payo");
            // The flag is reset on every open to match the initial look: payOther is dimmed and
            // payo is at full colour. Each button's touchUp brightens itself and dims the other.
            MySwitch.payOther = false;

            payOther.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    MySwitch.payOther = true;
                    payo.setColor(0.8f, 0.8f, 0.8f, 1);
                    payOther.setColor(1, 1, 1, 1);
                    System.out.print("---------------------------------------------");

                }
            });

            payo.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    MySwitch.payOther = false;
                    payo.setColor(1, 1, 1, 1);
                    payOther.setColor(0.8f, 0.8f, 0.8f, 1);
                    System.out.print("---------------------------------------------");

                }
            });

            shopBase.addActor(kjbg);
            shopBase.addActor(shopBg);

            if (!MySwitch.hasShopOtherPay) {
                payOther.setVisible(false);
                payo.setVisible(false);
            }

            shopBase.addActor(payOther);
            shopBase.addActor(payo);

            AtlasRegion regionShop3 = shopAtlas.findRegion("003");
            MyImage shop3 = new MyImage(regionShop3, 31, 125, 0, true);
            AtlasRegion regionShopBtn = buyItemAtlas.findRegion("b11");
            AtlasRegion regionShopBtnDown = buyItemAtlas.findRegion("b11");
            MyImgButton shopBtn = new MyImgButton(regionShopBtn, regionShopBtnDown, 34, 403, "yes0", 0);

            shopBtn.setCanDrawOutside(true);

            AtlasRegion mark3A = shopAtlas.findRegion("003a");
            MyImage mark3 = new MyImage(mark3A, shop3.getX() + shop3.getWidth() / 2 + 5, shop3.getY() + shop3.getHeight() - 30, 5);
            mark3.setCanDrawOutside(true);

            shop3.setName("yes" + 0);
            shopBase.addActor(shop3);
            // This evaluates to the top of shop3 minus 145.
            particle_petbj.create(shop3.getX() + shop3.getWidth() / 2, shop3.getY() + shop3.getHeight() - 410 + 265, shopBase).setScale(0.6f, 0.6f);

            shopBase.addActor(mark3);
            shopBase.addActor(shopBtn);
            //商店物品标的价格
            AtlasRegion regionPriceType0 = shopAtlas.findRegion("014");
            MyImage priceType0 = new MyImage(regionPriceType0, 84, 418, 0);
            shopBase.addActor(priceType0);

            AtlasRegion regionPriceNum0 = shopAtlas.findRegion("012");
            MyNumber priceNum0 = new MyNumber(regionPriceNum0, 110, 413, 0, 0, 25, 10);
            shopBase.addActor(priceNum0);
            AtlasRegion regionPriceX0 = shopAtlas.findRegion("013");
            // The suffix image starts where the digits end, so it follows the width of the number.
            MyImage priceX0 = new MyImage(regionPriceX0, priceNum0.getX() + priceNum0.getNumImageWidth(), 418, 0);
            shopBase.addActor(priceX0);
            GClipGroup clipGroup = new GClipGroup();
            clipGroup.addActor(shop);
            // Items scrolled outside this area are not drawn.
            clipGroup.setClipArea(228, 116, 588, 340);//约束区域
            //各物品对应的粒子标志高度类型
            int[] particleNum;
            String[] itemImgName;
            int[] numPrice;//各物品的价格
            int[] itemID;
            if (!MySwitch.is360) {
                particleNum = new int[]{0, 0, 6 + 0, 3 + 0, 2 + 0, 8 + 0, 8 + 0, 13 + 0, 8 + 0, -10
                };
                numPrice = new int[]{0, 20, 180, 15, 130, 2, 6, 15, 20, 30};//各物品的价格
                itemImgName = new String[]{"", "1", "2", "3", "4", "5", "6", "7", "8",
                        "11"};
                itemID = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 11};
            } else {
                particleNum = new int[]{0, 0, 6 + 0, 3 + 0, 2 + 0, 8 + 0, 8 + 0, 13 + 0, 8 + 0, 15, 10, -10};
                numPrice = new int[]{0, 20, 180, 15, 130, 2, 6, 15, 20, 68, 168, 30};//各物品的价格
                itemImgName = new String[]{"", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
                        "11"};
                itemID = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
            }

            // Item i sits at x = 31 + i * 195. For example, i = 1 is at 226 and i = 2 at 421. The
            // button and price use the same 195 step.
            for (int i = 1; i < itemImgName.length; i++) {//创建商店物品
                MyImage itemBase;
                //各件物品的底座
                if (i != itemImgName.length - 1) {//如果不是最后一件物品
                    AtlasRegion regionShop2 = shopAtlas.findRegion("13");
                    itemBase = new MyImage(regionShop2, 31 + i * 195, 125, 0, true);

                    MyImage tag;
                    // Items 1 and 2 get tag "16", and 3 and 4 get "17". From 5 on, the tag is
                    // "15", or under isLT a per-item region (11 + i) + "x", so i = 5 uses "16x".
                    if (i >= 3) {
                        if (i >= 5) {
                            if (MySwitch.isLT) {
                                AtlasRegion regionTag = shopAtlas.findRegion((11 + i) + "x");
                                tag = new MyImage(regionTag, 31 + i * 195, 125, 0);
                            } else {
                                AtlasRegion regionTag = shopAtlas.findRegion("15");
                                tag = new MyImage(regionTag, 31 + i * 195, 125, 0);
                            }

                        } else {
                            AtlasRegion regionTag = shopAtlas.findRegion("17");
                            tag = new MyImage(regionTag, 31 + i * 195, 125, 0);
                        }

                    } else {
                        AtlasRegion regionTag = shopAtlas.findRegion("16");
                        tag = new MyImage(regionTag, 31 + i * 195, 125, 0);
                    }

                    tag.setPosition(itemBase.getX() + itemBase.getWidth() / 2 - tag.getWidth() / 2, 125 + 6);
                    tag.setCanDrawOutside(true);
                    shop.addActor(itemBase);

                    // Particles up to item 7 are scaled 0.4. Later items and the last slot use
                    // 0.6.
                    if (i <= 7)
                        particle_petbj.create(itemBase.getX() + itemBase.getWidth() / 2, itemBase.getY() + itemBase.getHeight() - 410 + 245 - particleNum[i], shop).setScale(0.4f, 0.4f);

                    else
                        particle_petbj.create(itemBase.getX() + itemBase.getWidth() / 2, itemBase.getY() + itemBase.getHeight() - 410 + 245 - particleNum[i], shop).setScale(0.6f, 0.6f);


                    shop.addActor(tag);


                } else {//最后一件物品
                    AtlasRegion regionShop2 = shopAtlas.findRegion("004");
                    itemBase = new MyImage(regionShop2, 31 + i * 195, 125, 0, true);
                    shop.addActor(itemBase);
                    particle_petbj.create(itemBase.getX() + itemBase.getWidth() / 2, itemBase.getY() + itemBase.getHeight() - 410 + 245 - particleNum[i], shop).setScale(0.6f, 0.6f);

                }

                //各商店物品
                AtlasRegion regionShopItem = shopAtlas.findRegion(itemImgName[i]);
                MyImage shopItem = new MyImage(regionShopItem, 0, 0,
                        5);
                // The image is raised by particleNum[i], the same offset used for its particle, so
                // the glow stays behind the picture. A negative entry such as -10 raises it by 10.
                shopItem.setPosition(itemBase.getX() + itemBase.getWidth() / 2, itemBase.getY() + itemBase.getHeight() - 65 - particleNum[i]);
                shopItem.setCanDrawOutside(true);

                //各商店按钮
                AtlasRegion regionGroupButtonRegion1 = buyItemAtlas.findRegion("b11");
                AtlasRegion regionGroupButtonRegionDown1 = buyItemAtlas.findRegion("b11");
                MyImgButton shopItemBtn = new MyImgButton(
                        regionGroupButtonRegion1, regionGroupButtonRegionDown1,
                        34 + i * 195, 403, "yes" + (itemID[i]), 0);
                shop.addActor(shopItem);

                shopItemBtn.setCanDrawOutside(true);
                // The base image and its button share the "yes" + itemID name. The root listener
                // matches on that name, so a tap on either one buys the same item.
                itemBase.setName("yes" + itemID[i]);

                shop.addActor(shopItemBtn);
                //商店物品标的价格
                MyImage priceType;
                // From item 5 on, the price icon is "014" at y 418, the same as the fixed first
                // offer. Earlier items use "14" at 413.
                if (i >= 5) {
                    AtlasRegion regionPriceType = shopAtlas.findRegion("014");
                    priceType = new MyImage(regionPriceType, 84 + i * 195, 418, 0);
                } else {
                    AtlasRegion regionPriceType = shopAtlas.findRegion("14");
                    priceType = new MyImage(regionPriceType, 84 + i * 195, 413, 0);
                }

                priceType.setCanDrawOutside(true);
                shop.addActor(priceType);

                AtlasRegion regionPriceNum = shopAtlas.findRegion("012");
                int kkk = numPrice[i];
                MyNumber priceNum = new MyNumber(regionPriceNum, 110 + i * 195, 413, 0, 0, kkk, 10);
                shop.addActor(priceNum);

                if (MySwitch.isBaidu && i >= 5) {
                    AtlasRegion regionPriceX = shopAtlas.findRegion("013");
                    MyImage priceX = new MyImage(regionPriceX, priceNum.getX() + priceNum.getNumImageWidth(), 418, 0);
                    priceX.setCanDrawOutside(true);
                    shop.addActor(priceX);
                }
            }

            shop.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    petChoiceX = x;
                    petChoiceGroupX = shop.getX();
                    return true;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    // Once the group has moved more than 10 px from its touchDown position, the
                    // gesture counts as a drag. The root touchUp then consumes the flag and skips
                    // the purchase.
                    if (shop.getX() - petChoiceGroupX > 10 ||
                            shop.getX() - petChoiceGroupX < -10) {
                        isPetChoiceDragged = true;
                    }
                    // x is local to shop, which this handler moves. Shifting the group by
                    // petChoiceX - x keeps the touched point under the finger, so each event
                    // applies only the step since the last one. petChoiceOX keeps the sign of that
                    // last step, and touchUp uses it as the drag direction.
                    petChoiceOX = petChoiceX - x;
                    //移动拖动的组
                    shop.setPosition(shop.getX() - petChoiceOX, 0);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    MoveToAction a;

                    int numX;
                    if (!MySwitch.is360) {
                        numX = -1170;
                    } else {
                        numX = -1550;
                    }

                    // The group is clamped between 0 and numX. -1170 is six slots of 195. The 360
                    // layout has two extra items, so it uses -1550.
                    if (shop.getX() > 0) {
                        //移动拖动的组
                        a = Actions.moveTo(0, 0, 0.5F, Interpolation.swingOut);
                        shop.addAction(a);

                    } else if (shop.getX() < numX) {
                        //移动拖动的组
                        a = Actions.moveTo(numX, 0, 0.5F, Interpolation.swingOut);
                        shop.addAction(a);
                    } else {
                        // 按拖动方向对齐到195宽的物品格
                        a = Actions.moveTo(
                                (
                                        petChoiceOX < 0 ?

                                                (-shop.getX() % 195f) / 195f > 0.8 ?
                                                        shop.getX() - shop.getX() % 195.0f + -195.0f
                                                        : shop.getX() - shop.getX() % 195.0f
                                                : (-shop.getX() % 195f) / 195f > 0.2 ?
                                                shop.getX() - shop.getX() % 195.0f + -195.0f
                                                : shop.getX() - shop.getX() % 195.0f
                                )
                                , 0, 0.2F, Interpolation.swingOut);

                        shop.addAction(a);


                    }


                }
            });

            // shopBase is added before the clip group, so the scrolling items draw over the fixed
            // panel.
            root.addActor(shopBase);
            root.addActor(clipGroup);

            AtlasRegion regionTouch = shopAtlas.findRegion("002");
            MyImage touch = new MyImage(regionTouch, 813, 276, 4);

            root.addActor(touch);

            // -1 repeats forever. The hint drifts 10 px right over 1 s, then jumps back in 0.1 s.
            touch.addAction(Actions.repeat(-1,
                    Actions.sequence(Actions.moveBy(10, 0, 1),
                            Actions.moveBy(-10, 0, 0.1F))));

            if (isInit) {
                float shopX = 0;
                // Starting offsets are whole slots: -390 is two, -780 four, -1170 six. Any other
                // iconID leaves the strip at 0.
                switch (iconID) {
                    case 0:
                        shopX = -390;
                        break;
                    case 1:
                        shopX = -780;
                        break;
                    case 2:
                        shopX = 0;
                        break;
                    case 3:
                        shopX = -1170;
                        break;

                }

                // Both parts start one screen width (848) off-screen, shopBase to the left and
                // shop to the right, then slide in together over 0.3 s.
                shopBase.setPosition(-848, 0);
                shop.setPosition(848, 0);

                MoveToAction a1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
                MoveToAction a2 = Actions.moveTo(shopX, 0, 0.3f, Interpolation.pow3Out);
                shopBase.addAction(a1);
                shop.addAction(a2);
            }

            GStage.addToLayer(GLayer.map, root);

            root.addListener(new InputListener() {
                // Only MyImgButton targets and images named "yes0" to "yes11" claim the touch.
                // Without this, touchUp would never fire for them, and other touches pass through.
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    Actor target = event.getTarget();


                    if (!(target instanceof MyImgButton)) {
                        for (int i = 0; i < 12; i++) {
                            if (target instanceof MyImage) {
                                if (target.getName().equals("yes" + i)) {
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
                    // Only the first pointer can buy, so a second finger cannot trigger a purchase
                    // twice.
                    if (event.getPointer() != 0) return;
                    if (isPetChoiceDragged) {
                        isPetChoiceDragged = false;
                        return;
                    }
                    final Actor target = event.getTarget();//找到触摸物体

                    if (target.getName().equals("yes0"))
                    {
                        if (MyGift.autoAddGift()) {
                            GMessage.send(7);
                        } else {
                            initLibao1(false, false);
                        }

                    }
                    // yes1 to yes4 are bought with diamonds. Items 1 and 2 add 10 or 100 power and
                    // rebuild the menu bar. Items 3 and 4 add 5000 or 50000 gold and refresh the
                    // counters in place. The record is written after either kind.
                    for (int i = 1; i < 5; i++) {
                        if (target.getName().equals("yes" + i))
                        {

                            GSound.playSound("u_shoping.ogg");

                            // These diamond costs are written out here, separate from numPrice.
                            // They must match numPrice[1..4] (20, 180, 15, 130), or the displayed
                            // price will differ from the charged one.
                            if (MyData.gameData.getDiamond() >= (i == 1 ? 20 : i == 2 ? 180 : i == 3 ? 15 : 130)) {

                                MyData.gameData.setDiamond(MyData.gameData.getDiamond() - (i == 1 ? 20 : i == 2 ? 180 : i == 3 ? 15 : 130));
                                if (i < 3) {
                                    MyData.gameData.setPower(MyData.gameData.getPower() + (i == 1 ? 10 : i == 2 ? 100 : 0));
                                    GStage.removeActor(GLayer.ui, menuBar);
                                    initMenuBar();
                                } else {

                                    MyData.gameData.setGold(MyData.gameData.getGold() + (i == 3 ? 5000 : 50000));
                                    diamondNumber = MyData.gameData.getDiamond();
                                    diamondNum.setNum(diamondNumber);
                                    goldNumber = MyData.gameData.getGold();
                                    goldNum.setNum(goldNumber);
                                }
                                GRecord.writeRecord(0, MyData.gameData);
                                hint((i == 1 ? "获得10能量" : i == 2 ? "获得100能量" : i == 3 ? "获得5000金币" : "获得50000金币"), buyFont, new Color(1, 1, 1, 1), 60F);
                                if (MySwitch.isStatistics) {

                                    String str = (i == 1 ? "能量x" + 10 : i == 2 ? "能量x" + 100 : i == 3 ? "5000金币" : "50000金币");
                                    GMain.payInter.updateSpend(str);
                                }
                            } else {
                                hint("钻石不足！~", buyFont, new Color(1, 1, 1, 1), 60F);
                                // In both branches, the gift is offered only when autoAddGift()
                                // holds and pass50() is false.
                                if (!MySwitch.isDXNoGift) {
                                    if (i == 1) {
                                        if (MyGift.autoAddGift() && !me.pass50()) {
                                            System.out.println("344444444444444");
                                            initLibao2(false, true);
                                        }
                                        System.out.println("yes" + i);
                                    } else if (MyGift.autoAddGift() && !me.pass50()) {
                                        System.out.println("yes" + i);
                                        initLibao2(false, true);
                                    }
                                }
                            }
                        }
                    }
                    // yes5 to yes10 map to ids 1 to 6 (i - 4). yes0 uses 7 and yes11 uses 8, so
                    // all eight ids stay distinct. In the non-360 layout, 9 and 10 have no button.
                    for (int i = 5; i < 11; i++) {
                        if (target.getName().equals("yes" + i))
                        {
                            if (MyGift.autoAddGift()) {
                                GMessage.send(i - 4);
                            } else {
                                initSecondConfig(i - 4);
                            }
                        }
                    }
                    if (target.getName().equals("yes11")) {
                        if (MyGift.autoAddGift()) {
                            GMessage.send(8);
                        } else {
                            initLibao2(false, false);
                        }
                    }
                }
            });
            if (GMain.payInter.getBestirAd()) {
                videoLibao();
            }

        } else {
            // In isJINLI mode, none of the above is built. shopJL is used instead.
            shopJL(true, 2);

        }
    }
}
