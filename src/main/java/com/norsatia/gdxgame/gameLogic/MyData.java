/*
 * Holds the game's static tables and save state. Every loader reads its text file through
 * readRows, which trims each line, drops blank lines and lines starting with '#', and splits on
 * commas while keeping empty fields; small helpers convert the fields. Most loaders build a new
 * collection and assign it, so references taken from an earlier load keep the old data.
 * loadCoinLumpData and loadMapData add to the existing map, and loadRankMapData clears its list in
 * place. Grouped tables (role and mount, luck pools, backgrounds) depend on a header row followed
 * directly by its child rows.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.ObjectMap;
import com.norsatia.gdxgame.core.util.GRecord;
import com.norsatia.gdxgame.core.util.GRes;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.scene.MyMainQuest;
import com.norsatia.gdxgame.gameLogic.scene.PkInformation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Game data: the save record and the tables read from the text files under data/ (one row per
 * line, fields separated by commas, lists inside a field by semicolons, '#' starts a comment
 * line). Each loader replaces the table it fills.
 */
public class MyData {

	/** 存档 (record 0) */
	public static MyGameData gameData = newGameData();
	/** 广告领取记录 (record 1) */
	public static ADRecord adRecord = new ADRecord();

	/** index = pet id (boss ids share the table) */
	public static ArrayList<MyPet> petData = new ArrayList<MyPet>();
	/**
	 * Keyed by each role's getId(); a later row with the same id replaces the earlier one.
	 */
	public static HashMap<Integer, MyRoleData> roleData = new HashMap<Integer, MyRoleData>();
	public static HashMap<Integer, MyMountData> mountData = new HashMap<Integer, MyMountData>();
	/** keys 1..86 */
	public static HashMap<Integer, MyMainQuest> MainQuestData = new HashMap<Integer, MyMainQuest>();
	/** key = rank id 1..60 */
	public static HashMap<Integer, Task> taskData = new HashMap<Integer, Task>();
	public static HashMap<Integer, RoleSkill> roleSkillData = new HashMap<Integer, RoleSkill>();
	/** role id → ranks that drop the role's fragments */
	public static HashMap<Integer, int[]> dropRankID = new HashMap<Integer, int[]>();
	/** keys 1..size() */
	public static HashMap<Integer, Lottery> lotteryData = new HashMap<Integer, Lottery>();
	public static ArrayList<Luck> luckData = new ArrayList<Luck>();
	public static ArrayList<Achievement> achievementData = new ArrayList<Achievement>();
	/** [2i] path into rank i+1, [2i+1] its button */
	public static ArrayList<BigMapPlace> bigMapPlace = new ArrayList<BigMapPlace>();
	/** index = wish id */
	public static ArrayList<Wish> openWish = new ArrayList<Wish>();
	/** endless maps by file name */
	public static HashMap<String, MapData> mapData = new HashMap<String, MapData>();
	/** maps of the rank, in order */
	public static ArrayList<MapData> rankMapData = new ArrayList<MapData>();
	/**
	 * barrierData is filled from objData1 and coinData from objData0, both keyed by column 0 of
	 * the row.
	 */
	public static IntMap<MapObjectData> barrierData = new IntMap<MapObjectData>();
	public static IntMap<MapObjectData> coinData = new IntMap<MapObjectData>();
	/**
	 * Grows one entry per lump name through loadCoinLumpData and is never reset here.
	 */
	public static ObjectMap<String, CoinLumpData> coinLumpData = new ObjectMap<String, CoinLumpData>();
	/**
	 * Keyed by the bg id in column 1 of each "bg" row.
	 */
	public static IntMap<BGData> bgData = new IntMap<BGData>();

