/*
 * Pooled scene2d animation actor for collectibles, traps, boss missiles and similar objects,
 * handed out by the getInstance overloads and given back with free. A static pool is filled with
 * 800 sprites when the class loads. getInstance obtains one and runs init to set the animation,
 * position, flag and collision box, and some overloads also attach a particle or coin data. Each
 * draw recomputes the on-screen state, and act only advances the sprite and runs its flag-specific
 * setup while that state is true. free detaches the sprite and returns it to the pool, whose reset
 * clears all per-use state, particles and actions.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Pool;
import com.norsatia.gdxgame.GMain;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.animation.GSimpleAnimation;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.util.GShapeTools;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.scene.MyRank;

import java.util.Comparator;

/**
 * 星星，金币，药水等, 怪物等物体
 */
public class MyPoolSprite extends GSimpleAnimation implements Pool.Poolable{
	static final int POOLMIN = 200;
	/**
	 * Initial capacity is POOLMIN, and the pool keeps at most 4*POOLMIN, that is 800, free
	 * sprites; sprites freed beyond that are not kept.
	 */
	static Pool<MyPoolSprite> pool = new Pool<MyPoolSprite>(POOLMIN, 4*POOLMIN) {
		@Override
		protected MyPoolSprite newObject() {
			return new MyPoolSprite();
		}
	};
	static {
		// Prefills the pool so the first 800 obtains reuse prebuilt sprites instead of
		// constructing them during play.
		for (int i = 0; i < 4*POOLMIN; i++) {
			pool.free(new MyPoolSprite());
		}
	}
	/**
	 * Frees 800 newly built sprites into the pool; because at most 800 free ones are kept, this
	 * only tops the pool up to that limit and does not touch sprites already handed out.
	 */
	public static void freePool() {
		for (int i = 0; i < 4*POOLMIN; i++) {
			pool.free(new MyPoolSprite());
		}
	}

	public static MyPoolSprite getInstance(String pack,String animation, float x, float y, float[] area, int flag){
		MyPoolSprite poolSprite= pool.obtain();
		poolSprite.init(pack, animation, x, y, area, flag);
		return poolSprite;
	}
	/**创建精灵，并赋予粒子**/
	public static MyPoolSprite getInstance(String pack,String animation, float x, float y, float[] area,int flag,GParticleSprite particleSprite){
		MyPoolSprite poolSprite = pool.obtain();
		poolSprite.init(pack, animation, x, y, area, flag);
		// From here the sprite owns the particle: reset frees it, and flags 6, 10, 15 and 16 need
		// it set before their second on-screen act.
		poolSprite.spriteParticle=particleSprite;
		return poolSprite;
	}
	public static MyPoolSprite getInstance(String pack,String animation, float x, float y, float[] area,int flag,boolean isCanEat) {
		MyPoolSprite poolSprite = pool.obtain();
		poolSprite.init(pack, animation, x, y, area, flag);
		poolSprite.setCanEat(isCanEat);
		return poolSprite;
	}
	public static MyPoolSprite getInstance(String pack,String animation, float x, float y, float[] area,int flag,String coinLumpName,boolean isChange,int coinLumpIndex) {
		MyPoolSprite poolSprite = pool.obtain();
		poolSprite.init(pack, animation, x, y, area, flag);
		poolSprite.setCoinLumpName(coinLumpName);
		poolSprite.setChange(isChange);
		poolSprite.setCoinLumpIndex(coinLumpIndex);
		return poolSprite;
	}
	/**
	 * The name is set before init and is set back to null by reset.
	 */
	static MyPoolSprite getInstance(String name,String pack,String animation, float x, float y, float[] area,int flag) {
		MyPoolSprite poolSprite = pool.obtain();
		poolSprite.setName(name);
		poolSprite.init(pack, animation, x, y, area, flag);
		return poolSprite;
	}

