/*
 * Streams a level's layout into pooled scene2d actors as the runner moves right, and frees actors
 * that have scrolled off the left edge. init loads the map data for the current mode and sorts
 * every element into a per-type list by its barrier type. It also stamps each element with the
 * total length of the segments before it. updateMap then spawns elements whose x is within a fixed
 * range ahead of MyRank.runOverX, and uses a per-type cursor so each element spawns once. A
 * round-robin slot counter (indexRefresh) spreads removal and most spawn passes over successive
 * 100-unit steps of progress. init must run before updateMap, because updateMap reads
 * refreshIndex, which only init creates.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.MyData.CoinLumpData;
import com.norsatia.gdxgame.gameLogic.MyData.MapData;
import com.norsatia.gdxgame.gameLogic.MyData.MapElement;
import com.norsatia.gdxgame.gameLogic.scene.MyMainMenu;
import com.norsatia.gdxgame.gameLogic.scene.MyRank;

import java.util.ArrayList;

public class MyMap extends GGroupEx{
	
	/**
	 * Floor pieces, hanging pieces, history and chest markers, and phone cards all go into this
	 * group, so remove_floor and freeMap handle all of them.
	 */
	private GGroupEx floor;			//分层
	private GGroupEx mapObject;		
	private GGroupEx escalator;
	
	
	/**
	 * Ids accepted by getGroup.
	 */
	public static final int G_FLOOR = 0;
	public static final int G_OBJECT = 1;
	public static final int G_ESCALATOR = 2;

	
	// 地板与悬空物品
	private String imgName;
	private int id;
	/**
	 * Scratch values filled by getMapElementData and getMapElementX for the element being spawned.
	 * The next element overwrites them, so they are valid only inside one loop iteration.
	 */
	private int offsetX, offsetY, width, height, ox, oy;
	private float x, y;
	
	/**
	 * Picks the floor and hang art variant: 0 uses the plain image name, 1 appends "a", and any
	 * other value appends "b".
	 */
	private int floorAndHangId;
	private String hangName;
	private String floorName;
	
		
	
	// 其他物品
	private int coinLumpIndex;
	private int trapId;				//陷阱
	/**
	 * In mode 1 these are used directly as name suffixes. In other modes they are indexes into
	 * enemyId1 and enemyId2.
	 */
	private int enemyId,enemyTallId;	//敌人显示的id 地面怪物 和 空中怪物id
	private String enemyName;
		
	
	/**
	 * Spawn look-ahead. An element spawns once its absolute x is at most runOverX + 1948; at
	 * runOverX 1000 that limit is x 2948.
	 */
	private final int REFRESHRANGE = 1948;
	
	// 刷新序号 1 floor   2 hang   3 escalator   4 coinlump   5 enemy   6 diaminds   7 fly_diaminds
	//     8 item   9 spring   10 trap   11 boss
	private int indexRefresh;
	
	// 记录要刷新的 地图元素
	public static final int D_FLOOR = 0;
	public static final int D_HANG = 1;
	public static final int D_COIN = 2;
	public static final int D_ENEMY = 3;			//地面敌人
	public static final int D_BOSS = 4;
	public static final int D_TRAP = 5;
	public static final int D_MISSILE = 6;
	public static final int D_SPRING = 7;
	public static final int D_ESCALATOR = 8;
	public static final int D_ITEM = 10;
	public static final int D_DIAMONDS = 12;
	public static final int D_FLYCOIN = 9;
	public static final int D_FLYITEM = 11;
	public static final int D_FLYDIAMONDS = 13;
	public static final int D_BOSSKILL = 15;			
	public static final int D_BOSSKILLITEM = 16;			
	public static final int D_FONT = 15;
	public static final int D_HUAFEIKA = 14;
	
	/**
	 * One cursor per type into its element list. The spawn loops stop at the first element past
	 * the range, so an element stored after a farther one waits until that one is in range.
	 */
	private int[] refreshIndex;
	
	/**
	 * Set when indexRefresh advances. It is cleared after exactly one removal pass.
	 */
	private boolean remove;
	
	// 旗子
	private MyPoolSprite flag;
	
	// 玩家历史最远距离
	private MyPoolImage roleHeadbase;
	private MyPoolImage roleHead;
	
	// 宝箱
	private MyPoolImage baoXiang;
	
	// 上次刷新时的距离
	private float tempRefreshDistance;
	
	/**
	 * Size of refreshIndex, so D_ values up to 15 can be used as indexes.
	 */
	private final int MAPELEMENTMAX = 16;
	
	private ArrayList<MapElement>  array_floor;
	private ArrayList<MapElement>  array_hang;
	private ArrayList<MapElement>  array_cionLump;
	private ArrayList<MapElement>  array_enemy;
	private ArrayList<MapElement>  array_boss;
	private ArrayList<MapElement>  array_trap;
	private ArrayList<MapElement>  array_missile;
	private ArrayList<MapElement>  array_spring;
	private ArrayList<MapElement>  array_escalator;
	private ArrayList<MapElement>  array_item;
	private ArrayList<MapElement>  array_diaminds;
	private ArrayList<MapElement>  array_flydiaminds;
	private ArrayList<MapElement>  array_huafeika;
	

	private GParticleSprite rankHole;
	
	/**
	 * Once true in rank mode, spawning of everything except floor and escalator stops, and
	 * updateMap starts trying to place the flag.
	 */
	private boolean addTaskOver;
	private boolean isAddFlag;
	private boolean isAddHistory;
	private boolean isAddBaoXiang1;
	private boolean isAddBaoXiang2;
	private boolean isAddBaoXiang3;
	
	// 关卡终点
	private final int LASTMETER = 50;
	
	
	/**
	 * Enemy name suffix tables used outside mode 1. changeMapObject wraps its indexes at these
	 * lengths.
	 */
	private int enemyId1[] = {1,2,3,4,5,6};
	private int enemyId2[] = {1,2,3};
	
	
	/**
	 * The groups are created here but are attached to this map only in init.
	 */
	public MyMap(){
		floor = new GGroupEx();
		mapObject = new GGroupEx();
		escalator = new GGroupEx();
		
		array_floor = new ArrayList<MapElement>();
		array_hang  = new ArrayList<MapElement>();
		array_cionLump = new ArrayList<MapElement>();
		array_enemy = new ArrayList<MapElement>();
		array_boss = new ArrayList<MapElement>();
		array_trap = new ArrayList<MapElement>();
		array_missile = new ArrayList<MapElement>();
		array_spring = new ArrayList<MapElement>();
		array_escalator = new ArrayList<MapElement>();
		array_item = new ArrayList<MapElement>();
		array_diaminds = new ArrayList<MapElement>();
		array_flydiaminds = new ArrayList<MapElement>();
		array_huafeika = new ArrayList<MapElement>();
		
		addTaskOver = false;
		
		// Children are drawn without applying this group's transform matrix.
		setTransform(false);
	}

	
	public MyPoolImage getBaoXiang(){
		return baoXiang;
	}
	//==========================================================================//
	// 获取Group
	public GGroupEx getGroup(int id){
		// Any id other than the three G_ constants returns null.
		switch (id) {
		case G_FLOOR:
			return floor;
		case G_OBJECT:
			return mapObject;
		case G_ESCALATOR:
			return escalator;
		default:
			break;
		}
		return null;
	}
	
	public MyPoolImage getRoleHead(){
		return roleHead;
	}
	
	public MyPoolImage getRoleHeadbase(){
		return roleHeadbase;
	}
	
	//==========================================================================//
	//一些初始化
	
	
	private void addFlag(){
		// The flag starts 2170 units past the run distance. updateMap later moves it onto the
		// first floor or escalator piece beyond that x.
		flag = MyPoolSprite.getInstance("mapObjects", 
				"flag", MyRank.runOverX+2170, 100, null, 100);
		mapObject.addActor(flag);
	}
	
	
	
	/**
	 * 加载地图数据，并按类型分配到各个地图元素列表
	 */
	public void init(String filename[]){
		// Returns any actors from an earlier run to their pools and empties the lists. The new
		// zeroed refreshIndex then restarts every cursor at the first element.
		freeMap();

		refreshIndex = new int[MAPELEMENTMAX];

		
		// 若为关卡模式，取rankID对应的关卡配置
		if (MyMainMenu.modelType != 2) {
			MyData.loadRankMapData(MyData.taskData.get(MyMainMenu.rankId).getMap());
		} else if (!MyMainMenu.isTeach) {
			for (int i = 0; i < filename.length; i++) {
				MyData.loadMapData(filename[i]);
			}
		} else {
			MyData.loadRankMapData(new String[]{"teachMap", "teachMap2"});
		}
		
		
		// 设置地图元素
		int len = 0;
		// One segment is read per filename entry, so filename must have as many entries as the map
		// data that was loaded.
		for (int i = 0; i < filename.length; i++) {
			
			MapData mapData = null;
			
			//根据游戏模式，以不同获取数据
			if (MyMainMenu.isTeach) {
				// Teaching and mode 1 read the loaded rank data by position; other modes read
				// mapData by file name.
				mapData = MyData.rankMapData.get(i);
			}else{
				
				if (MyMainMenu.modelType != 1) {
					mapData = MyData.mapData.get(filename[i]);
				} else {
					mapData = MyData.rankMapData.get(i);
				}
			}
			
			for (int j = 0; j < mapData.mapElement.length; j++) {
				int id = mapData.mapElement[j].id;
				
				int type = MyData.barrierData.get(id).type;
				
				// offX is the summed length of all earlier segments. With lengths 3000 and 2500,
				// the second segment's elements get offX 3000 and the third's get 5500.
				mapData.mapElement[j].offX = len;
				switch (type) {
				case D_FLOOR:
					array_floor.add(mapData.mapElement[j]);
					break;
				case D_HANG:
					array_hang.add(mapData.mapElement[j]);
					break;
				case D_COIN:
					array_cionLump.add(mapData.mapElement[j]);
					break;
				case D_ENEMY:
					array_enemy.add(mapData.mapElement[j]);
					break;
				case D_BOSS:
					array_boss.add(mapData.mapElement[j]);
					break;
				case D_MISSILE:
					array_missile.add(mapData.mapElement[j]);
					break;
				case D_TRAP:
					array_trap.add(mapData.mapElement[j]);
					break;
				case D_SPRING:
					array_spring.add(mapData.mapElement[j]);
					break;
				case D_ESCALATOR:
					array_escalator.add(mapData.mapElement[j]);
					break;
				case D_ITEM:
					array_item.add(mapData.mapElement[j]);
					break;
				case D_DIAMONDS:
					array_diaminds.add(mapData.mapElement[j]);
					break;
				case D_FLYDIAMONDS:
					array_flydiaminds.add(mapData.mapElement[j]);
					break;
				case D_HUAFEIKA:
					array_huafeika.add(mapData.mapElement[j]);
					break;
				// Types without a list here, such as D_FLYCOIN and D_FLYITEM, are dropped.
				default:
					
					break;
				}
			}
			
			len += mapData.length;
		}
		
		//设置3个层
		floor.setPosition(0, 0);
		mapObject.setPosition(0, 0);
		
		//加入到自身
		addActor(floor);
		addActor(mapObject);
		
		setPosition(0, 0);
		
		// 释放地图数据
		MyData.mapData.clear();
		MyData.rankMapData.clear();
		
		// 初始化
		initObjectId();
	}
	
	
	/**
	 * 重新设置怪物
	 */
	private void initObjectId(){
		
		// The cycling in changeMapObject keeps trapId at 0 or 1.
		trapId = GTools.getRandom(0, 1);

		if (MyMainMenu.modelType != 1) {
			enemyId = GTools.getRandom(0, 3);
			enemyTallId = GTools.getRandom(0, 1);
			floorAndHangId = GTools.getRandom(0, 2);
		} else { 
			// In mode 1, a random entry of the task's enemy list becomes enemyId itself, not an
			// index.
			enemyId = GTools.getRandom(0,MyRank.task.getEnemy().length-1);
			enemyId = MyRank.task.getEnemy()[enemyId];
			enemyTallId = MyRank.task.getEnemyTallId();
			floorAndHangId = MyRank.task.getFloorAndHangId();
		}
	}
	
	
	
	/**
	 * 每隔一段时间，重新设置怪物和陷阱
	 */

	private void changeMapObject(){
		// Runs only when MyRank.changObjectType is raised, and clears that flag so each request
		// advances the ids once. For example, enemyId 5 becomes 6, which equals enemyId1's length,
		// so it wraps to 0.
		if (MyRank.changObjectType) {

			if (MyMainMenu.modelType != 1) {
				enemyId = ++enemyId;
				enemyTallId = ++enemyTallId;
				if (enemyId == enemyId1.length) {
					enemyId = 0;
				} 

				if (enemyTallId == enemyId2.length) {
					enemyTallId = 0;
				}
			}

			trapId = ++trapId;
			if (trapId == 2) {
				trapId = 0;
			}
			
			MyRank.changObjectType = false;
		}
	}

	
	
	//私有方法
	//=====================================================//
	/**
	 * 将map中的信息存储到私有变量
	 * map map实例
	 */
	private void getMapElementData(MapElement map){
		// Copies the art name, hit box and anchor offsets from barrierData for the element's id. x
		// is set separately by getMapElementX.
		id = map.id;
		y = map.y;
		MyData.MapObjectData map_data = MyData.barrierData.get(id);
		imgName = map_data.imageName;
		offsetX = map_data.offsetX;
		offsetY = map_data.offsetY;
		width = map_data.width;
		height = map_data.height;
		ox = map_data.ox;
		oy = map_data.oy;
	}
	
	/**
	 * 获取X坐标 --- 因为每一个文件x坐标都是从0开始的，之后都需要加上offset
	 * map map实例
	 */
	private void getMapElementX(MapElement map){

		// The element's x is local to its segment, so offX converts it to a position on the whole
		// map.
		x = map.x+map.offX;  
	}
	
	
	private void remove_escalator(){
		SnapshotArray sArray  = escalator.getChildren();
		for (int i = 0; i < sArray.size; i++) {
			MyPoolImage sprite = (MyPoolImage)sArray.get(i);
				
			// A piece is dropped once the map x plus the sprite x plus getArea(2) is below 0. The
			// i-- keeps the loop on the child that shifted into the freed slot.
			if (getX() + sprite.getX()+sprite.getArea(2)<0) {
				
				escalator.removeActor(sprite);
				sprite.free();			
				i--;
			}
		}
	}
	
	/**
	 * 移除已经到了左边界的元素
	 */
	private void remove_floor(){
		// Only the first child is tested each time, and the loop stops at the first piece still on
		// screen, so floor children are expected in ascending x order.
		SnapshotArray sArray  = floor.getChildren();
		
		while (true) {
			
			if (sArray.size > 0) {
				MyPoolImage sprite = (MyPoolImage)sArray.get(0);
				
				// The loop re-reads child 0 after free, so it ends only if free detaches the actor
				// from floor.
				if (getX() + sprite.getX()+sprite.getArea(2)<-50) {
					sprite.free();
				} else {
					//判断的是有规律的
					break;
				}
			} else {
				break;
			}
		}
	}
	

	/**
	 * 移除mapObjects中已经到了左边界的元素
	 */
	private void remove_object(){
		SnapshotArray sArray  = mapObject.getChildren();
		
		for (int i = 0; i < sArray.size; i++) {
			MyPoolSprite sprite = (MyPoolSprite)sArray.get(i);
			
			float offsetX = 0;
			switch (sprite.getFlag()) {
			case D_MISSILE:
				// Missiles are kept until they pass 848 units left of the edge, instead of 0.
				offsetX = -848;
				break;

			default:
				break;
			}
			
			// Each typed object is freed only on the slot number that matches its type, which
			// spreads frees over several steps; a typed object that is off screen but off-slot
			// stays and the scan continues. Coins are always freed when mapType is 1, and untyped
			// flags are freed at once.
			if (getX() + sprite.getX() + sprite.getArea(0) 
					+ sprite.getArea(2) < offsetX) {
				//判断flag
				
				
				switch (sprite.getFlag()) {
				case D_COIN:
					if (MyRank.mapType == 1) {
						sprite.free();			
						i--;
					} else if (indexRefresh == 4) {
						sprite.free();			
						i--;
					}
					
					break;
				case D_DIAMONDS:
					if (indexRefresh == 6) {
						sprite.free();			
						i--;
					}
					break;
				case D_ENEMY:
					if (indexRefresh == 5) {
						sprite.free();			
						i--;
					}
					break;
				case D_SPRING:
					if (indexRefresh == 9) {
						sprite.free();			
						i--;
					}
					break;
				case D_ITEM:
					
					if (indexRefresh == 8) {
						sprite.free();			
						i--;
					}

					break;
				case D_BOSS:
					
					if (indexRefresh == 11) {
						sprite.free();			
						i--;
					}
					break;
				case D_HUAFEIKA:
					if (indexRefresh == 12) {
						sprite.free();			
						i--;
					}
					break;
				case D_TRAP:
					
					if (indexRefresh == 10) {
						sprite.free();			
						i--;
					}					
					
					break;
				default:
					sprite.free();			
					i--;
					break;
				}
				
				
				
			} else {
				// 遇到还未出界的元素即停止
				break;
			}
		}
	}
	
	

	
	
	//==========================================================================//
	//刷新地图 提供接口 ---  通过Action调用
	
	/**
	 * 刷新floor和hang
	 */
	private void refresh_Floor(){

		// Runs on slot 1, on slot 0 at the start, or every call while the role is dead. While
		// dead, the range grows by 380; at runOverX 1000 the limit is 3328 instead of 2948.
		if (indexRefresh == 1 || indexRefresh == 0 || MyRoleSprite.getDead()) {
			for (int i = refreshIndex[D_FLOOR]; i < array_floor.size(); i++) {

				MapElement element = array_floor.get(i);
				
				//躺在地上的x会变化
				getMapElementX(element);
				// 保证复活后空中刷新隔断正好
				if ((!MyRoleSprite.getDead() && x > MyRank.runOverX + REFRESHRANGE) 
						|| (MyRoleSprite.getDead() && x > MyRank.runOverX + REFRESHRANGE + 380)) {
					break;
				} 
				
				getMapElementData(element);

				
				// Only mapType 0 uses the a/b art variants. In that case the names "4a" and "4b"
				// are replaced by "3a" and "3b".
				if (MyRank.mapType != 0) {

					floorName = imgName;
					
				} else {
					
					// 面积池地图单独处理
					if (floorAndHangId != 0) {
						if (floorAndHangId != 1) {
							floorName = imgName + "b";
							if (floorName.equals("4b")) {
								floorName = "3b";
							}				
						}else{
							floorName = imgName + "a";
							if (floorName.equals("4a")) {
								floorName = "3a";
							}					
						}
					}else {
						floorName = imgName;
					}
				}


				MyPoolImage sprite = MyPoolImage.getInstance(
						MyRank.mapObjectsAtlas.findRegion(floorName), x, y, 0,
						new float[] { offsetX, offsetY, width, height },
						D_FLOOR);

				floor.addActor(sprite);
				// The cursor advances only after the piece is added, so each element spawns once
				// and the next call resumes here.
				refreshIndex[D_FLOOR]++;

			}
				
		}
	}
	
	/**
	 * 刷新硬币堆
	 */
	private void refresh_coinLump(){
		
		if (indexRefresh == 4 || indexRefresh == 0) {
			for (int i = refreshIndex[D_COIN]; i < array_cionLump.size(); i++) {

				MapElement element = array_cionLump.get(i);
				
				getMapElementX(element);
				
				if (x > MyRank.runOverX + REFRESHRANGE) {
					break;
				}
				
				getMapElementData(element);

				// The lump's layout is looked up by its image name and lists each coin's id and
				// its offset within the lump.
				CoinLumpData lumData = MyData.coinLumpData.get(imgName);

				// Lump numbers run from 0 to 99 and wrap, and every coin of one lump carries the
				// same number.
				if (coinLumpIndex >= 100) {
					coinLumpIndex = 0;
				}

				float objOffset[] = new float[] { 0, 0, 0, 0 };
				for (int j = 0; j < lumData.coinData.length; j++) {

					int id = lumData.coinData[j].id;

					// 取得偏移坐标
					float tx = x + lumData.coinData[j].x;
					float ty = y + lumData.coinData[j].y;

					// 取得数据
					MyData.MapObjectData mObject = MyData.coinData.get(id);
					String coinName = mObject.imageName;
					int score = mObject.type;
					int coinWidth = mObject.width;
					int coinHeight = mObject.height;
					int cox = mObject.ox;
					int coy = mObject.oy;

					// 释放时候多余出的坐标
					objOffset[0] = -cox;
					objOffset[1] = -coy;
					objOffset[2] = coinWidth;
					objOffset[3] = coinHeight;
					
					MyPoolSprite sprite = MyPoolSprite.getInstance("mapObjects",
							coinName, tx + cox, ty + coy, objOffset,
							D_COIN, imgName, false, coinLumpIndex);
					
					
					// A coin's score comes from the type field of its coin data.
					sprite.setScore(score);
					mapObject.addActor(sprite);
					
				}
				
				
				coinLumpIndex++;
				refreshIndex[D_COIN]++;

			}

		}
	}
	
	/**
	 * 刷新 怪物
	 */
	private void refresh_enemy(){
		
		if (indexRefresh == 5 || indexRefresh == 0) {
			for (int i = refreshIndex[D_ENEMY]; i < array_enemy.size(); i++) {

				MapElement element = array_enemy.get(i);
				
				getMapElementX(element);
				
				if (x > MyRank.runOverX + REFRESHRANGE) {
					break;
				}
				
				getMapElementData(element);
				
				x += ox;
				y += oy;

				// Outside mode 1 the names come from the tables. With imgName "enemy" and enemyId
				// 2, the name is "enemy3"; another name with enemyTallId 1 gets suffix 2. In mode
				// 1, "enemy" takes the task's enemy id directly.
				if (MyMainMenu.modelType == 1) {
					
					if (!imgName.equals("enemy")) {
						enemyName = imgName + enemyTallId;
					}else {
						enemyName = imgName + enemyId;
					}
					
				} else {
					
					if (!imgName.equals("enemy")) {
						enemyName = imgName + enemyId2[enemyTallId];
					}else {
						enemyName = imgName + enemyId1[enemyId];
					}
				}
				
				MyPoolSprite sprite = MyPoolSprite.getInstance("mapObjects", enemyName, x, y, null, D_ENEMY);
				sprite.setScore(50);
				mapObject.addActor(sprite);
				
				refreshIndex[D_ENEMY]++;

			}

		}
	}
	
	/**
	 * 刷新 半透明物体
	 */

	private void refresh_escalator(){
		// Escalators run on slot 3 or 0 and skip the ox/oy anchor.
		if (indexRefresh == 3 || indexRefresh == 0) {
			for (int i = refreshIndex[D_ESCALATOR]; i < array_escalator.size(); i++) {

				MapElement element = array_escalator.get(i);
				
				getMapElementX(element);
				
				if (x > MyRank.runOverX + REFRESHRANGE) {
					break;
				}
				
				getMapElementData(element);


				MyPoolImage sprite = MyPoolImage.getInstance(
						MyRank.mapObjectsAtlas.findRegion(imgName), x, y, 0,
						new float[] { offsetX, offsetY, width, height },
						D_ESCALATOR);
				
				escalator.addActor(sprite);
				
				refreshIndex[D_ESCALATOR]++;

			}

		}
		
	}
	
	/**
	 * 	刷新悬浮在空中的钻石
	 */
	private void refresh_flydiaminds(){
		
		// Airborne diamonds run on slot 7 or 0.
		if (indexRefresh == 7 || indexRefresh == 0) {
			for (int i = refreshIndex[D_FLYDIAMONDS]; i < array_flydiaminds.size(); i++) {

				MapElement element = array_flydiaminds.get(i);
				
				getMapElementX(element);
				
				if (x > MyRank.runOverX + REFRESHRANGE) {
					break;
				}
				
				getMapElementData(element);
				
				x += ox;
				y += oy;

				MyPoolSprite sprite = MyPoolSprite.getInstance("mapObjects", imgName, x, y,
						new float []{offsetX, offsetY, width, height}, D_FLYDIAMONDS);
				sprite.setScore(50);
				mapObject.addActor(sprite);
				
				refreshIndex[D_FLYDIAMONDS]++;

			}

		}
	}
	
	
	/**
	 * 刷新 悬空物体
	 */

	private void refresh_hang(){
		if (indexRefresh == 2 || indexRefresh == 0) {
			for (int i = refreshIndex[D_HANG]; i < array_hang.size(); i++) {

				MapElement element = array_hang.get(i);
				
				getMapElementX(element);
				
				if (x > MyRank.runOverX + REFRESHRANGE) {
					break;
				}
				
				getMapElementData(element);
				
				// Same a/b variant choice as the floor, without the "4" to "3" substitution.
				// Because hang pieces go into floor, remove_floor clears them.
				if (floorAndHangId != 0) {
					if (floorAndHangId != 1) {
						hangName = imgName + "b";					
					}else{
						hangName = imgName + "a";
					}
				}else {
					hangName = imgName;
				}

				MyPoolImage sprite = MyPoolImage.getInstance(
						MyRank.mapObjectsAtlas.findRegion(hangName), x, y, 0,
						new float[] { offsetX, offsetY, width, height },
						D_HANG);
				floor.addActor(sprite);
				
				
				refreshIndex[D_HANG]++;

			}

		}
		
	}
	
	/**
	 * 刷新漂浮物体
	 */
	private void refresh_item(){
		
		if (indexRefresh == 8 || indexRefresh == 0) {
			for (int i = refreshIndex[D_ITEM]; i < array_item.size(); i++) {

				MapElement element = array_item.get(i);
				
				getMapElementX(element);
				
				if (x > MyRank.runOverX + REFRESHRANGE) {
					break;
				}
				
				getMapElementData(element);
				
				x += ox;
				y += oy;

				// The bubble effect is placed at the sprite's centre plus rankMap's x, because it
				// lives in a separate particle group and not inside this map.
				GParticleSprite p = MyRank.paopao.create(0, 0, MyRank.group_particle1_stop);
				MyPoolSprite sprite = MyPoolSprite.getInstance("mapObjects", imgName, x, y, null, D_ITEM, p);
				p.setPosition(sprite.getX()+sprite.getWidth()/2+MyRank.rankMap.getX(), sprite.getY() + sprite.getHeight()/2);
				mapObject.addActor(sprite);
				
				refreshIndex[D_ITEM]++;

			}

		}
		
	}
	
	
	/**
	 * 刷新钉子陷阱
	 */
	private void refresh_trap(){
		
		if (indexRefresh == 10 || indexRefresh == 0) {
			for (int i = refreshIndex[D_TRAP]; i < array_trap.size(); i++) {

				MapElement element = array_trap.get(i);
				
				getMapElementX(element);
				
				if (x > MyRank.runOverX + REFRESHRANGE) {
					break;
				}
				
				getMapElementData(element);
				
				x += ox;
				y += oy;

				MyPoolSprite sprite = MyPoolSprite.getInstance("mapObjects", 
						imgName + (trapId+1) + "_0", x, y, null, D_TRAP);
				mapObject.addActor(sprite);
				refreshIndex[D_TRAP]++;

			}

		}
	}
	
	/**
	 * 刷新弯刀飞舞
	 */
	private void refresh_missile(){
		
			// Missiles have no slot check, so they are checked on every call. They spawn within
			// 898 units ahead and are then placed 1700 further right.
			for (int i = refreshIndex[D_MISSILE]; i < array_missile.size(); i++) {

				MapElement element = array_missile.get(i);
				
				getMapElementX(element);
				
				if (x > MyRank.runOverX + REFRESHRANGE - 1050) {
					break;
				}
				
				//如果是关卡，boss出来就不再释放
				if (MyMainMenu.modelType == 1
						&& (MyMainMenu.rankId) % 5 == 0 
						&& !MyRank.isBossBeKill) {
					
					refreshIndex[D_MISSILE]++;
					
					return;
				}				
				
				getMapElementData(element);
				
				x += ox;
				y += oy;

				GParticleSprite p = MyRank.particle1.create(getX() + 150, getY(), MyRank.group_particle1_stop);
				MyPoolSprite sprite = MyPoolSprite.getInstance("mapObjects", imgName, x+1700, y, null, D_MISSILE, p);
				p.setPosition(sprite.getX()+50+ MyRank.rankMap.getX(), sprite.getY() -13);
				mapObject.addActor(sprite);
				refreshIndex[D_MISSILE]++;

			}
	}
	
	/**
	 * 刷新 弹起装置
	 */
	private void refresh_spring(){
		
		if (indexRefresh == 9 || indexRefresh == 0) {
			for (int i = refreshIndex[D_SPRING]; i < array_spring.size(); i++) {

				MapElement element = array_spring.get(i);
				
				getMapElementX(element);
				
				if (x > MyRank.runOverX + REFRESHRANGE) {
					break;
				}
				
				getMapElementData(element);
				
				x += ox;
				y += oy;

				MyPoolSprite sprite = MyPoolSprite.getInstance("mapObjects", imgName, x, y, null, D_SPRING);
				
				mapObject.addActor(sprite);
				refreshIndex[D_SPRING]++;

			}

		}
	}
	
	
	
	/**
	 * 刷新Boss
	 */
	private void refresh_boss(){
		
		if (indexRefresh == 11 || indexRefresh == 0) {
			for (int i = refreshIndex[D_BOSS]; i < array_boss.size(); i++) {

				MapElement element = array_boss.get(i);
				
				getMapElementX(element);
				
				if (x > MyRank.runOverX + REFRESHRANGE) {
					break;
				}
				
				getMapElementData(element);
				
				x += ox;
				y += oy;

				
				MyPoolSprite sprite = MyPoolSprite.getInstance("mapObjects", imgName, x, y, null, D_BOSS);	
				mapObject.addActor(sprite);
				refreshIndex[D_BOSS]++;

			}

		}
	}
	
	
	private void refershHistory(){
		// Only mode 2 (endless) shows a marker for the player's best distance. PK mode uses the
		// distance stored for PK instead.
		if (MyMainMenu.modelType == 2) {
			
			
			int value;
			if (!MyMainMenu.isPkMode) {
				value = MyData.gameData.getMaxDistance()-20;
			} else {
				value = MyData.gameData.getMyPwsDistance()-20;
			}
			// The marker appears once the distance reaches the best minus 20, with 0 as the floor.
			// A best of 500 shows it at 480.
			if (MyRank.distanceNumber.getNum() >= Math.max(0, value)&& !isAddHistory) {
				isAddHistory = true;
				
				
				// Early in a run, at runOverX 780 or less, the marker sits at the run distance.
				// Later it is placed 1220 units ahead.
				MyPoolImage point = MyPoolImage.getInstance(MyRank.mapObjectsAtlas
						.findRegion("121"), MyRank.runOverX <= 780 ? MyRank.runOverX : MyRank.runOverX+1220, 
								0, 0,
								null, 99);
				roleHeadbase 
					= MyPoolImage.getInstance(MyRank.mapObjectsAtlas
						.findRegion("122"), point.getX()+point.getWidth()+3, 
								65, 0, null, 98);
				
				System.out.println("世界PK：i"+(MyData.gameData.getHistoryDistanceRoleId()+124));
				
				roleHead= 
						MyPoolImage.getInstance(MyRank.mapObjectsAtlas
								.findRegion("i"+(MyData.gameData.getHistoryDistanceRoleId()+124)), point.getX()+point.getWidth()+21, 
										89, 0, null, 98);
				
				// Both head images are centred on their own origin, so any later rotation or
				// scaling turns about their middle.
				roleHeadbase.setOrigin(roleHeadbase.getWidth()/2, roleHeadbase.getHeight()/2);
				roleHead.setOrigin(roleHead.getWidth()/2, roleHead.getHeight()/2);
				
				
				floor.addActor(point);
				floor.addActor(roleHeadbase);
				floor.addActor(roleHead);
				
			}
				
			

		}
		
	}
	
	
	
	/**
	 * 刷新钻石堆
	 */
	private void refresh_diaminds(){
		
		// Diamond piles run on slot 6 or 0 and score 50 each.
		if (indexRefresh == 6 || indexRefresh == 0) {
			for (int i = refreshIndex[D_DIAMONDS]; i < array_diaminds.size(); i++) {

				MapElement element = array_diaminds.get(i);
				
				getMapElementX(element);
				
				if (x > MyRank.runOverX + REFRESHRANGE) {
					break;
				}
				
				getMapElementData(element);
				
				x += ox;
				y += oy;

				MyPoolSprite sprite = MyPoolSprite.getInstance("mapObjects", imgName, x, y,
						new float []{offsetX, offsetY, width, height}, D_DIAMONDS);
				sprite.setScore(50);
				mapObject.addActor(sprite);
				
				refreshIndex[D_DIAMONDS]++;

			}

		}
	}
	
	/**
	 * 通过活动计算进行的充值卡的释放抛洒
	 */
	private void refresh_chongzhika(){
		
		// Phone cards appear only on mapType 1 in endless play, and only while fewer than 99 have
		// been counted. They spawn within 848 units ahead.
		if (MyRank.mapType != 1 || !MyMainMenu.isEndless) {
			return;
		}
		
		if (MyRank.huaFeiKaNum < 99) {
			for (int i = refreshIndex[D_HUAFEIKA]; i < array_huafeika.size(); i++) {

				MapElement element = array_huafeika.get(i);
				
				getMapElementX(element);
				
				if (x > MyRank.runOverX + REFRESHRANGE - 1100) {
					break;
				}
				
				getMapElementData(element);
				
				x += ox;
				y += oy;

				//根据中奖几率释放不同类型的话费卡...随机
				
				int resultIdx = GTools.getRandom(1, 4);
				
				// The value tier is set by the current count: up to 89 picks 1 to 4, 90 to 94
				// picks 1 to 3, 95 to 97 picks 1 to 2, and 98 forces 1.
				if (MyRank.huaFeiKaNum > 89) {
					
					if (MyRank.huaFeiKaNum > 94) {
						
						if (MyRank.huaFeiKaNum > 97) {
							
							if (MyRank.huaFeiKaNum > 98) {
							} else {
								resultIdx = 1;
							}
						} else {
							resultIdx = GTools.getRandom(1, 2);
						}
					} else {
						resultIdx = GTools.getRandom(1, 3);
					}
				} else {
					resultIdx = GTools.getRandom(1, 4);					
				}
				
				//创建光晕
				GParticleSprite p = MyRank.ui_huafei_light.create(0, 0, MyRank.group_particle1_stop);
				
				// Art names are 205 + resultIdx, so resultIdx 3 loads region "208". The switch
				// maps indexes 1 to 4 to scores 1, 2, 5 and 10.
				MyPoolImage sprite = MyPoolImage.getInstance(MyRank.mapObjectsAtlas.findRegion(205+resultIdx+""),
						x,y, 0, null, D_HUAFEIKA, p);
				
				
				switch (resultIdx) {
				case 1:
					sprite.setScore(1);
					break;
				case 2:
					sprite.setScore(2);
					break;
				case 3:
					sprite.setScore(5);
					break;
				case 4:
					sprite.setScore(10);
					break;
				default:
					break;
				}
				
				
				// A card is shown 80% of the time below a count of 70 and 15% of the time from 70
				// on. The cursor still advances, so a card that is not shown is never retried.
				if (MyRank.huaFeiKaNum >= 70) {
					if (Math.random() < 0.15) {
						floor.addActor(sprite);	
					}
				} else {
					if (Math.random() < 0.8) {
						floor.addActor(sprite);	
					}
				}
					
				refreshIndex[D_HUAFEIKA]++;
			}

		}
	}
	
	
	
	private void refershBaoxiang(){
		
		// 宝箱逻辑
		if (MyData.gameData.isFastGoSky()) {
			// Chests appear only while power is positive and at most 580 with fast-go-sky on, or
			// at most 780 without it.
			if (MyRank.power > 580 || MyRank.power <= 0) {
				return;
			}
		} else {
			if (MyRank.power > 780 || MyRank.power <= 0) {
				return;
			}
		}
		
		// 只有 modelType 为 2 且非PK、非PWS时才有宝箱
		if (MyMainMenu.modelType != 2 || MyMainMenu.isPkMode
				|| MyMainMenu.isPws) {
			return;
		}
		// Three chests appear once each at distances 1600, 2600 and 3600, each 848 units ahead.
		// baoXiang always refers to the most recent one.
		if (!isAddBaoXiang1 && MyRank.distanceNumber.getNum() >= 1600) {
			isAddBaoXiang1 = true; 
			
			MyPoolImage point = MyPoolImage.getInstance(MyRank.mapObjectsAtlas
					.findRegion("121"), MyRank.runOverX + 848, 
					0, 0,
					null, 100);
			
			baoXiang = MyPoolImage.getInstance(MyRank.mapObjectsAtlas
					.findRegion("bao1"), point.getX() + point.getWidth() + 3, 
					80, 0, null, 98);
			
			
			floor.addActor(point);
			floor.addActor(baoXiang);
		}
		
		if (!isAddBaoXiang2 && MyRank.distanceNumber.getNum() >= 2600) {
			isAddBaoXiang2 = true; 
			MyPoolImage point = MyPoolImage.getInstance(MyRank.mapObjectsAtlas
					.findRegion("121"), MyRank.runOverX + 848, 
					0, 0,
					null, 100);
			
			baoXiang = MyPoolImage.getInstance(MyRank.mapObjectsAtlas
					.findRegion("bao2"), point.getX() + point.getWidth() + 3, 
					80, 0, null, 98);
			
			
			floor.addActor(point);
			floor.addActor(baoXiang);
		}
		
		if (!isAddBaoXiang3 && MyRank.distanceNumber.getNum() >= 3600) {
			isAddBaoXiang3 = true; 
			MyPoolImage point = MyPoolImage.getInstance(MyRank.mapObjectsAtlas
					.findRegion("121"), MyRank.runOverX + 848, 
					0, 0,
					null, 100);
			
			baoXiang = MyPoolImage.getInstance(MyRank.mapObjectsAtlas
					.findRegion("bao3"), point.getX() + point.getWidth() + 3, 
					80, 0, null, 98);			

			floor.addActor(point);
			floor.addActor(baoXiang);
		}
	}
	
	/**
	 * 主图片刷新更新
	 */

	public Action updata(){
		// Wraps updateMap in a scene2d run action so it can be queued on an actor.
		return Actions.run(new Runnable() {
			
			@Override
			public void run() {
				updateMap();
			}
		});
	}
	
	
	public void updateMap() {
		changeMapObject();
		
		// Each further 100 units of runOverX moves the slot through 1 to 11 and requests one
		// removal pass; slot 11 wraps back to 1.
		if (MyRank.runOverX != 0 && MyRank.runOverX - tempRefreshDistance >= 100) {
			tempRefreshDistance = MyRank.runOverX;
			indexRefresh ++;
			if (indexRefresh == 12) indexRefresh = 1;
			remove = true;
		}
		
		// A run distance of 0 puts the slot at 0, which lets every slot-gated spawn pass run.
		if (MyRank.runOverX == 0) {
			indexRefresh = 0;
			tempRefreshDistance = 0;
		}
		
		// Slot 1 clears floor, slot 3 clears escalators, and every other slot clears objects. The
		// first matching branch clears remove, so only one pass runs.
		if (remove && (indexRefresh == 1)) {
			remove_floor();
			remove = false;
		}
		if (remove && (indexRefresh != 1 && indexRefresh != 3)) {
			remove_object();
			remove = false;
		}
		
		if (remove && (indexRefresh == 3)) {
			remove_escalator();
			remove = false;
		}
		
		
		// 地板
		refresh_Floor();
		
		refresh_escalator();
		
		// 顶部旋转环
		if (MyMainMenu.modelType == 1 && !addTaskOver
				&& MyRank.runOverX>=MyRank.task.getLength()*LASTMETER-2500) {
			
			rankHole = MyRank.rankOverHole.create(MyRank.runOverX +2750, 
					136, MyRank.group_move);
			
			rankHole.setTransform(true);
			rankHole.setScaleY(2);

			addTaskOver = true;
			
			addFlag();
		}
		
		if (!addTaskOver) {
			
			// 悬浮点
			refresh_hang();
			
			// 金币堆
			refresh_coinLump();
			
			// 地面怪物
			refresh_enemy();
			
			// 钻石堆
			refresh_diaminds();
			
			// 天上的钻石
			refresh_flydiaminds();
			
			// 漂浮物体
			refresh_item();
			
			// 弹弓
			refresh_spring();

			// 刷新陷阱
			refresh_trap();
			
			refresh_boss();
			
			// 刀刀飞舞
			refresh_missile();
			
			// 头像+宝箱
			refershHistory();
			
			refershBaoxiang();
			
			// 刷新花费卡
			refresh_chongzhika();
			
			
		}else {
			
			// Until a match is found, each call searches the floor and escalator pieces in floor
			// for the first one beyond the flag's x and snaps the flag to it.
			if (!isAddFlag) {
				//遍历floor 找对应的x
				for (int i = 0; i < floor.getChildren().size; i++) {
					MyPoolImage p = (MyPoolImage)floor.getChildren().get(i);
					if (p.getFlag() == D_FLOOR || p.getFlag() == D_ESCALATOR) {
						if (p.getX() > flag.getX()) {
							flag.setY(p.getY());
							flag.setX(p.getX());
							isAddFlag = true;
							break;
						}
					}
				}
			}
		}
	}
	
	
	
	/**
	 * 释放地图
	 */
	public void freeMap(){
		// Each loop reads child 0 until the group is empty, so it ends only if free detaches the
		// actor. Any child of this map must be a GGroupEx for the cast in the fourth loop.
		SnapshotArray sArray;
		sArray  = mapObject.getChildren();

		while(sArray.size > 0){
			MyPoolSprite sprite = (MyPoolSprite)sArray.get(0);
			sprite.free();	
		}
		
		sArray = floor.getChildren();

		
		while(sArray.size > 0){
			MyPoolImage image = (MyPoolImage)sArray.get(0);
			image.free();	
		}	
		
		sArray = escalator.getChildren();
		while(sArray.size > 0){
			MyPoolImage image = (MyPoolImage)sArray.get(0);
			image.free();	
		}	
		
		sArray = this.getChildren();
		while(sArray.size > 0){
			GGroupEx group = (GGroupEx)sArray.get(0);
			group.free();	
		}	
		mapObject.free();
		floor.free();
		escalator.free();
		
		// The element lists are emptied here, and init sets up new cursors.
		array_floor.clear();
		array_hang.clear();
		array_cionLump.clear();
		array_enemy.clear();
		array_spring.clear();
		array_boss.clear();
		array_trap.clear();
		array_missile.clear();
		array_escalator.clear();
		array_item.clear();
		array_diaminds.clear();
		array_flydiaminds.clear();
		array_huafeika.clear();
		
		super.free();
	}
	
	
	/**
	 * Report whether each chest has been placed in this run.
	 */
	public boolean isAddBaoXiang1(){
		return isAddBaoXiang1;
	}
	
	public boolean isAddBaoXiang2(){
		return isAddBaoXiang2;
	}
	
	public boolean isAddBaoXiang3(){
		return isAddBaoXiang3;
	}
}
