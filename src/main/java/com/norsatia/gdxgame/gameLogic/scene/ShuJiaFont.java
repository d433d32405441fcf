/*
 * Shows a dragged, clipped list of seven diamond rewards unlocked by collected characters, over a
 * dim layer that blocks touches. init builds a fixed frame with a close button and restores the
 * list offset from ShuJiaFontY. addbar adds one row per reward and asks judgeCanGet whether the
 * counts in getFontShujia allow it. A claim adds diamonds and spends counts through removeFont,
 * then saves the offset and replaces the whole popup with a new one so every row is rebuilt.
 */
package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.norsatia.gdxgame.core.exSprite.GNumSprite;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.util.GClipGroup;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.MyUItools;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;

public class ShuJiaFont extends Group {
	public ShuJiaFont(){
		init();
	}
	/**
	 * Lives on the top layer apart from this group, so closing must remove it too.
	 */
	GShapeSprite mengban;
	Group group2 ;
	/** 列表滚动位置，重建界面时恢复 */
	public static float ShuJiaFontY;
	public void init(){
		mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0,848,480);
		mengban.setColor(MyMainMenu.mengBanColor);
		// Touchable so that touches stop here instead of reaching the UI behind.
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.top, mengban);

		MyImgButton close2=new MyImgButton(MyMainMenu.buyItemAtlas.findRegion("chongzhi003"),
				MyMainMenu.buyItemAtlas.findRegion("chongzhi003"), 660, 18, "close", 0);
		close2.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {

				// Both the dim layer and this group are removed; removing only one would leave the
				// other on screen.
				mengban.clear();
				mengban.remove();
				ShuJiaFont.this.clear();
				ShuJiaFont.this.remove();
			}
		});
		MyImage image1=new MyImage(MyMainMenu.buyItemAtlas.findRegion("chongzhi001"), 424, 240, 4);

		MyImage image2=new MyImage(MyMainMenu.buyItemAtlas.findRegion("jizi008"), 424, 50, 4);

		Group group=new Group();
		group.addActor(image1);
		group.addActor(image2);
		group.addActor(close2);

		final GClipGroup clipGroup=new GClipGroup();
		// Only the list part inside this rectangle is drawn.
		clipGroup.setClipArea(113, 78, 616, 370);
		 group2=new Group();
		clipGroup.addActor(group2);

		group2.setPosition(0, ShuJiaFontY);
		int rewardnum = 0;
		String[] reward;

		// Rows 0 to 3 each need one character, rows 4 and 5 a pair, row 6 all four; step also sets
		// the row y to 75+85*step, e.g. row 6 at 585.
		rewardnum=30;
		reward=new String[]{"jizi003"};
		addbar(rewardnum,reward,0,group2);
		rewardnum=30;
		reward=new String[]{"jizi004"};
		addbar(rewardnum,reward,1,group2);

		rewardnum=50;
		reward=new String[]{"jizi005"};
		addbar(rewardnum,reward,2,group2);
		rewardnum=50;
		reward=new String[]{"jizi006"};
		addbar(rewardnum,reward,3,group2);


		rewardnum=80;
		reward=new String[]{"jizi003","jizi004"};
		addbar(rewardnum, reward,4,group2);
		rewardnum=120;
		reward=new String[]{"jizi005","jizi006"};
		addbar(rewardnum, reward,5,group2);
		rewardnum=300;
		reward=new String[]{"jizi003","jizi004","jizi005","jizi006"};
		addbar(rewardnum, reward,6,group2);

		// Dragging moves group2, whose y is what ShuJiaFontY later saves.
		group2.addListener(MyUItools.getMoveListener(group2, 399+196, 370, 5, false));



		// The frame is added before the list, so the list draws above it.
		addActor(group);
		addActor(clipGroup);


	}

	private void addbar(int rewardnum,String[] reward,int step,Group group1){
		// Everything in a row is offset by 85 per step, and character icons sit 74 apart.
		MyImage jiebiao=new MyImage(MyMainMenu.buyItemAtlas.findRegion("jizi001"),  118, 75+85*step, 0);
		jiebiao.setTouchable(Touchable.enabled);
		group1.addActor(jiebiao);

		//文字
		for(int j=0;j<reward.length;j++){

			MyImage T=new MyImage(MyMainMenu.buyItemAtlas.findRegion(reward[j]),  330+j*74, 98+85*step, 0);
			group1.addActor(T);
		}

		//领取
		GNumSprite chongzhi=new GNumSprite(MyMainMenu.buyItemAtlas.findRegion("jizi007"), "x"+rewardnum, "x", 0, 4);
		// Shows the diamond amount as "x" plus rewardnum, e.g. x300 for row 6.
		chongzhi.setPosition(266, 125+85*step);

		// Worked out once when the row is built; the popup is rebuilt after each claim, so the
		// value stays current.
		final boolean can=judgeCanGet(step);
		MyImgButton lingQu=new MyImgButton(MyMainMenu.buyItemAtlas.findRegion("chongzhi006"),
				662, 130+85*step, "", 4);
		// Locked rows are tinted grey and ignore touches.
		if(!can){
			lingQu.setColor(0.7f, 0.7f, 0.7f, 1f);
			lingQu.setTouchable(Touchable.disabled);}
		lingQu.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {

				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {

				if(!can){
					MyMainMenu.hint("还没收集到这个字哦~~", MyMainMenu.buyFont, new Color(Color.WHITE), 25f);
				}else{
					// Diamonds and the FontShuJiaReward total both grow by rewardnum before the
					// counts are spent.
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+rewardnum);
					MyData.gameData.setFontShuJiaReward(MyData.gameData.getFontShuJiaReward() + rewardnum);
					ShuJiaFont.this.removeFont(step);
					MyMainMenu.hint("恭喜：获得"+rewardnum+"钻石!", MyMainMenu.buyFont, new Color(Color.WHITE), 25f);
				}
				// Offset saved before removal so the rebuilt popup opens at the same scroll place.
				ShuJiaFontY=group2.getY();
				mengban.remove();
				ShuJiaFont.this.remove();
				GStage.addToLayer(GLayer.top, new ShuJiaFont());

			}

		});
		group1.addActor(chongzhi);

		group1.addActor(lingQu);}

	/**
	 * True only when each character the row needs has a count above zero; e.g. step 5 needs k[2]
	 * and k[3]; other steps return false.
	 */
	private boolean judgeCanGet(int i) {
		int[] k = MyData.gameData.getFontShujia();
		switch (i){
			case 0:
				if(k[0]>0){
					return true;
				}
				break;
			case 1:
				if(k[1]>0){
					return true;
				}
				break;
			case 2:
				if(k[2]>0){
					return true;
				}
				break;
			case 3:
				if(k[3]>0){
					return true;
				}
				break;
			case 4:
				if(k[0]>0&& k[1]>0){
					return true;
				}
				break;
			case 5:
				if(k[2]>0&& k[3]>0){
					return true;
				}
				break;
			case 6:
				if(k[0]>0&& k[1]>0&& k[2]>0&& k[3]>0){
					return true;
				}
				break;
		}
		return false;
	}

	/**
	 * Subtracts one from each entry of the getFontShujia array that judgeCanGet checks for the
	 * same step.
	 */
	private void removeFont(int step) {
		switch (step){
			case 0:
				MyData.gameData.getFontShujia()[0]--;
				break;
			case 1:
				MyData.gameData.getFontShujia()[1]--;
				break;
			case 2:
				MyData.gameData.getFontShujia()[2]--;
				break;
			case 3:
				MyData.gameData.getFontShujia()[3]--;
				break;
			case 4:
				MyData.gameData.getFontShujia()[0]--;
				MyData.gameData.getFontShujia()[1]--;
				break;
			case 5:
				MyData.gameData.getFontShujia()[2]--;
				MyData.gameData.getFontShujia()[3]--;
				break;
			case 6:
				MyData.gameData.getFontShujia()[0]--;
				MyData.gameData.getFontShujia()[1]--;
				MyData.gameData.getFontShujia()[2]--;
				MyData.gameData.getFontShujia()[3]--;
				break;
		}
	}
}