	/**
	 * A new player's record: 5 power, role 0 and the first rank open, level 1 everywhere, every
	 * medal not yet awarded (1), main quest 1, a random PWS ranking as the field's own default.
	 */
	private static MyGameData newGameData() {
		// Slots for 100 ranks and 10 big ranks, with only the first of each open.
		int[] rankOpen = new int[100];
		rankOpen[0] = 1;
		int[] bigRankOpen = new int[10];
		bigRankOpen[0] = 1;
		int[] medalGet = new int[200];
		java.util.Arrays.fill(medalGet, 1);
		String[][] pwsNow = new String[10][];
		String[][] pwsHistory = new String[10][];
		for (int i = 0; i < 10; i++) {
			// Every PWS slot, current and history, starts as its own array of the same four
			// strings.
			pwsNow[i] = new String[] {"", "0", "1", ""};
			pwsHistory[i] = new String[] {"", "0", "1", ""};
		}
		// Arguments are positional and must follow MyGameData's constructor order exactly; most
		// are ints and booleans, so two swapped values of the same type still compile.
		return new MyGameData(5, 0, 0, 0, 0, 0, 0, true, true,
				false, true, true, 0, 0,
				0, 0, 0, 1, 1, 1,
				false, false, new ArrayList<Integer>(), 0, false, 1, 1,
				1, false, false, false, 0, false,
				0, 0, 0, 0, 0, 0, 0, false,
				0, 0, 0, new int[100], new int[100], rankOpen,
				new int[100], bigRankOpen, false, medalGet, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, "", 0, 0,
				false, new int[8], 0, 0, false, 0,
				0, new ArrayList<PkInformation>(), 0, false, false, false, false, false, false, false, 1, 1,
				false, false, 1, false, 0,
				0, 0, 0, 0, false,
				1, 0, 0, 0, 0, 0, 0,
				false, 0, 0, 0, false, false,
				false, false, false, false, false,
				false, false, false, 0, 0, 0, 0,
				0, false, false, false, false, false,
				false, 0, false, 0, false,
				false, 1, 0, 0, 0, 0, 0, 0, 0,
				false, 0, GTools.getRandom(8655, 76966), false, false, pwsNow, pwsHistory, new int[4],
				0, new boolean[10], false, false, false, 0, 0,
				false, false, "0", 0, 0, 0, false);
	}

	//==========================================================================//
	// 读表

	/** Rows of a data file, comments and blank lines left out. */
	private static String[][] readRows(String path) {
		// Splits on \n only; the trim below also removes a trailing \r, so files with CRLF line
		// ends parse the same.
		String[] lines = GRes.openFileHandle(path).readString("UTF-8").split("\n");
		ArrayList<String[]> rows = new ArrayList<String[]>();
		for (String line : lines) {
			line = line.trim();
			// Only lines whose first non-blank character is '#' are comments; a '#' later in a
			// line stays part of a field.
			if (line.length() > 0 && !line.startsWith("#")) {
				// The limit of -1 keeps trailing empty fields, so "a,b," gives three fields and
				// column indexes stay fixed.
				rows.add(line.split(",", -1));
			}
		}
		return rows.toArray(new String[rows.size()][]);
	}

	private static String[][] readTable(String name) {
		return readRows(GRes.getDataPath(name + ".txt"));
	}

	private static int toInt(String s) {
		// Trimming allows spaces around numbers; a field that is not a number throws
		// NumberFormatException, and no loader catches it.
		return Integer.parseInt(s.trim());
	}

	private static float toFloat(String s) {
		return Float.parseFloat(s.trim());
	}

	private static boolean toBoolean(String s) {
		// parseBoolean gives true only for "true", in any case; anything else, "1" included, gives
		// false.
		return Boolean.parseBoolean(s.trim());
	}

	private static int[] ints(String s) {
		// An empty or blank field gives an empty array rather than a parse error.
		if (s.trim().length() == 0) {
			return new int[0];
		}
		// "3;5;9" gives {3,5,9}; each part goes through toInt, so spaces around parts are allowed.
		String[] parts = s.split(";");
		int[] values = new int[parts.length];
		for (int k = 0; k < parts.length; k++) {
			values[k] = toInt(parts[k]);
		}
		return values;
	}

	private static float[] floats(String[] row, int from) {
		// Converts every field from index from to the end: the row "level,1,2.5" with from 1 gives
		// {1, 2.5}.
		float[] values = new float[row.length - from];
		for (int k = 0; k < values.length; k++) {
			values[k] = toFloat(row[from + k]);
		}
		return values;
	}

