/*
 * Builds a full-screen purchase popup for one of several gift packs, or, for the showad type,
 * plays an ad and closes itself once the ad ends. The constructor calls one builder method chosen
 * by pack type. The builder fills the shared image, button and helper fields for the layout style
 * in the static isCaseA, and the constructor then adds whichever of those parts are non-null and
 * visible to an inner group that scales in, attaches the yes and no listeners, and stages the
 * popup. Confirm paths end in the subclass's buttonYes and dismiss paths in buttonNo, usually
 * after a shrink followed by remove and clear. Static state links separate calls: getGift stores
 * the chosen type in g for sendGift, and showAD and act share the once flag and the gogogo
 * counter.
 */
package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GMessage;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;

/**
 * Subclasses supply buttonYes and buttonNo, and every close path in this class calls one of them
 * first. The superclass constructor does all the building and staging, so by Java's rules a
 * subclass's field initializers and constructor body run only after the popup is already on the
 * stage.
 */
public abstract class MyGift extends Group
{
	/** 礼包界面样式（0-5）*/
	public static int isCaseA = 4;
	/**
	 * Recomputed by getGift on every call that gets past the ad and MySwitch.isSimId checks; true
	 * means the pack number comes from GTools.getRandom.
	 */
	public static boolean isRandomGift = true;
	/**
	 * Parts filled in by the builder methods. The constructor adds each one to group only if it is
	 * non-null and visible, so a builder leaves a part out by not assigning it or by hiding it.
	 */
	MyImage base = null;
	MyImage price = null;
	MyImage title = null;
	MyImage roleOrMount = null;
	/**
	 * Animated pointer from shou(x, y). It is added to group last, so it draws above every other
	 * part.
	 */
	MyImage shou = null;
	
	/**
	 * Pack type stored by getGift and read by sendGift. The constructor never sets it, so it can
	 * differ from infog.
	 */
	public static gift g;
	/**
	 * Pack type of the popup most recently built. showBCDFPrice reads it to lower the short tylb
	 * notice by 30.
	 */
	public static gift infog;
	/**
	 * The last popup that got past the showad and isNosdk checks in the constructor. Listener
	 * parameters named me shadow this field, so inside those listeners me means the group that was
	 * passed in.
	 */
	public static MyGift me;
	/**
	 * Static, so each showBCDFPrice call replaces this reference, while the previous label stays
	 * in its own popup's group.
	 */
	static Label labelBCDFPrice;
	/**
	 * Inner container that holds every visible part, scales in from 0.1 and shrinks out on close.
	 * The background rectangle is kept outside it, so the rectangle covers the whole screen at
	 * full size during both animations.
	 */
	Group group;
	/**
	 * Pack types. showad is not a pack layout: the constructor sends it to showAD and builds
	 * nothing else.
	 */
	public enum gift
	{
		czlb,
		hhlb,
		cslb,
		tylb,
		yylb,
		rwlb,
		zqlb,
		vip,
		scfh,
		sjlb,
		hllb,
		cwlb,
		zzlb,
		showad
	}