	private int flag;// 精灵类别
	private float[] area; //碰撞检测范围数组，顺序为:相对x，相对y，宽，高
	private int index; //此精灵动画播放的索引计数
	private float score; //分数
	private String coinLumpName; //金币整颗加入到主角的包的名字
	private boolean canEat;
	private boolean isChange;//是否要合并出大面额的金币
	private int coinLumpIndex; //金币的位置索引
	private GParticleSprite spriteParticle; //精灵附带的粒子
 	private boolean isDraw;	//是否在屏幕范围内
	private GParticleSprite missLine; //导弹预警线
	/**
	 * Stops free from returning the same sprite to the pool twice; init sets it back to false on
	 * each reuse.
	 */
	boolean isFree=false;
	
	/**
	 * Shared completion listener; both changeAnimation overrides reinstall it and clear
	 * animationComplete, so getAnimationComplete tells whether the current animation has finished.
	 */
	GAnimationManager.GAnimationCompleteListener cl = new GAnimationManager.GAnimationCompleteListener() {
		@Override
		public void complete(Actor self) {
			animationComplete = true;
		}
	};
	
	private boolean animationComplete;
	public boolean getAnimationComplete() {
		return animationComplete;
	}
	public void setAnimationComplete(boolean val) {
		animationComplete = val;
	}
	
	/**
	 * The collision box is only set while area is null, which holds for new sprites and after
	 * reset; a null area argument gives a box at 0,0 with the sprite's current size.
	 */
	private void init(String pack, String animationName, float x, float y, float[] area, int flag) {
		// Calls the parent method directly, not the override below.
		super.changeAnimation(pack, animationName);
		super.setTouchable(Touchable.disabled);
		setPosition(x, y);
		setFlag(flag);
		if (this.area == null) {
			setArea(area);
		}
		isFree=false;
		
	}
	@Override
	public void changeAnimation(String animationPack, String animationName) {
		super.changeAnimation(animationPack, animationName);
		setCompleteListener(cl);
		animationComplete = false;
	}

	@Override
	public void changeAnimation(String pack, String name, byte mode,
								boolean isPause) {
		super.changeAnimation(pack, name, mode, isPause);
		setCompleteListener(cl);
		animationComplete = false;
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// act reads the value stored here by the most recent draw, so a freshly obtained sprite,
		// reset to not drawn, does not act until a draw finds it on screen.
		checkIsDraw();
		if (isDraw()) {
			super.draw(batch, parentAlpha);
			if (GMain.isDebug) {
				GShapeTools.drawRectangle(batch, Color.GREEN, getX()+area[0], getY()+area[1], area[2], area[3], false);
			}
		}
	}
	// #######################################################################
	// 设置属性start
	// #######################################################################
	public void setArea(float x, float y, float width, float height) {
		// Always allocates a new array, so the box never shares an array passed in by a caller.
		area = new float[] {x, y, width, height};
	}
	public void setArea(float[] areaValue) {
		// Example: a null array on a 64x32 sprite gives the box {0, 0, 64, 32}.
		if (areaValue != null) {
			setArea(areaValue[0], areaValue[1], areaValue[2], areaValue[3]);
		} else {
			setArea(0, 0, getWidth(), getHeight());
		}
	}
	public void setFlag(int value) {
		flag = value;
	}
	public void setCoinLumpName(String coinLumpName) {
		this.coinLumpName=coinLumpName;
	}
	public void setScore(float score) {
		 this.score=score;
	 }
	public void setCanEat(boolean  canEat){
		this.canEat= canEat;
	}
	public void setChange(boolean isChange) {
		this.isChange=isChange;
	}
	public void setCoinLumpIndex(int coinLumpIndex) {
		this.coinLumpIndex=coinLumpIndex;
	}

	// #######################################################################
	// 设置属性end
	// #######################################################################
	
	// #######################################################################
	// 获取属性start
	// #######################################################################

	/**
	 * @param i
	 * @return 0:相对X坐标，1:相对Y坐标，2:宽度，3:高度
	 */
	public float getArea(int i) {
		// Throws if area is null, as after reset, or if i is outside 0 to 3.
		return area[i];
	}
	public float[] getArea() {
		// Returns the live array, so writing to it changes the collision box.
		return area;
	}
	public int getFlag() {
		return flag;
	}
	public float getScore() {
		return score ;
	}