	/** "role"/"mount" rows, each followed by its "level" rows. */
	private static ArrayList<float[]> levelRows(String[][] rows, int from) {
		ArrayList<float[]> levels = new ArrayList<float[]>();
		// Stops at the first row whose first field is not "level", so a role's level rows must
		// follow it directly: for rows role, level, level, role, the first role gets rows 1 and 2.
		for (int k = from + 1; k < rows.length && rows[k][0].equals("level"); k++) {
			levels.add(floats(rows[k], 1));
		}
		return levels;
	}

	public static void loadRoleData(String name) {
		roleData = new HashMap<Integer, MyRoleData>();
		String[][] rows = readTable(name);
		for (int k = 0; k < rows.length; k++) {
			String[] r = rows[k];
			// Level rows pass through this loop too and are skipped here; they are read only
			// through levelRows.
			if (!r[0].equals("role")) {
				continue;
			}
			ArrayList<float[]> levels = levelRows(rows, k);
			// Columns 1 and 2 reach the constructor in reverse order, and the two constant 0
			// arguments are not read from the file.
			MyRoleData role = new MyRoleData(r[2], toInt(r[1]), r[3], toInt(r[4]), toInt(r[5]), toInt(r[6]), toInt(r[7]),
					levels.toArray(new float[levels.size()][]), toBoolean(r[8]), toBoolean(r[9]), 0, 0,
					ints(r[10]), ints(r[11]), ints(r[12]), ints(r[13]), ints(r[14]));
			roleData.put(role.getId(), role);
		}
	}

	public static void loadMountData(String name) {
		mountData = new HashMap<Integer, MyMountData>();
		String[][] rows = readTable(name);
		for (int k = 0; k < rows.length; k++) {
			String[] r = rows[k];
			if (!r[0].equals("mount")) {
				continue;
			}
			ArrayList<float[]> levels = levelRows(rows, k);
			MyMountData mount = new MyMountData(r[2], toInt(r[1]), r[3], toInt(r[4]), toBoolean(r[5]), toInt(r[6]), toBoolean(r[7]),
					toInt(r[8]), toInt(r[10]), toInt(r[11]), levels.toArray(new float[levels.size()][]));
			// Column 9 is applied after construction while columns 10 and 11 are passed in, so the
			// constructor skips one column.
			mount.setBuyCostType(toInt(r[9]));
			mountData.put(mount.getId(), mount);
		}
	}

	public static void loadPetData(String name) {
		petData = new ArrayList<MyPet>();
		for (String[] r : readTable(name)) {
			// Rows are appended, so a pet's list position equals its id only when the file lists
			// ids in order from 0.
			petData.add(new MyPet(toInt(r[0]), r[1], r[2], toInt(r[3]), toInt(r[4]), toInt(r[5]), toInt(r[6]), toInt(r[7]), toInt(r[8]),
					toFloat(r[9]), toFloat(r[10]), toFloat(r[11]), toFloat(r[12])));
		}
	}

	public static void loadMainQuestData(String name) {
		MainQuestData = new HashMap<Integer, MyMainQuest>();
		for (String[] r : readTable(name)) {
			// Keyed by column 0; a repeated key replaces the earlier quest.
			MainQuestData.put(toInt(r[0]), new MyMainQuest(toInt(r[1]), toInt(r[2]), toInt(r[3]), toInt(r[4]), toInt(r[5]), r[6]));
		}
	}

	public static void loadDropRankIDData(String name) {
		dropRankID = new HashMap<Integer, int[]>();
		for (String[] r : readTable(name)) {
			// Column 1 is a semicolon list of rank ids: "4;12" gives {4,12}, and an empty field
			// gives an empty array.
			dropRankID.put(toInt(r[0]), ints(r[1]));
		}
	}

	public static void loadTaskData(String name) {
		taskData = new HashMap<Integer, Task>();
		for (String[] r : readTable(name)) {
			Task t = new Task();
			t.type = toInt(r[1]);
			t.target = toInt(r[2]);
			t.score = toInt(r[3]);
			t.length = toInt(r[4]);
			// Split directly rather than through ints, so an empty field gives one empty map name
			// instead of an empty array.
			t.map = r[5].split(";");
			t.speed = toFloat(r[6]);
			t.bgId = toInt(r[7]);
			t.drop = toInt(r[8]);
			t.dropType = ints(r[9]);
			t.dropNum = ints(r[10]);
			t.dropTypeProbability = ints(r[11]);
			t.enemy = ints(r[12]);
			t.enemyTallId = toInt(r[13]);
			t.floorAndHangId = toInt(r[14]);
			taskData.put(toInt(r[0]), t);
		}
	}