	/**
	 * Builds the popup for infogift and adds it to layer. goodAtlas is read only by the yylb and
	 * scfh builders, which fail with a NullPointerException if it is null. The builder call must
	 * come before the block that adds parts to group, because that block only sees the fields the
	 * builder has set.
	 */
	public MyGift(gift infogift,GLayer layer,TextureAtlas goodAtlas)
	{
		
		// Returns before me and infog are set, so both keep the values of the last real popup.
		// showAD stages this object on GLayer.map itself.
		if (infogift == gift.showad)
		{
			System.err.println("showADshowADshowAD~~~");
			showAD();
			return;
		}
		// With GMain.isNosdk set, the object stays empty and is never added to any stage.
		if(GMain.isNosdk)
		{
			return;
		}
		System.err.println("MyGiftMyGiftMyGift~~~");
		me = this;
		infog = infogift;
		// An 848x480 rectangle added before group, so it draws behind the popup. It also receives
		// any touch that misses every actor in group, which the style 3 listener below relies on.
		GShapeSprite becalled = new GShapeSprite();
		becalled.createRectangle(true, 0, 0, 848, 480);
		becalled.setPosition(0, 0);
		// Color(int) reads the int as RGBA8888, one byte per channel, with alpha in the lowest
		// byte.
		becalled.setColor(new Color(469216));
		addActor(becalled);
		
		// Style 3 with GMessage.getSuperBuy() equal to 0 makes the background a confirm target: a
		// tap anywhere outside the popup's parts calls buttonYes and then removes and clears the
		// popup at once, with no shrink animation. In style 3 the constructor never adds actorBuy,
		// so this listener is the only full-area confirm target in that style.
		if(isCaseA==3&&GMessage.getSuperBuy()==0)
		{
			becalled.addListener(new ClickListener()
			{
				@Override
				public void clicked(InputEvent event, float x, float y)
				{
					super.clicked(event, x, y);
					buttonYes();
					remove();
					clear();
				}
				
			});
		}
		
		// Scales to 0.1 about the screen centre (424, 240), then grows back to 1 over 0.3 s with
		// pow3Out, so the popup pops out from the middle of the screen.
		group = new Group();
		addActor(group);
		group.setScale(0.1f);
		group.setOrigin(848/2, 480/2);
		ScaleToAction scaleToAction = Actions.scaleTo(1, 1, 0.3f,Interpolation.pow3Out);
		group.addAction(scaleToAction);
		switch (infogift)
		{
			case cslb:
				cslb();
				break;
			case czlb:
				System.out.println("____MyMainMenu.isPayRoleBegin"+MyMainMenu.isPayRoleBegin);
				// MyMainMenu.isPayRoleBegin selects czlb1 over czlb. It is cleared right after, so
				// it affects a single czlb popup.
				if(!MyMainMenu.isPayRoleBegin)
				{
					System.err.println("czlbczlbczlb~~~");
					czlb();
				}
				else
				{
					System.err.println("czlb1czlb1czlb1~~~");
					czlb1();
				}
				MyMainMenu.isPayRoleBegin = false;
				break;
			case hhlb:
				// MySwitch.isCanren replaces this pack with the canrenjujue layout and is cleared
				// here, so the next popup of any of the four types that check it shows its normal
				// layout. The hllb, cwlb and zzlb cases below use the same one-time swap.
				if(!MySwitch.isCanren)
				{
					hhlb();
				}
				else
				{
					MySwitch.isCanren = false;
					canrenjujue();
				}
				break;
			case tylb:
				tylb();
				break;
			case yylb:
				yylb(goodAtlas);
				break;
			case rwlb:
				// Unlike the czlb case, this case only reads isPayRoleBegin and leaves it set.
				if(!MyMainMenu.isPayRoleBegin)
				{
					rwlb();
				}
				else
				{
					rwlb1();
				}
				break;
			case zqlb:
				zqlb();
				break;
			case vip:
				vip();
				break;
			case scfh:
				scfh(goodAtlas);
				break;
			case sjlb:
				sjlb();
				break;
			case hllb:
				if(!MySwitch.isCanren)
				{
					hllb();
				}
				else
				{
					MySwitch.isCanren = false;
					canrenjujue();
				}
				break;
			case cwlb:
				if(!MySwitch.isCanren)
				{
					cwlb();
				}
				else
				{
					MySwitch.isCanren = false;
					canrenjujue();
				}
				break;
			case zzlb:
				if(!MySwitch.isCanren)
				{
					zzlb();
				}
				else
				{
					MySwitch.isCanren = false;
					canrenjujue();
				}
				break;
			// Every type except showad has its own case, and showad already returned above, so
			// this branch is never taken.
			default:
				break;
		}
		// The order of the adds matters. Later children draw on top and are hit-tested first. So
		// base, roleOrMount and price sit at the bottom, then the buttons. actorBuy comes next and
		// lies over yes and yes1. no, no1 and addX come after actorBuy, so their touches reach
		// them before the full-screen actorBuy. The price label and the pointer are added last.
		if(base!=null&&base.isVisible())
		{
			group.addActor(base);
		}
		if(title!=null&&title.isVisible())
		{
			group.addActor(title);
		}
		if(roleOrMount!=null&&roleOrMount.isVisible())
		{
			group.addActor(roleOrMount);
		}
		// isPrice is the one-time flag set by canrenjujue. Whichever of this check and
		// newShowPrice sees it first clears it.
		if(price!=null&&price.isVisible())
		{
			if(!isPrice)
			{
				group.addActor(price);
			}
			else
			{
				isPrice = false;
			}
		}
		// Only canrenjujue builds lable1.
		if(lable1!=null)
		{
			group.addActor(lable1);
		}
		if(yes!=null&&yes.isVisible())
		{
			// In style 3 the yes texture follows purchase state and replaces the builder's choice.
			// GMessage.getBuy() equal to 1 gives region 057, and any other value gives 045a.
			if(isCaseA==3)
			{
				if (GMessage.getBuy() != 1)
					yes.setTextureRegion(new TextureRegion(MyMainMenu.anniuAtlas.findRegion("045a")));
				else
					yes.setTextureRegion(new TextureRegion(MyMainMenu.anniuAtlas.findRegion("057")));
			}
			group.addActor(yes);
			// yes and yes1 each get their own yeslistener bound to group, so either button starts
			// the same confirm path.
			yes.addListener(yeslistener(group));
		}
		// Style 5 never shows yes1, even when a builder such as rwlb1 created it for that style.
		if(yes1!=null&&yes1.isVisible()&&(isCaseA!=5))
		{
			group.addActor(yes1);
			yes1.addListener(yeslistener(group));
		}
		// actorBuy is a bare 848x480 actor with no image. Once added, a touch-down anywhere not
		// covered by a later child runs actorlistener's confirm path. isYDJD always returns true,
		// so style 3 is the only style that keeps a built actorBuy out.
		if(isCaseA!=3&&actorBuy!=null&&actorBuy.isVisible()&&isYDJD())
		{
			group.addActor(actorBuy);
			actorBuy.addListener(actorlistener(group));
		}
		// no and no1 share nolistener, which runs buttonNo after a 0.3 s shrink.
		if(no!=null&&no.isVisible())
		{
			group.addActor(no);
			no.addListener(nolistener(group));
		}
		if(no1!=null&&no1.isVisible())
		{
			group.addActor(no1);
			no1.addListener(nolistener(group));
		}
		// addX is an enlarged, invisible area around a close button. Its listener acts on
		// touch-down, while the buttons act on touch-up.
		if(addX!=null)
		{
			group.addActor(addX);
			addX.addListener(actorlistener1(group));
		}
		// Runs after the parts are added. The price image it hides is already in group, and the
		// label it adds draws above the buttons.
		newShowPrice(infogift);
		// Added after the price label, so the pointer draws on top of it.
		if(shou!=null&&shou.isVisible())
		{
			group.addActor(shou);
		}
		// Stages the whole popup, background included, on the layer the caller chose.
		GStage.addToLayer(layer, this);
	}
	/**
	 * Set only by canrenjujue. While it is true, neither the price image nor the price label is
	 * shown for this popup.
	 */
	boolean isPrice;
	/**
	 * Always true. The constructor's actorBuy check depends on it.
	 */
	public static boolean isYDJD()
	{
		return true;
	}
	/**
	 * True only when MySwitch.isSimId is 0 and MySwitch.isPayWay is not 2.
	 */
	public static boolean isThreeGift()
	{
		return (MySwitch.isSimId==0)&&(MySwitch.isPayWay!=2);
	}
	/**
	 * Called by every confirm path: the yes buttons, actorBuy and the style 3 background.
	 */
	public abstract void buttonYes();
	/**
	 * Called by every dismiss path, and by act when an ad started by showAD has finished.
	 */
	public abstract void buttonNo();
	/**
	 * These styles show a price image. newShowPrice returns early for them, and showBCDFPrice
	 * skips its blur styling for them.
	 */
	public static boolean isAEF()
	{
		return (isCaseA==0||isCaseA==4||isCaseA==5);
	}
	/**
	 * For styles 1 to 3, hides the builder's price image and shows a text notice with the amount
	 * set for the pack. The parameter g shadows the static field of the same name. For example,
	 * cwlb in style 2 hides price and calls showBCDFPrice with 21.
	 */
	private void newShowPrice(gift g)
	{
		// Clears the canrenjujue flag, so that layout gets no notice.
		if(isPrice)
		{
			isPrice = false;return;
		}
		if(isAEF())return;
		if(price!=null)
		{
			// price is already in group at this point. Hiding it stops it from drawing and from
			// being hit without detaching it.
			price.setVisible(false);
		}
		switch (g)
		{
			case czlb:
				showBCDFPrice("25", isCaseA);
				break;
			case cwlb:
				showBCDFPrice("21", isCaseA);
				break;
			case sjlb:
				// sjlb has no price image, and no notice is shown for it.
				break;
			case cslb:
				showBCDFPrice("15", isCaseA);
				break;
			case hhlb:
				showBCDFPrice("30", isCaseA);
				break;
			case hllb:
				showBCDFPrice("14", isCaseA);
				break;
			case tylb:
				
				// For tylb, MySwitch.isSimId equal to -1 gives 0.1. Otherwise a non-zero
				// GMain.payInter.getSmall() gives 0.01, and zero gives 0.1.
				if(MySwitch.isSimId==-1)
				{
					showBCDFPrice("0.1", isCaseA);
				}
				else if(GMain.payInter.getSmall()!=0)
				{
					showBCDFPrice("0.01", isCaseA);
				}
				else
				{
					showBCDFPrice("0.1", isCaseA);
				}
				break;
			case yylb:
				showBCDFPrice("8", isCaseA);
				break;
			case rwlb:
				showBCDFPrice("20", isCaseA);
				break;
			case zqlb:
				showBCDFPrice("15", isCaseA);
				break;
			case zzlb:
				showBCDFPrice("28", isCaseA);
				break;
			case vip:
				// A VIP player gets no notice, which matches vip() building a non-purchase panel
				// for VIP players.
				if(!MyData.gameData.isVIP())
				{
					showBCDFPrice("6", isCaseA);
				}
				break;
			case scfh:
				showBCDFPrice("0.1", isCaseA);
				break;
		}
		
	}
	/** 根据当前礼包类型发送消息*/
	public static void sendGift()
	{
		if (g == gift.hllb)
		{
			GMessage.send(44);
		}
		else if (g == gift.zzlb)
		{
			GMessage.send(46);
		}
		else if (g == gift.cwlb)
		{
			GMessage.send(45);
		}
		else if (g == gift.hhlb)
		{
			GMessage.send(8);
		}
		else {
			GMessage.send(7);
		}
	}
	/** 创建手指*/
	public static MyImage shou(float x,float y)
	{
		MyImage myImage = new MyImage(MyMainMenu.publicAtlas.findRegion("shou"), x, y, 0);
		MoveByAction move1 = Actions.moveBy(0, 10, 0.5f);
		MoveByAction move2 = Actions.moveBy(0, -10, 0.1f);
		myImage.setRotation(180f);
		myImage.addAction(Actions.repeat(RepeatAction.FOREVER,Actions.sequence(move1, move2)));
		return myImage;
	}
	/**
	 * 显示价格说明
	 * @param priceStr 价格
	 * @param case1 1：点击领取，2：点击购买，3：按购买状态选择领取或购买
	 * */
	private void showBCDFPrice(String priceStr,int case1)
	{
		
		// The starting text already uses the case 1 wording, so a case1 value outside 1 to 3 keeps
		// it.
		labelBCDFPrice = new Label("点击领取立即支付"+priceStr+"元，客服电话：4000000000", new Label.LabelStyle(MyMainMenu.buyFont, Color.WHITE));
		// An instant alpha action that is applied on the next act. Any alpha action added later by
		// the blur switch runs after it in the same frame and wins; for example, blur 1 ends at
		// alpha 1.0, not 0.2.
		labelBCDFPrice.addAction(Actions.alpha(0.2f));
		switch (case1)
		{
			case 1:
				labelBCDFPrice.setText("点击领取立即支付"+priceStr+"元，客服电话：4000000000");
				break;
			case 2:
				labelBCDFPrice.setText("点击购买立即支付"+priceStr+"元，客服电话：4000000000");
				break;
			case 3:
				// GMessage.getBuy() equal to 0 gives the claim wording; any other value gives the
				// buy wording.
				String abc = (GMessage.getBuy()==0)?"领取":"购买";
				labelBCDFPrice.setText("点击"+abc+"立即支付"+priceStr+"元，客服电话：4000000000");
				break;
		}

		// Setting the scale does not change getWidth, so the placement below uses the label's
		// unscaled width.
		labelBCDFPrice.setScale(0.6f);

		if(!isAEF())
		{
			// A getBlur() value other than 0, 1 or 2 leaves the label at alpha 0.2 and at its
			// default position (0, 0).
			switch (GMain.payInter.getBlur())
			{
				case 0:
					labelBCDFPrice.setColor(Color.WHITE);
					labelBCDFPrice.addAction(Actions.alpha(0.2f));
					// Centres the label on x 424 and then shifts it 60 to the left. For example, a
					// label 300 wide starts at 424 - 150 - 60 = 214, on the line at y 455.
					labelBCDFPrice.setPosition(848/2-labelBCDFPrice.getWidth()/2-60, 455);
					break;
				case 1:
					labelBCDFPrice.setColor(Color.YELLOW);
					labelBCDFPrice.addAction(Actions.alpha(1.0f));
					labelBCDFPrice.setPosition(848/2-labelBCDFPrice.getWidth()/2-60, 455);
					break;
				case 2:
					labelBCDFPrice.setColor(Color.WHITE);
					labelBCDFPrice.addAction(Actions.alpha(0.3f));
					labelBCDFPrice.setText("仅需"+priceStr+"元");
					// Short wording, placed 135 to the right of the blur 0 and 1 spot and down at
					// y 281, or at y 251 when infog is tylb.
					labelBCDFPrice.setPosition(848/2-labelBCDFPrice.getWidth()/2-60+135, 281 - (infog==gift.tylb?30:0));
					break;
			}
		}
		// Added to group, so the label scales with the popup and is cleared along with it.
		group.addActor(labelBCDFPrice);
	}
	/**
	 * Full-screen touch target built by the builders in styles 1 and 3, and also by sjlb in style
	 * 5. The constructor adds it only outside style 3.
	 */
	Actor actorBuy = null;
	/**
	 * Enlarged close area from addCloseSise, built in some styles. Touching it runs
	 * actorlistener1.
	 */
	Actor addX = null;
	/**
	 * True for every style except 0.
	 */
	public static boolean autoAddGift()
	{
			return isCaseA != 0;
	}
	/**
	 * Ad progress counter shared by all instances. showAD resets it to 0, a missing ad or each ad
	 * callback adds 1, and act closes the popup when it sees 1 or 2 and then parks the counter at
	 * 3.
	 */
	static int gogogo = 0;
	@Override
	public void act(float delta)
	{
		super.act(delta);
		// Checked every frame. If two callbacks arrive before the next act, for example fail and
		// then cancel, the value is 2 and the popup still closes. Once act sets 3, later
		// increments reach 4 or more and are ignored. Because the counter is static, whichever
		// staged MyGift acts first handles the close.
		if (gogogo ==1||gogogo==2)
		{
			
			// buttonNo runs before the popup is removed. once is set back to true so that a later
			// showAD call can start another ad.
			gogogo = 3;buttonNo();
			remove();
			clear();
			once = true;
		}
	}
	/**
	 * Lets only one showAD call at a time start an ad. showAD clears it, and act sets it back once
	 * the ad is over.
	 */
	public static boolean once = true;
	/**
	 * Starts an ad through GMain.payInter, or, if no ad is available, marks it finished at once so
	 * the next act closes this popup. When once is already false, no ad starts and gogogo keeps
	 * its current value, but the object is still staged.
	 */
	void showAD()
	{
		if (once)
		{
			once = false;
			gogogo = 0;
			// No ad available: gogogo becomes 1 straight away, and the popup closes itself on its
			// first act.
			if (!GMain.payInter.isAD())
			{
				gogogo++;
			}
			else
			{
				// Success, fail and cancel each count the ad as over. click changes nothing.
				GMain.payInter.showAd(-1, new ShowAdCallBack()
				{
					@Override
					public void success()
					{
						gogogo += 1;
						System.err.println("successsuccesssuccess~~~");
					}
					@Override
					public void fail()
					{
						gogogo += 1;
						System.err.println("failfailfail~~~");
					}
					@Override
					public void cancel()
					{
						gogogo += 1;
						System.err.println("cancelcancelcancel~~~");
					}
					@Override
					public void click()
					{

					}
				});

			}

		}
		// Staged outside the once check, so act runs every frame and can see the counter.
		GStage.addToLayer(GLayer.map, this);
		
	}
	/**
	 * Chooses a pack type, stores it in g and returns it. The ad wins while GMain.payInter.isAD()
	 * and ad are both true. MySwitch.isSimId equal to 1 or 2 gives hhlb. Otherwise a null
	 * MySwitch.rangift, or one that parses to 0, means a random pick, and any other number means
	 * the fixed MySwitch.giftType. The resulting number maps 0 to hllb, 1 to cwlb, and 2 or
	 * anything else to zzlb. A non-numeric rangift or giftType makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public static gift getGift()
	{
		if (GMain.payInter.isAD() && ad)
		{
			g = gift.showad;
			return g;
		}
		// ad is set back to true here. Clearing it therefore skips the ad for one call only, and
		// the next call with an ad available returns showad again.
		ad = true;
		if (MySwitch.isSimId == 1||MySwitch.isSimId==2)
		{
			g = gift.hhlb;
			return g;
		}
		// Stays -1 when the type is fixed but MySwitch.giftType is null, and the switch then maps
		// -1 to zzlb.
		int num1 = -1;
		if (MySwitch.rangift == null)
		{
			isRandomGift = true;
		}
		else
		{
			if (Integer.parseInt(MySwitch.rangift) == 0)
			{
				isRandomGift = true;
			}
			else
			{
				isRandomGift = false;
			}
		}
		if (isRandomGift)
		{
			// Goes through the same switch as a fixed type, so any value GTools.getRandom returns
			// outside 0 to 2 also gives zzlb.
			num1 = GTools.getRandom(1, 2);
		}
		else{
			if (MySwitch.giftType!=null)
			{
				// For example, rangift "3" parses to a non-zero number, so the type is fixed;
				// giftType "1" then gives cwlb, and "0" gives hllb.
				num1 = Integer.parseInt(MySwitch.giftType);
			}
		}
		switch (num1)
		{
			case 0:
				g = gift.hllb;
				break;
			case 1:
				g = gift.cwlb;
				break;
			case 2:
				g = gift.zzlb;
				break;
			default:
				g = gift.zzlb;
				break;
		}
		
		return g;
		
	}
	/**
	 * Lets callers turn off the ad choice in getGift for one call. getGift sets it back to true.
	 */
	public static boolean ad = true;
	/**
	 * With true, the confirm paths shrink and remove the popup after buttonYes. With false, the
	 * default, they call buttonYes and leave the popup open.
	 */
	public void setSendRemove(boolean isSendRemove)
	{
		this.isSendRemove = isSendRemove;
	}
	public boolean isSendRemove()
	{
		return isSendRemove;
	}