	public int getCoinLumpIndex() {
		return coinLumpIndex;
	}

	public String getCoinLumpName(){
		return coinLumpName;
	}

	public boolean isDraw() {
		return isDraw;
	}

	public boolean isChange() {
		return isChange;
	}

	public boolean isCanEat(){
		return canEat;
	}

	// #######################################################################
	// 获取属性end
	// #######################################################################

	// #######################################################################
	// 精灵动作行为start
	// #######################################################################

	private void runSpecialSprite() {
		// index counts on-screen act calls: the first call sees 0, the second 1, the third 2, and
		// it stops at 11, except for traps (flag 5). The setup below runs once, at index 1 or 2.
		if (index > 10 && flag != 5) {return;}
		// Flags not listed here get no special behaviour, but their index still counts up to 11.
		switch (flag) {
			case 5:
				run_trap();
				break;
			case 6:
				//boss导弹
				run_missile();
				run_missileSetPostionAction();
				break;
			case 10:
			case 16:
				run_itemSetPostionAction();
				break;
			case 13:
				runDiamonds();
				break;
			case 15:
				//boss击杀
				runBossKill();
				run_itemSetPostionAction();
				break;
		}
		index ++;
	}

	private void runBossKill() {
		if (index==1) {
			float move=MyPetSprite.lenghtMoveY;
			// pow5Out starts the 0.4 s rise fast and slows it towards the end.
			MoveByAction moveBy=Actions.moveBy(0, move, 0.4f, Interpolation.pow5Out);
			Action onceAction=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				
				@Override
				public boolean run(float delta, Actor sprite) {
					// The warning line goes at x 424, level with the vertical centre of the
					// collision box.
					missLine= MyRank.particle_misslieLine.create(424f,getY()+getArea(1)+getArea(3)/2, MyRank.group_particle1_stop);
					GSound.playSound("r_alert.ogg");
					return true;
				}
			});
			//boss的怪物移动
			Action moveAction=Actions.repeat(RepeatAction.FOREVER, (Actions.moveBy((float) (MyRank.curScorllSpeed*-20/7.67), 0)));
			Action moveToNew= GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				
				@Override
				public boolean run(float delta, Actor sprite) {
					// Adding the sprite to map group 1 removes it from its current parent, and the
					// drift only starts after this move.
					MyRank.rankMap.getGroup(1).addActor(MyPoolSprite.this);
					setPosition(getX()+MyRank.runOverX, getY()); //保证在地图上还是屏幕上都是这个位置
					addAction(moveAction);
					// Frees the warning line created one second earlier.
					missLine.free();
					missLine=null;
					return true;
				}
			});
			
			addAction(Actions.sequence(moveBy,onceAction,Actions.delay(1),moveToNew));
		}
		
	}

	private void runDiamonds() {
		if (index==1) {
			// Diamonds drift 3 units left per act at curScorllSpeed 7.67, until reset clears the
			// actions.
			addAction(Actions.repeat(RepeatAction.FOREVER, (Actions.moveBy((float) (MyRank.curScorllSpeed*-3/7.67), 0))));
		}
	}
	
//boss发射的导弹
private void run_missileSetPostionAction(){
	if (index==2) {
		RunnableAction setPostionAction= Actions.run(new Runnable() {
			
			@Override
			public void run() {
				if(spriteParticle!=null&&MyRank.rankStatus==1){
					spriteParticle.setPosition(getX()+50+MyRank.rankMap.getX(), getY()-13);
				}
			}
		});
		// spriteParticle must already be set here; each act the runnable keeps the particle 50
		// units right of and 13 below the sprite, adding the map's x, but only while rankStatus is
		// 1.
		spriteParticle.addAction(Actions.repeat(RepeatAction.FOREVER,setPostionAction));
	}

}