	public static void loadRoleSkillData(String name) {
		roleSkillData = new HashMap<Integer, RoleSkill>();
		for (String[] r : readTable(name)) {
			RoleSkill s = new RoleSkill();
			s.id = toInt(r[0]);
			s.imgName = r[1];
			s.info = r[2];
			roleSkillData.put(s.id, s);
		}
	}

	/** Reads the saved records again and works out the bonuses of the chosen role, mount and pet. */
	public static void loadGameData() {
		// gameData and adRecord serve as GRecord.RecordReader here; when a record file is missing,
		// the object keeps its current values, such as the new-player record.
		GRecord.readRecord(0, gameData);
		GRecord.readRecord(1, adRecord);
		// Runs after both reads even when neither record exists, so the bonuses are always worked
		// out.
		gameData.setGameData();
	}

	public static void loadLuckData(String name) {
		luckData = new ArrayList<Luck>();
		ArrayList<LuckItem> items = null;
		for (String[] r : readTable(name)) {
			// A "pool" row starts a new pool and the item rows after it belong to that pool; items
			// is null until the first pool row, so the file must begin with one.
			if (r[0].equals("pool")) {
				Luck luck = new Luck();
				luck.id = toInt(r[1]);
				luck.percentMin = toInt(r[2]);
				luck.percentMax = toInt(r[3]);
				// Starts empty so a pool with no items has a zero-length array rather than null.
				luck.luck = new LuckItem[0];
				luckData.add(luck);
				items = new ArrayList<LuckItem>();
			} else {
				LuckItem item = new LuckItem();
				item.chanceMin = toInt(r[1]);
				item.chanceMax = toInt(r[2]);
				item.num = toInt(r[3]);
				item.luckPetId = toInt(r[4]);
				items.add(item);
				// The pool's array is rebuilt after each item so it always holds every item read
				// so far; three items rebuild it three times.
				luckData.get(luckData.size() - 1).luck = items.toArray(new LuckItem[items.size()]);
			}
		}
	}

	public static void loadLotteryData(String name) {
		lotteryData = new HashMap<Integer, Lottery>();
		for (String[] r : readTable(name)) {
			// 0 and false fill level and isGet, which the file does not supply.
			Lottery l = new Lottery(toInt(r[0]), toInt(r[1]), toInt(r[2]), toInt(r[3]), toInt(r[4]), 0, r[5], r[6], false);
			lotteryData.put(l.getId(), l);
		}
	}

	public static void loadAchievementData(String name) {
		achievementData = new ArrayList<Achievement>();
		for (String[] r : readTable(name)) {
			Achievement a = new Achievement();
			a.id = toInt(r[0]);
			a.name = r[1];
			a.info = r[2];
			a.targetType = toInt(r[3]);
			a.target = toInt(r[4]);
			a.rewardType = toInt(r[5]);
			a.reward = toInt(r[6]);
			achievementData.add(a);
		}
	}

	public static void loadBigMapPlaceData(String name) {
		bigMapPlace = new ArrayList<BigMapPlace>();
		for (String[] r : readTable(name)) {
			BigMapPlace p = new BigMapPlace();
			p.x = toInt(r[0]);
			p.y = toInt(r[1]);
			p.imgName = r[2];
			bigMapPlace.add(p);
		}
	}

	public static void loadOpenWish(String name) {
		openWish = new ArrayList<Wish>();
		for (String[] r : readTable(name)) {
			Wish w = new Wish();
			w.id = toInt(r[0]);
			w.name = r[1];
			w.imgName = r[2];
			openWish.add(w);
		}
	}