	/**
	 * Notice label built only by canrenjujue.
	 */
	Label lable1;
	/**
	 * The listeners read this when a touch happens, so a change applies from the next touch on.
	 */
	public boolean isSendRemove;
	/**
	 * Listener for actorBuy. It acts on touch-down, unlike the yes and no listeners, so the
	 * confirm path starts as soon as a finger lands anywhere actorBuy covers. The parameter me
	 * shadows the static field and is the group the constructor passes in.
	 */
	public InputListener actorlistener(Group me)
	{

		return new InputListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button)
			{
				System.out.println("松开手机！！！！！！！！！！");
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button)
			{

				GSound.playSound("u_btn_click.ogg");
				System.out.println("任意位置弹计费");
				if (!MyGift.this.isSendRemove())
				{
					// Without isSendRemove the popup stays on screen with actorBuy still
					// listening, so every further touch calls buttonYes again.
					MyGift.this.buttonYes();
				}
				else
				{
					// A zero-length shrink, so this path closes without the 0.3 s animation the
					// yes buttons use.
					ScaleToAction scaleToAction = Actions.scaleTo(0, 0, 0,Interpolation.pow3Out);
					Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
					{
						@Override
						public boolean run(float delta, Actor actor)
						{
							MyGift.this.buttonYes();
							MyGift.this.remove();
							MyGift.this.clear();
							return true;
						}
					});
					// The sequence runs on the group passed in, not on this popup, so only the
					// parts shrink. The background stays until remove takes the whole popup off
					// the stage.
					Action action = Actions.sequence(scaleToAction,action2);
					me.addAction(action);
				}
				// Returning true claims the touch, so touchUp is delivered to this listener.
				return true;
			}

		};
	}
	/**
	 * Listener for addX. On touch-down it shrinks the group over 0.3 s, then calls buttonNo,
	 * remove and clear. It does not read isSendRemove, so it always closes the popup.
	 */
	public InputListener actorlistener1(Group me)
	{

		return new InputListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button)
			{
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button)
			{

				GSound.playSound("u_btn_click.ogg");
				ScaleToAction scaleToAction = Actions.scaleTo(0, 0, 0.3f,Interpolation.pow3Out);
				Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
				{
					@Override
					public boolean run(float delta, Actor actor)
					{
						MyGift.this.buttonNo();
						MyGift.this.remove();
						MyGift.this.clear();
						return true;
					}
				});
				Action action = Actions.sequence(scaleToAction,action2);
				me.addAction(action);
				return true;
			}

		};
	}
	/**
	 * Buttons set by the builders. yes and yes1 get yeslistener, and no and no1 get nolistener. A
	 * button left null or hidden is not added and gets no listener.
	 */
	MyImgButton no = null;
	MyImgButton no1 = null;
	MyImgButton yes = null;
	MyImgButton yes1 = null;
	/** 延迟后淡入显示的action*/
	public void addAphleAction(Actor actor)
	{
		actor.addAction(
				Actions.sequence(
						/** 設置一開始不看見，然後再看出來*/
						Actions.alpha(0,0),
						Actions.delay(0.8f),
						Actions.alpha(1,0.3f)
				));
	}
	/** 給一個按鈕添加感應區域*/
	public Group addCloseSise(MyImgButton myImgButton,float x,float y)
	{
		Group group1 = new Group();
		group1.setSize(myImgButton.getWidth()*2, myImgButton.getHeight()*2);
		
		group1.setPosition(x,y);
		group1.setName("close");
		return group1;
	}
	/**
	 * Claims the touch on touch-down and acts on touch-up: plays the click sound, shrinks the
	 * group over 0.3 s, then calls buttonNo, remove and clear.
	 */
	public MyInputListener nolistener(Group me)
	{
		return new MyInputListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button)
			{
				GSound.playSound("u_btn_click.ogg");

				ScaleToAction scaleToAction = Actions.scaleTo(0, 0, 0.3f,Interpolation.pow3Out);
				Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
				{
					@Override
					public boolean run(float delta, Actor actor)
					{
						MyGift.this.buttonNo();
						MyGift.this.remove();
						MyGift.this.clear();
						return true;
					}
				});
				Action action = Actions.sequence(scaleToAction,action2);
				me.addAction(action);


			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button)
			{
				return true;
			}

		};
	}
	/**
	 * Acts on touch-up. Without isSendRemove it only calls buttonYes, so the popup and its
	 * listeners stay active. With it, the group shrinks over 0.3 s before buttonYes runs and the
	 * popup is removed.
	 */
	public MyInputListener yeslistener(Group me)
	{

		return new MyInputListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button)
			{
				GSound.playSound("u_btn_click.ogg");
				System.out.println("任意购买或者领取按钮弹计费");
				if (!MyGift.this.isSendRemove())
				{
					// The popup stays, so a second release on the button calls buttonYes again.
					MyGift.this.buttonYes();
				}
				else
				{
					ScaleToAction scaleToAction = Actions.scaleTo(0, 0, 0.3f,Interpolation.pow3Out);
					Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
					{
						@Override
						public boolean run(float delta, Actor actor)
						{
							MyGift.this.buttonYes();
							MyGift.this.remove();
							MyGift.this.clear();
							return true;
						}
					});
					Action action = Actions.sequence(scaleToAction,action2);
					me.addAction(action);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button)
			{
				return true;
			}

		};
	}
	/** ------------以下为几个礼包的情况-------------*/
	private void zzlb()
	{
		base = new MyImage(MyMainMenu.public1Atlas.findRegion("zzlb"), 424+30, 211, 4);
		switch (isCaseA)
		{
			case 0:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("6"), 198, 256, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 360, "yes", 4);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 360, "no", 4);
				break;
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 156, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146, 156, "no", 4);
				addAphleAction(no);
				// In this builder only styles 1 and 4 get addX. Style 3 has the same fading quxiao
				// but no enlarged area around it.
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				
				break;
			case 2:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+556, 156, "no", 4);
				break;
			case 3:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 156, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146, 156, "no", 4);
				addAphleAction(no);
				break;
			case 4:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("6"), 198, 256, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), 708, 58, "no", 4);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 5:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("6"), 198, 256, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 702, 156, "no", 4);
				break;
		}
	}
	/**
	 * Matches zzlb in style 0. In styles 1 to 5, no is crjj at (240, 360) instead of quxiao or
	 * close, and addX is built around it in styles 1 and 4.
	 */
	private void zzlb1()
	{
		base = new MyImage(MyMainMenu.public1Atlas.findRegion("zzlb"), 424+30, 211, 4);
		switch (isCaseA)
		{
			case 0:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("6"), 198, 256, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 360, "yes", 4);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 360, "no", 4);
				break;
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 156, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				addAphleAction(no);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 2:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				break;
			case 3:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 156, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				addAphleAction(no);
				break;
			case 4:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("6"), 198, 256, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 5:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("6"), 198, 256, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				break;
		}
	}
	/**
	 * Builds the czlb layout, then a role image in every style. Only style 1 gets addX. In styles
	 * 1 and 3, yes1 sits at (746, 150) and the fading quxiao at (148, 150).
	 */
	public void czlb()
	{
		base = new MyImage(MyMainMenu.publicAtlas.findRegion("czlb1"), 424-8, 211-13, 4);
		switch (isCaseA)
		{
			case 0:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("098"), 60+127, 1+252, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 360+20, "yes", 4);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 360+20, "no", 4);
				break;
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("czlabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						752-6, 156-6, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+2, 156-6, "no", 4);
				addAphleAction(no);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 2:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("czlabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 752-6, 156-6, "no", 4);
				break;
			case 3:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("czlabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						752-6, 156-6, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+2, 156-6, "no", 4);
				addAphleAction(no);
				break;
			case 4:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("098"), 187, 219+32, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), 708, 58, "no", 4);
				break;
			case 5:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("098"), 187, 219+32, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 752-6, 156-6, "no", 4);
				break;
		}
		// Role image from purchase state. If role 1 and role 2 are both bought, it is czlb3 at y
		// 220. If only role 1 is bought, it is hhlb3 at y 198. If role 1 is not bought, it is
		// czlb4 at y 210, and role 2 is not checked.
		if(MyData.gameData.isRolePurchased_1())
		{
			if(MyData.gameData.isRolePurchased_2())
			{
				roleOrMount = new MyImage(MyMainMenu.publicAtlas.findRegion("czlb3"), 620, 220, 4);
			}
			else
			{
				roleOrMount = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlb3"), 620, 220-22, 4);
			}
		}
		else
		{
			roleOrMount = new MyImage(MyMainMenu.publicAtlas.findRegion("czlb4"), 620, 220-10, 4);
		}
	}
	/**
	 * A czlb variant. Style 1 closes through b039 at (708, 58) with addX and has no yes1. Styles
	 * 2, 3 and 5 pair a qxtz yes with a crjj no at y 380 and raise the pointer by 10. The role
	 * image logic is the same as in czlb.
	 */
	public void czlb1()
	{
		base = new MyImage(MyMainMenu.publicAtlas.findRegion("czlb1"), 424-8, 211-13, 4);
		switch (isCaseA)
		{
			case 0:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("098"), 60+127, 1+252, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 360+20, "yes", 4);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 360+20, "no", 4);
				break;
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("czlabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("b039"), 708, 58, "no", 4);addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 2:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("czlabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("qxtz"), MyMainMenu.anniuAtlas.findRegion("qxtz"), 594, 380, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428+10);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 273, 380, "no", 4);
				break;
			case 3:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("czlabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("qxtz"), MyMainMenu.anniuAtlas.findRegion("qxtz"), 594, 380, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428+10);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 273, 380, "no", 4);
				addAphleAction(no);
				break;
			case 4:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("098"), 187, 219+32, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), 708, 58, "no", 4);
				break;
			case 5:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("czlabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("qxtz"), MyMainMenu.anniuAtlas.findRegion("qxtz"), 594, 380, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428+10);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 273, 380, "no", 4);
				addAphleAction(no);
				break;
		}
		if(MyData.gameData.isRolePurchased_1())
		{
			if(MyData.gameData.isRolePurchased_2())
			{
				roleOrMount = new MyImage(MyMainMenu.publicAtlas.findRegion("czlb3"), 620, 220, 4);
			}
			else
			{
				roleOrMount = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlb3"), 620, 220-22, 4);
			}
		}
		else
		{
			roleOrMount = new MyImage(MyMainMenu.publicAtlas.findRegion("czlb4"), 620, 220-10, 4);
		}
	}
	/**
	 * A fixed layout that replaces hhlb, hllb, cwlb or zzlb when MySwitch.isCanren was set. It
	 * ignores isCaseA, apart from the style 3 yes texture swap in the constructor. It builds no
	 * price, actorBuy or addX, and it sets isPrice so that no price notice is shown either.
	 */
	private void canrenjujue()
	{
		isPrice = true;
		base = new MyImage(MyMainMenu.anniuAtlas.findRegion("qdkz"), 424, 211, 4);
		yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 570, 360, "yes", 4);
		no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), 16+257, 360, "no", 4);
		shou = shou(-46+670, 428);
		lable1 = new Label(
				"该礼包只此一次优惠", new Label.LabelStyle(MyMainMenu.buyFont, Color.YELLOW));
		lable1.setScale(1.5f);
		lable1.setSize(250, 150);
		lable1.setPosition(200+150, 100+50);
	}
	/**
	 * MySwitch.csdlb selects the csdlb background over cslb. The styles follow the usual pattern,
	 * with the pointer at x 624, the same value as -46+670 in the other builders.
	 */
	private void cslb()
	{
		if(!MySwitch.csdlb)
		{
			base = new MyImage(MyMainMenu.publicAtlas.findRegion("cslb"), 424, 211, 4);
		}
		else
		{
			base = new MyImage(MyMainMenu.publicAtlas.findRegion("csdlb"), 424, 211, 4);
		}
		switch (isCaseA)
		{
			case 0:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("015"), 187, 255, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 340, "yes", 4);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 340, "no", 4);
				break;
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 156, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(624, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146, 156, "no", 4);
				addAphleAction(no);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 2:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(624, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 702, 156, "no", 4);
				break;
			case 3:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 156, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(624, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146, 156, "no", 4);
				addAphleAction(no);
				break;
			case 4:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("015"), 187, 255, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(624, 428);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), 708, 58, "no", 4);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 5:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("015"), 187, 255, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(624, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 702, 156, "no", 4);
				break;
		}
	}
	/**
	 * Builds the hhlb layout, then a mount image in every style. In styles 1 to 3 the buttons sit
	 * 12 higher than in cslb, with yes1 at (768, 148) and the fading quxiao at (204, 148).
	 */
	public void hhlb()
	{
		base = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlb1"), 424-18, 211-13, 4);
		switch (isCaseA)
		{
			case 0:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("099"), 48+200, 248, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 360+20, "yes", 4);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 360+20, "no", 4);
				break;
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlabel"), 296+20, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370-12, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						764+4, 156-8, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 204, 156-8, "no", 4);
				addAphleAction(no);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 2:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlabel"), 296+20, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 370-12, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 764+4, 156-8, "no", 4);
				break;
			case 3:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlabel"), 296+20, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370-12, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						764+4, 156-8, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 204, 156-8, "no", 4);
				addAphleAction(no);
				break;
			case 4:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("099"), 48+200, 248, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370-12, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), 708, 58, "no", 4);
				break;
			case 5:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("099"), 48+200, 248, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370-12, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 764+4, 156-8, "no", 4);
				break;
		}
		// Mount image from purchase state. Both mounts bought gives czlb3 at y 220. Only mount 1
		// bought gives hhlb4 at y 190. Mount 1 not bought gives czlb2 at y 196.
		if(MyData.gameData.isMountPurchased_1())
		{
			if(MyData.gameData.isMountPurchased_2())
			{
				roleOrMount = new MyImage(MyMainMenu.publicAtlas.findRegion("czlb3"), 620, 220, 4);
			}
			else
			{
				roleOrMount = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlb4"), 620, 220-30, 4);
			}
		}
		else
		{
			roleOrMount = new MyImage(MyMainMenu.publicAtlas.findRegion("czlb2"), 620, 220-24, 4);
		}
	}
	/**
	 * Matches hhlb in style 0. In styles 1 to 5, no is crjj at (240, 360), and only style 1 gets
	 * addX. The mount image logic is the same as in hhlb.
	 */
	public void hhlb1()
	{
		base = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlb1"), 424-18, 211-13, 4);
		switch (isCaseA)
		{
			case 0:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("099"), 48+200, 248, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 360+20, "yes", 4);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 360+20, "no", 4);
				break;
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlabel"), 296+20, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370-12, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						764+4, 156-8, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				addAphleAction(no);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 2:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlabel"), 296+20, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 370-12, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				break;
			case 3:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlabel"), 296+20, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370-12, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						764+4, 156-8, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				addAphleAction(no);
				break;
			case 4:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("099"), 48+200, 248, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370-12, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				break;
			case 5:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("099"), 48+200, 248, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370-12, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				break;
		}
		if(MyData.gameData.isMountPurchased_1())
		{
			if(MyData.gameData.isMountPurchased_2())
			{
				roleOrMount = new MyImage(MyMainMenu.publicAtlas.findRegion("czlb3"), 620, 220, 4);
			}
			else
			{
				roleOrMount = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlb4"), 620, 220-30, 4);
			}
		}
		else
		{
			roleOrMount = new MyImage(MyMainMenu.publicAtlas.findRegion("czlb2"), 620, 220-24, 4);
		}
	}
	/**
	 * Builds the tylb layout. MyMainMenu.tiyanlibao equal to 1 selects the cztylb background; any
	 * other value selects tylb2.
	 */
	public void tylb()
	{
		base = new MyImage(MyMainMenu.publicAtlas.findRegion(MyMainMenu.tiyanlibao == 1?"cztylb":"tylb2"), 424+25, 211-24, 4);
		switch (isCaseA)
		{
			case 0:
				// Price image from MyLoading.price. Exactly 0.1f gives 0100, exactly 1f gives
				// 0101, and any other value gives 1fen. In styles 1 to 3 the same three cases give
				// tylabelym, tylabelyy and tylabelyf.
				String price1 = (MyLoading.price == 0.1f ? "0100" : (MyLoading.price == 1f ? "0101" : "1fen"));
				price = new MyImage(MyMainMenu.publicAtlas.findRegion(price1), 48+90, 9+239, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 360-20, "yes", 4);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 360-20, "no", 4);
				break;
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				String price2;
				price2 = (MyLoading.price == 0.1f ? "tylabelym" : (MyLoading.price == 1f ? "tylabelyy" : "tylabelyf"));
				price = new MyImage(MyMainMenu.publicAtlas.findRegion(price2), 374-114, 303, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370-12, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						722, 156-30, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 16+147, 156-30, "no", 4);
				addAphleAction(no);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 2:
				String price3;
				price3 = (MyLoading.price == 0.1f ? "tylabelym" : (MyLoading.price == 1f ? "tylabelyy" : "tylabelyf"));
				price = new MyImage(MyMainMenu.publicAtlas.findRegion(price3), 374-114, 303, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 370-12, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 722, 156-30, "no", 4);
				break;
			case 3:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				System.err.println("--------MyLoading.price::"+MyLoading.price);
				String price4;
				price4 = (MyLoading.price == 0.1f ? "tylabelym" : (MyLoading.price == 1f ? "tylabelyy" : "tylabelyf"));
				price = new MyImage(MyMainMenu.publicAtlas.findRegion(price4), 374-114, 303, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370-12, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						722, 156-30, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 16+147, 156-30, "no", 4);
				addAphleAction(no);
				break;
			case 4:
				String price5;
				price5 = (MyLoading.price == 0.1f ? "0100" : (MyLoading.price == 1f ? "0101" : "1fen"));
				price = new MyImage(MyMainMenu.publicAtlas.findRegion(price5), 48+90, 9+239, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370-12, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), 708, 58, "no", 4);
				break;
			case 5:
				String price6;
				price6 = (MyLoading.price == 0.1f ? "0100" : (MyLoading.price == 1f ? "0101" : "1fen"));
				price = new MyImage(MyMainMenu.publicAtlas.findRegion(price6), 48+90, 9+239, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370-12, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 722, 156-30, "no", 4);
				break;
		}
	}
	/**
	 * Builds the yylb layout. base and price come from the atlas passed to the constructor, and
	 * the buttons from MyMainMenu.anniuAtlas. The usual style pattern applies, with buttons at y
	 * 360 and the pointer at y 430.
	 */
	public void yylb(TextureAtlas actorAtlas)
	{
		base = new MyImage(actorAtlas.findRegion("23"), 424, 211-11, 4);
		switch (isCaseA)
		{
			case 0:
				price = new MyImage(actorAtlas.findRegion("24"), 23+175, 42+200, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 360, "yes", 4);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 360, "no", 4);
				break;
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(actorAtlas.findRegion("22"), 231+149, 347-62, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 360, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						708, 156-10, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 430);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+12, 156-10, "no", 4);
				addAphleAction(no);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 2:
				price = new MyImage(actorAtlas.findRegion("22"), 231+149, 347-62, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 360, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 430);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 708, 156-10, "no", 4);
				break;
			case 3:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(actorAtlas.findRegion("22"), 231+149, 347-62, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 360, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						708, 156-10, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 430);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+12, 156-10, "no", 4);
				addAphleAction(no);
				break;
			case 4:
				price = new MyImage(actorAtlas.findRegion("24"), 23+174, 42+200, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 360, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 430);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), 708, 58, "no", 4);
				break;
			case 5:
				price = new MyImage(actorAtlas.findRegion("24"), 23+174, 42+200, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 360, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 430);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 708, 156-10, "no", 4);
				break;
		}
	}
	/**
	 * When MyMainMenu.isRoleAllBuy() is true, builds only the 33 price image and a single no
	 * button at (424, 400), whatever the style, so the only action is closing. newShowPrice still
	 * adds its notice for styles 1 to 3. Otherwise the styles follow the usual pattern, and in
	 * styles 1, 3 and 5 MyMainMenu.me.addXRoleEnergy switches the yes region to 065.
	 */
	public void rwlb()
	{
		base = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("31"), 424, 175+22, 4);
		if(MyMainMenu.isRoleAllBuy())
		{
			price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("33"), 49+145, 207+103, 4);
			no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("061"), 424, 375+25, "no", 4);
		}
		else
		{
			switch (isCaseA)
			{
				case 0:
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("34"), 32+160, 173+139, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 380+20, "yes", 4);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 380+20, "no", 4);
					break;
				case 1:
					actorBuy = new Actor();
					actorBuy.setBounds(0, 0, 848, 480);
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("rolePrice"), 232+148, 290+55, 4);
					if(!MyMainMenu.me.addXRoleEnergy)
					{
						yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 400, "yes", 4);
					}
					else
					{
						yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("065"), 594, 400, "yes", 4);
					}
					
					yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
							708-26, 156-64, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+6, 156-64, "no", 4);
					addAphleAction(no);
					addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
					break;
				case 2:
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("rolePrice"), 232+148, 290+55, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 400, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 708-26, 156-64, "no", 4);
					break;
				case 3:
					actorBuy = new Actor();
					actorBuy.setBounds(0, 0, 848, 480);
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("rolePrice"), 232+148, 290+55, 4);
					if(!MyMainMenu.me.addXRoleEnergy)
					{
						yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 400, "yes", 4);
					}
					else
					{
						yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("065"), 594, 400, "yes", 4);
					}
					yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
							708-26, 156-64, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+6, 156-64, "no", 4);
					addAphleAction(no);
					break;
				case 4:
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("34"), 32+160, 173+139, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 400, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), 708, 58, "no", 4);
					break;
				case 5:
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("34"), 32+160, 173+139, 4);
					if(!MyMainMenu.me.addXRoleEnergy)
					{
						yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 400, "yes", 4);
					}
					else
					{
						yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("065"), 594, 400, "yes", 4);
					}
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 708-26, 156-64, "no", 4);
					break;
			}
		}
	}
	/**
	 * An rwlb variant with two dismiss buttons: no1 (quxiao, or close in style 4) and a crjj no at
	 * (273, 414), next to a qxtz yes. In style 1, addX wraps no1 rather than no. Style 5 builds
	 * yes1, but the constructor skips yes1 in that style.
	 */
	public void rwlb1()
	{
		base = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("31"), 424, 175+22, 4);
		if(MyMainMenu.isRoleAllBuy())
		{
			price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("33"), 49+145, 207+103, 4);
			no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("061"), 424, 375+25, "no", 4);
		}
		else
		{
			switch (isCaseA)
			{
				case 0:
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("34"), 32+160, 173+139, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 380+20, "yes", 4);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 380+20, "no", 4);
					break;
				case 1:
					actorBuy = new Actor();
					actorBuy.setBounds(0, 0, 848, 480);
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("rolePrice"), 232+148, 290+55, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("qxtz"), MyMainMenu.anniuAtlas.findRegion("qxtz"), 594, 375+39, "yes", 4);
					yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
							708-26, 156-64, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					no1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+6, 156-64, "no", 4);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 273, 375+39, "no", 4);
					addAphleAction(no1);
					addX = addCloseSise(no1, no1.getX()-no1.getWidth()/2, no1.getY()-no1.getHeight()/2);
					break;
				case 2:
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("rolePrice"), 232+148, 290+55, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("qxtz"), 594, 375+39, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					no1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 708-26, 156-64, "no", 4);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 273, 375+39, "no", 4);
					break;
				case 3:
					actorBuy = new Actor();
					actorBuy.setBounds(0, 0, 848, 480);
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("rolePrice"), 232+148, 290+55, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("qxtz"), MyMainMenu.anniuAtlas.findRegion("qxtz"), 594, 375+39, "yes", 4);
					yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
							708-26, 156-64, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					no1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+6, 156-64, "no", 4);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 273, 375+39, "no", 4);
					addAphleAction(no1);
					break;
				case 4:
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("34"), 32+160, 173+139, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 375+39, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					// In style 4, no shows 058 with crjj as its second region, and no1 is a close
					// button placed 12 right of and 2 above the usual (708, 58).
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("058"), MyMainMenu.anniuAtlas.findRegion("crjj"), 273, 375+39, "no", 4);
					no1 = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), MyMainMenu.publicAtlas.findRegion("close"), 708+12, 58+2, "no", 4);
					break;
				case 5:
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("34"), 32+160, 173+139, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("qxtz"), 594, 375+39, "yes", 4);
					yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
							708-26, 156-64, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					no1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 708-26, 156-64, "no", 4);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 273, 375+39, "no", 4);
					addAphleAction(no1);
					break;
			}
		}
	}
	/**
	 * Mount counterpart of rwlb. When MyMainMenu.isMountAllBuy() is true, it builds only the 33
	 * image and a centred 060 no. Otherwise it uses the mountPrice or 35 price image with the
	 * usual buttons, and in styles 1 and 3 yes1 sits at x 668.
	 */
	public void zqlb()
	{
		base = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("32"), 440, 185+12, 4);
		if(MyMainMenu.isMountAllBuy())
		{
			price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("33"), 49+145, 207+103, 4);
			no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 424, 375+25, "no", 4);
		}
		else
		{
			switch(isCaseA)
			{
				case 0:
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("35"), 32+160, 173+139, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 380+20, "yes", 4);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 380+20, "no", 4);
					break;
				case 1:
					actorBuy = new Actor();
					actorBuy.setBounds(0, 0, 848, 480);
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("mountPrice"), 232+148, 290+55, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 400, "yes", 4);
					yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
							708-40, 156-64, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+3, 156-64, "no", 4);
					addAphleAction(no);
					addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
					break;
				case 2:
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("mountPrice"), 232+148, 290+55, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 400, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 708-40, 156-64, "no", 4);
					break;
				case 3:
					actorBuy = new Actor();
					actorBuy.setBounds(0, 0, 848, 480);
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("mountPrice"), 232+148, 290+55, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 400, "yes", 4);
					yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
							708-40, 156-64, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+3, 156-64, "no", 4);
					addAphleAction(no);
					break;
				case 4:
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("35"), 32+160, 173+139, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 400, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), 708, 58, "no", 4);
					break;
				case 5:
					price = new MyImage(MyMainMenu.activityCenterAtlas.findRegion("35"), 32+160, 173+139, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 400, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+42);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 708-40, 156-64, "no", 4);
					break;
			}
		}
	}
	/**
	 * Non-VIP players get the purchase layout for their style. VIP players get the 1203 panel with
	 * one centred button: yes with region 059 while MyData.gameData.isGetVipLibao() is false,
	 * otherwise no with region 061.
	 */
	private void vip()
	{
		if(!MyData.gameData.isVIP())
		{
			base = new MyImage(MyMainMenu.public1Atlas.findRegion("1201"), 424, 380/2, 4);
			
			switch (isCaseA)
			{
				case 0:
					price = new MyImage(MyMainMenu.public1Atlas.findRegion("2"), 23+165, 63+215, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 390, "yes", 4);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 390, "no", 4);
					break;
				case 1:
					actorBuy = new Actor();
					actorBuy.setBounds(0, 0, 848, 480);
					price = new MyImage(MyMainMenu.public1Atlas.findRegion("1"), 232+64, 83+259, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 398, "yes", 4);
					yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
							708-2, 150, "yes", 4);
					yes.standOut(1.15f);
					shou = shou(-46+670, 428+40);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+2, 150, "no", 4);
					addAphleAction(no);
					addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
					break;
				case 2:
					price = new MyImage(MyMainMenu.public1Atlas.findRegion("1"), 232+64, 83+259, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 398, "yes", 4);
					yes.standOut(1.15f);shou = shou(-46+670, 428+40);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 708-2, 150, "no", 4);
					break;
				case 3:
					actorBuy = new Actor();
					actorBuy.setBounds(0, 0, 848, 480);
					price = new MyImage(MyMainMenu.public1Atlas.findRegion("1"), 232+64, 83+259, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 398, "yes", 4);
					yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
							708-2, 150, "yes", 4);
					yes.standOut(1.15f);
					shou = shou(-46+670, 428+40);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+2, 150, "no", 4);
					addAphleAction(no);
					break;
				case 4:
					price = new MyImage(MyMainMenu.public1Atlas.findRegion("2"), 23+165, 63+215, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 398, "yes", 4);
					yes.standOut(1.15f);
					shou = shou(-46+670, 428+40);
					no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), 708, 58, "no", 4);
					break;
				case 5:
					price = new MyImage(MyMainMenu.public1Atlas.findRegion("2"), 23+165, 63+215, 4);
					yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 398, "yes", 4);
					yes.standOut(1.15f);
					shou = shou(-46+670, 428+40);
					no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 708-2, 150, "no", 4);
					break;
			}
		}
		else
		{
			base = new MyImage(MyMainMenu.public1Atlas.findRegion("1203"), 424, 160+20, 4);
			if(!MyData.gameData.isGetVipLibao())
			{
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("059"), 424, 400, "yes", 4);
			}
			else
			{
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("061"), 424, 400, "no", 4);
			}
		}
	}
	/**
	 * Builds the sjlb layout. It has no price image and no style 0 case, so style 0 shows only the
	 * background panel. Every style creates no and then hides it, so the constructor leaves no
	 * out. Where addX exists (styles 1, 3, 4 and 5), that invisible area still runs the dismiss
	 * path; style 2 builds neither.
	 */
	private void sjlb()
	{
		base = new MyImage(MyMainMenu.buyItemAtlas.findRegion("shujialibao001"), 424, 211, 4);
		switch (isCaseA)
		{
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("b039"), 708, 58, "no", 4);
				addAphleAction(no);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				// addX is sized and placed from no before no is hidden, so the area keeps its full
				// size.
				no.setVisible(false);
				break;
			case 2:
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("b039"), MyMainMenu.publicAtlas.findRegion("b039"), 708, 58, "no", 4);
				addAphleAction(no);
				no.setVisible(false);
				break;
			case 3:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("b039"), 708, 58, "no", 4);
				addAphleAction(no);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				no.setVisible(false);
				break;
			case 4:
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), 708, 58, "no", 4);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				no.setVisible(false);
				break;
			case 5:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("b039"), 708, 58, "no", 4);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				no.setVisible(false);
				break;
		}
	}
	/**
	 * Matches cwlb in style 0. In styles 1 to 5, no is crjj at (240, 360), and addX is built
	 * around it in styles 1 and 4.
	 */
	private void cwlb1()
	{
		base = new MyImage(MyMainMenu.public1Atlas.findRegion("cwlb"), 424, 175+36, 4);
		switch (isCaseA)
		{
			case 0:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("5"), 203, 252, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 360, "yes", 4);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 360, "no", 4);
				break;
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 156, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				addAphleAction(no);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				
				break;
			case 2:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				break;
			case 3:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 156, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				addAphleAction(no);
				break;
			case 4:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("5"), 203, 252, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 5:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("5"), 203, 252, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				break;
		}
	}
	/**
	 * Uses the same buttons and positions as zzlb in styles 1 to 5, with the cwlb background.
	 * Styles 0, 4 and 5 use price image 5 at (203, 252).
	 */
	private void cwlb()
	{
		base = new MyImage(MyMainMenu.public1Atlas.findRegion("cwlb"), 424, 175+36, 4);
		switch (isCaseA)
		{
			case 0:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("5"), 203, 252, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 360, "yes", 4);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 360, "no", 4);
				break;
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 156, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146, 156, "no", 4);
				addAphleAction(no);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				
				break;
			case 2:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+556, 156, "no", 4);
				break;
			case 3:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 156, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146, 156, "no", 4);
				addAphleAction(no);
				break;
			case 4:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("5"), 203, 252, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), 708, 58, "no", 4);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 5:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("5"), 203, 252, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+556, 156, "no", 4);
				break;
		}
	}
	/**
	 * Matches hllb in style 0. In styles 1 to 5, no is crjj at (240, 360); in styles 1 and 3 it
	 * has quxiao as its second region, and addX is built in styles 1 and 4.
	 */
	private void hllb1()
	{
		base = new MyImage(MyMainMenu.public1Atlas.findRegion("hllb"), 424, 175+36, 4);
		switch (isCaseA)
		{
			case 0:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("4"), 203, 253, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 360, "yes", 4);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 360, "no", 4);
				break;
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 156, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 16+224, 360, "no", 4);
				addAphleAction(no);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				
				break;
			case 2:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				break;
			case 3:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 156, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 16+224, 360, "no", 4);
				addAphleAction(no);
				break;
			case 4:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("4"), 203, 253, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 5:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("4"), 203, 253, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("crjj"), MyMainMenu.anniuAtlas.findRegion("crjj"), 16+224, 360, "no", 4);
				break;
		}
	}
	/**
	 * Uses the same buttons and positions as cwlb, with the hllb background. Styles 0, 4 and 5 use
	 * price image 4 at (203, 253).
	 */
	private void hllb()
	{
		base = new MyImage(MyMainMenu.public1Atlas.findRegion("hllb"), 424, 175+36, 4);
		switch (isCaseA)
		{
			case 0:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("4"), 203, 253, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 360, "yes", 4);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 360, "no", 4);
				break;
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 156, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146, 156, "no", 4);
				addAphleAction(no);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				
				break;
			case 2:
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+556, 156, "no", 4);
				break;
			case 3:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				price = new MyImage(MyMainMenu.publicAtlas.findRegion("cslabel"), 296, 312, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 370, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 156, "yes", 4);
				yes.standOut(1.15f);
				shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146, 156, "no", 4);
				addAphleAction(no);
				break;
			case 4:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("4"), 203, 253, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), 708, 58, "no", 4);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 5:
				price = new MyImage(MyMainMenu.public1Atlas.findRegion("4"), 203, 253, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 370, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 428);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 146+556, 156, "no", 4);
				break;
		}
	}
	/**
	 * Builds the scfh layout from the atlas passed to the constructor. In every style a GMain flag
	 * chooses the price region. When the flag is false the region is 0100 in styles 0, 4 and 5 and
	 * tylabelym in styles 1 to 3; when it is true the region is 0101 or tylabelyy. In styles 1 to
	 * 3, newShowPrice then hides this image and shows a notice for 0.1.
	 */
	public void scfh(TextureAtlas actorAtlas)
	{
		base = new MyImage(actorAtlas.findRegion("scfh"), 424, 175+25, 4);
		switch (isCaseA)
		{
			case 0:
				String tuijianma2;
				if(!GMain.is4399)
				{
					tuijianma2 = "0100";
				}
				else
				{
					tuijianma2 = "0101";
				}
				
				price = new MyImage(MyMainMenu.publicAtlas.findRegion(tuijianma2), 68+70, 9+239, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 273, 360, "yes", 4);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("060"), 570, 360, "no", 4);
				break;
			case 1:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				String tuijianma;
				if(!GMain.is4399)
				{
					tuijianma = "tylabelym";
				}
				else
				{
					tuijianma = "tylabelyy";
				}
				price = new MyImage(MyMainMenu.publicAtlas.findRegion(tuijianma), 374-114, 303, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 360, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 146, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 428+2);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 16+130, 146, "no", 4);
				addAphleAction(no);
				addX = addCloseSise(no, no.getX()-no.getWidth()/2, no.getY()-no.getHeight()/2);
				break;
			case 2:
				String tuijianma3;
				if(!GMain.is4399)
				{
					tuijianma3 = "tylabelym";
				}
				else
				{
					tuijianma3 = "tylabelyy";
				}
				price = new MyImage(MyMainMenu.publicAtlas.findRegion(tuijianma3), 374-114, 303, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), MyMainMenu.anniuAtlas.findRegion("057"), 594, 360, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 428+2);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 702, 146, "no", 4);
				break;
			case 3:
				actorBuy = new Actor();
				actorBuy.setBounds(0, 0, 848, 480);
				String tuijianma4;
				if(!GMain.is4399)
				{
					tuijianma4 = "tylabelym";
				}
				else
				{
					tuijianma4 = "tylabelyy";
				}
				price = new MyImage(MyMainMenu.publicAtlas.findRegion(tuijianma4), 374-114, 303, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"), 594, 360, "yes", 4);
				yes1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("queding"), MyMainMenu.anniuAtlas.findRegion("queding"),
						702, 146, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 428+2);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 16+130, 146, "no", 4);
				addAphleAction(no);
				break;
			case 4:
				String tuijianma7;
				if(!GMain.is4399)
				{
					tuijianma7 = "0100";
				}
				else
				{
					tuijianma7 = "0101";
				}
				price = new MyImage(MyMainMenu.publicAtlas.findRegion(tuijianma7), 48+90, 9+239, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 360, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 428+2);
				no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"), 708, 58, "no", 4);
				break;
			case 5:
				String tuijianma5;
				if(!GMain.is4399)
				{
					tuijianma5 = "0100";
				}
				else
				{
					tuijianma5 = "0101";
				}
				price = new MyImage(MyMainMenu.publicAtlas.findRegion(tuijianma5), 68+70, 9+239, 4);
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("057"), 594, 360, "yes", 4);
				yes.standOut(1.15f);shou = shou(-46+670, 428+2);
				no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("quxiao"), MyMainMenu.anniuAtlas.findRegion("quxiao"), 702, 146, "no", 4);
				break;
		}
	}
}