//boss发射的导弹
	private void	run_missile(){
		if (index==1) {
			addAction(Actions.repeat(RepeatAction.FOREVER,(Actions.moveBy((float) (MyRank.curScorllSpeed*-6/7.67), 0))));
			// The pause before the warning shrinks as speed grows: speed 5 gives about 1.57 s, and
			// any speed from about 11.7 up gives 0. The warning then stays for 0.9 s.
			Action forwardPlay=Actions.sequence(Actions.delay((float) Math.max(0, MyRank.curScorllSpeed*-0.233333+2.7333)),
												GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
														@Override
														public boolean run(float delta, Actor actor) {
															missLine=MyRank.particle_misslieLine.create(424f,getY(), MyRank.group_particle1_stop);
															missLine.setTransform(false);
															GSound.playSound("r_alert.ogg");
															return true;
														}
													}),
											Actions.delay(0.9f),
											GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
														@Override
														public boolean run(float delta, Actor actor) {
															// With this comparator, flag 6 sprites rank ahead of
															// all the others in map group 1.
															GStage.sort(MyRank.rankMap.getGroup(1),new Comparator<MyPoolSprite>() {
																@Override
																public int compare(MyPoolSprite o1, MyPoolSprite o2) {
																	return Boolean.compare(o2.getFlag()==6, o1.getFlag()==6);
																}
															});
															GSound.playSound("r_meteor.ogg");
															missLine.free();
															missLine=null;
															return true;
														}
													}));
			addAction(forwardPlay);
		}
	}
	private void run_itemSetPostionAction(){
		if (index==2) {
			RunnableAction setPostionAction= Actions.run(new Runnable() {

				@Override
				public void run() {
					// Same per-act pinning as the missile, but centred on the sprite and active
					// while rankStatus is 1 or 6.
					if(spriteParticle!=null&&(MyRank.rankStatus==1||MyRank.rankStatus==6)){
						spriteParticle.setPosition(getX()+getWidth()/2+MyRank.rankMap.getX(), getY()+getHeight()/2);

					}
				}
			});
			spriteParticle.addAction(Actions.repeat(RepeatAction.FOREVER,setPostionAction));
		}

	}

	/**trap触发*/
	private void run_trap(){
		// Traps keep counting past 11, so this sound plays once, on the 31st on-screen act.
		if (index==30) {
			GSound.playSound("r_trap_appear.ogg");
		}
	}

	// #######################################################################
	// 精灵行为end
	@Override
	public void act(float delta) {
		// Off-screen sprites do not advance their animation or actions, except flag 6, which
		// checkIsDraw always marks as drawn.
		if (isDraw()) {
			super.act(delta);
			runSpecialSprite();
		}
	}

	private void checkIsDraw() {
		// Tests the rectangle whose corner is the position minus the origin, with a margin of 0.
		float x = getX() - getOriginX();
		float y = getY() - getOriginY();
		float w = getWidth();
		float h = getHeight();
		if (flag!=6) { //不是boss的导弹
			if (GTools.isDraw(x, y, w, h,0)) {
				isDraw = true;
			} else {
				isDraw = false;
			}
		}else{
			isDraw=true; //boss的导弹准许一直行动

		}

	}

	@Override
	public void reset() {
		// Runs when the pool takes the sprite back. Nulling area makes the next init set a new
		// box, index 0 makes the flag setup run again, and clear drops this actor's actions,
		// including the forever drifts.
		super.reset();
		isDraw = false;
		flag = 0;
		coinLumpName=null;
		canEat=false;
		isChange=false;
		coinLumpIndex=0;
		if (spriteParticle!=null) {
			spriteParticle.free();
			spriteParticle=null;
		}
		if (missLine!=null) {
			missLine.free();
			missLine=null;
		}
		setName(null);
		setSize(0, 0);
		setPosition(0, 0);
		setRotation(0);
		setScale(1, 1);
		setOrigin(0, 0);
		setColor(1, 1, 1, 1);
		setVisible(true);
		area = null;
		animationComplete = false;
		score = 0;
		index=0;
		this.clear();
	}

	public void free() {
		// A second call before the next obtain does nothing; the sprite leaves its parent before
		// pool.free resets it.
		if (!isFree) {
			this.remove();
			pool.free(this);
			isFree=true;
		}

	}



}