	/** 0: coins (data/objData0.txt), 1: map objects (data/objData1.txt). */
	public static void loadObjData(int type) {
		IntMap<MapObjectData> table = new IntMap<MapObjectData>();
		// The file name is objData followed by the type number, so type 0 reads data/objData0.txt.
		for (String[] r : readTable("objData" + type)) {
			MapObjectData o = new MapObjectData();
			o.type = toInt(r[1]);
			o.imageName = r[2];
			o.width = toInt(r[3]);
			o.height = toInt(r[4]);
			o.offsetX = toInt(r[5]);
			o.offsetY = toInt(r[6]);
			o.ox = toInt(r[7]);
			o.oy = toInt(r[8]);
			table.put(toInt(r[0]), o);
		}
		// Any type other than 0 fills barrierData.
		if (type == 0) {
			coinData = table;
		} else {
			barrierData = table;
		}
	}

	/** One lump of data/coin/: its combo score, then one coin (coinData id, x, y) a row. */
	public static void loadCoinLumpData(String name) {
		String[][] rows = readRows(MyGRes.getDataCoinPath(name + ".txt"));
		CoinLumpData lump = new CoinLumpData();
		// The score is the second field of the first row; the first field of that row is not read,
		// and the file needs at least this row.
		lump.score = toInt(rows[0][1]);
		// One coin per row after the first; a file with only the header row gives an empty array.
		lump.coinData = new MapElement[rows.length - 1];
		for (int k = 1; k < rows.length; k++) {
			lump.coinData[k - 1] = element(rows[k]);
		}
		// Added to the existing map, replacing an entry of the same name, unlike the loaders that
		// build a new table.
		coinLumpData.put(name, lump);
	}

	public static void loadBG(String name) {
		bgData = new IntMap<BGData>();
		BGData bg = null;
		ArrayList<BGElement> elements = null;
		for (String[] r : readTable(name)) {
			if (r[0].equals("bg")) {
				bg = new BGData();
				// A "-" in column 2 marks a background with no animation pack and is stored as
				// null.
				bg.animationPack = r[2].equals("-") ? null : r[2];
				bg.bgElement = new BGElement[0];
				bgData.put(toInt(r[1]), bg);
				// Element rows that follow belong to this bg; elements is null until the first
				// "bg" row, so the file must start with one.
				elements = new ArrayList<BGElement>();
			} else {
				BGElement e = new BGElement();
				e.type = toInt(r[1]);
				e.loopLength = toInt(r[2]);
				e.loopNum = toInt(r[3]);
				e.loopTime = toFloat(r[4]);
				e.x = toFloat(r[5]);
				e.y = toFloat(r[6]);
				e.imageName = r[7];
				elements.add(e);
				// Rebuilt after each element, as in loadLuckData, so the array always holds every
				// element read so far.
				bg.bgElement = elements.toArray(new BGElement[elements.size()]);
			}
		}
	}

	private static MapElement element(String[] r) {
		MapElement e = new MapElement();
		e.id = toInt(r[0]);
		e.x = toFloat(r[1]);
		e.y = toFloat(r[2]);
		return e;
	}

	/** A map file of data/map/: its length in pixels, then one element (barrierData id, x, y) a row. */
	private static MapData readMap(String name) {
		String[][] rows = readRows(GRes.getDataPath("map/" + name + ".txt"));
		MapData map = new MapData();
		// The length is the second field of the first row; each row after it is one element.
		map.length = toInt(rows[0][1]);
		map.mapElement = new MapElement[rows.length - 1];
		for (int k = 1; k < rows.length; k++) {
			map.mapElement[k - 1] = element(rows[k]);
		}
		return map;
	}

	/** Adds an endless-mode map under its name. */
	public static void loadMapData(String name) {
		// Earlier maps stay; loading a name again replaces that entry with a fresh read.
		mapData.put(name, readMap(name));
	}

	/** The maps of a rank, in the order they are run. */
	public static void loadRankMapData(String[] names) {
		// Cleared in place rather than replaced, so code holding this list sees the new maps.
		rankMapData.clear();
		for (String name : names) {
			rankMapData.add(readMap(name));
		}
	}

	//==========================================================================//
	// 数据类型

	/** 关卡任务 */
	public static class Task {
		/**
		 * No setters: MyData's loaders fill these private fields directly, which a nested class
		 * allows.
		 */
		private int type, target, score, length, bgId, drop, enemyTallId, floorAndHangId;
		private String[] map;
		private float speed;
		private int[] dropType, dropNum, dropTypeProbability, enemy;

		public int getType() {
			return type;
		}

		public int getTarget() {
			return target;
		}

		public int getScore() {
			return score;
		}

		/** in units of 50 pixels */
		public int getLength() {
			return length;
		}

		public String[] getMap() {
			return map;
		}

		public float getSpeed() {
			return speed;
		}

		public int getBgId() {
			return bgId;
		}

		public int getDrop() {
			return drop;
		}

		public int[] getDropType() {
			return dropType;
		}

		public int[] getDropNum() {
			return dropNum;
		}

		public int[] getDropTypeProbability() {
			return dropTypeProbability;
		}

		public int[] getEnemy() {
			return enemy;
		}

		public int getEnemyTallId() {
			return enemyTallId;
		}

		public int getFloorAndHangId() {
			return floorAndHangId;
		}
	}

	/** 过关抽奖 */
	public static class Lottery {
		private int id, type, num, percentMin, percentMax;
		private String info, image;

		/** level and isGet are accepted but not stored. */
		public Lottery(int id, int type, int num, int percentMin, int percentMax, int level, String info,
				String image, boolean isGet) {
			this.id = id;
			this.type = type;
			this.num = num;
			this.percentMin = percentMin;
			this.percentMax = percentMax;
			this.info = info;
			this.image = image;
		}

		public int getId() {
			return id;
		}

		public int getType() {
			return type;
		}

		public int getNum() {
			return num;
		}

		public int getPercentMin() {
			return percentMin;
		}

		public int getPercentMax() {
			return percentMax;
		}

		public String getInfo() {
			return info;
		}

		public String getImage() {
			return image;
		}
	}

	/** 成就 */
	public static class Achievement {
		/**
		 * loadAchievementData never sets medalGet, so it stays 0 until setMedalGet is called.
		 */
		private int id, medalGet, reward, rewardType, target, targetType;
		private String name, info;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getInfo() {
			return info;
		}

		public int getMedalGet() {
			return medalGet;
		}

		public void setMedalGet(int medalGet) {
			this.medalGet = medalGet;
		}

		public int getReward() {
			return reward;
		}

		public int getRewardType() {
			return rewardType;
		}

		public int getTarget() {
			return target;
		}

		public int getTargetType() {
			return targetType;
		}
	}

	/** 许愿池愿望 */
	public static class Wish {
		private int id;
		private String name, imgName;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getImgName() {
			return imgName;
		}
	}

	/** 大地图位置 */
	public static class BigMapPlace {
		private int x, y;
		private String imgName;

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}

		public String getImgName() {
			return imgName;
		}
	}

	/** 角色技能 */
	public static class RoleSkill {
		private int id;
		private String imgName, info;

		public int getId() {
			return id;
		}

		public String getImgName() {
			return imgName;
		}

		public String getInfo() {
			return info;
		}
	}

	/** 转盘奖池: draws from percentMin to percentMax land here. */
	public static class Luck {
		public int id, percentMin, percentMax;
		/**
		 * Filled in file order by loadLuckData and never null after loading.
		 */
		public LuckItem[] luck;
	}

	public static class LuckItem {
		public int chanceMin, chanceMax, num, luckPetId;
	}

	/** 一个地图文件 */
	public static class MapData {
		public MapElement[] mapElement;
		/** in pixels */
		public int length;
	}

	/** A map element, or a coin of a lump. */
	public static class MapElement {
		public int id;
		public float x, y;
		/** length of the map files before this one, set by MyMap */
		public int offX;
	}

	/** 地图物体 / 金币 */
	public static class MapObjectData {
		public String imageName;
		/** map objects: MyMap.D_*; coins: score */
		public int type;
		public int width, height, offsetX, offsetY, ox, oy;
	}

	/** 金币组合 */
	public static class CoinLumpData {
		public MapElement[] coinData;
		public int score;
	}

	/** 背景 */
	public static class BGData {
		public String animationPack;
		public BGElement[] bgElement;
	}

	public static class BGElement {
		public int type, loopLength, loopNum;
		public float loopTime, x, y;
		public String imageName;
	}
}
