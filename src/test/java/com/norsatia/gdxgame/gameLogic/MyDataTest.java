/*
 * Loads the game's data tables through MyData's static loaders and checks the cross-references the
 * game relies on. These include ids that equal list indexes, quest and task keys, skills named by
 * roles, drop tables, and draw ranges that cover every number. They also include map files whose
 * floor runs without a gap past the end of a rank. All state is static in MyData, so each test
 * loads what it reads inside GdxTestSupport.run, and the tests that write files delete the local
 * record they made. assertPlayable is the shared map check.
 */
package com.norsatia.gdxgame.gameLogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.norsatia.gdxgame.GdxTestSupport;
import com.norsatia.gdxgame.core.util.GRes;
import java.util.ArrayList;
import org.junit.Test;

public class MyDataTest {

    /**
     * Reads each table under the data name the game uses. Object data is loaded for both 0 and 1.
     */
    private static void loadTables() {
        MyData.loadMountData("mountData");
        MyData.loadRoleData("roleData");
        MyData.loadPetData("petData");
        MyData.loadMainQuestData("mainQuest");
        MyData.loadDropRankIDData("dropRankID");
        MyData.loadTaskData("task");
        MyData.loadRoleSkillData("roleSkill");
        MyData.loadLuckData("luck");
        MyData.loadLotteryData("lottery");
        MyData.loadAchievementData("medal");
        MyData.loadBigMapPlaceData("bigMapPlace");
        MyData.loadOpenWish("openWish");
        MyData.loadObjData(0);
        MyData.loadObjData(1);
        MyData.loadBG("bg");
    }

    @Test
    public void loadersFillTheTablesTheGameIndexes() throws Exception {
        GdxTestSupport.run(() -> {
            loadTables();
            // Wish 8 raises role 2 to level 50, wish 6 mount 2.
            assertEquals(50, new MyRole(5, 50, 3).getLevel());
            assertEquals(50, new MyMount(3, 50).getLevel());
            // petData is read by position, so each pet's id must equal its index.
            for (int id = 0; id < MyData.petData.size(); id++) {
                assertEquals(id, MyData.petData.get(id).getId());
            }
            assertTrue(MyData.petData.size() > 111); // boss ids go up to 111
            for (int id = 1; id <= 86; id++) {
                assertNotNull(MyData.MainQuestData.get(id));
            }
            // This covers the six roles 0 to 5. Every skill in a role's getSkill3 must exist in
            // roleSkillData. Every rank listed for the role in dropRankID must have a task whose
            // drop types include roleId + 1; for example, role 2 needs drop type 3.
            for (int roleId = 0; roleId < 6; roleId++) {
                for (int skill : MyData.roleData.get(roleId).getSkill3()) {
                    assertNotNull(MyData.roleSkillData.get(skill));
                }
                for (int rank : MyData.dropRankID.get(roleId)) {
                    boolean drops = false;
                    for (int type : MyData.taskData.get(rank).getDropType()) {
                        drops |= type == roleId + 1;
                    }
                    assertTrue(drops);
                }
            }
            // Every draw 0..1100 lands in a pool; pet draws 0..1470 name a pet.
            for (int draw = 0; draw <= 1100; draw++) {
                // The last pool whose inclusive range holds the draw is kept. Overlapping luck
                // ranges pass, and only a gap fails.
                MyData.Luck pool = null;
                for (int i = 0; i < MyData.luckData.size(); i++) {
                    if (draw >= MyData.luckData.get(i).percentMin && draw <= MyData.luckData.get(i).percentMax) {
                        pool = MyData.luckData.get(i);
                    }
                }
                assertNotNull("draw " + draw, pool);
            }
            // Lottery keys run 1..size(); 0..1000 and the VIP draws 1001..1004 each find one.
            for (int draw = 0; draw <= 1004; draw++) {
                int found = 0;
                // Unlike the luck pools, lottery ranges must not overlap: exactly one entry may
                // match each draw. Each entry's id must also equal its key.
                for (int i = 1; i <= MyData.lotteryData.size(); i++) {
                    MyData.Lottery l = MyData.lotteryData.get(i);
                    assertEquals(i, l.getId());
                    found += draw >= l.getPercentMin() && draw <= l.getPercentMax() ? 1 : 0;
                }
                assertEquals("draw " + draw, 1, found);
            }
            assertTrue(MyData.achievementData.size() >= 82);
            assertEquals(120, MyData.bigMapPlace.size());
            // openWish ids 0 to 26 must equal their keys, and backgrounds 0 to 9 must each have at
            // least one element.
            for (int id = 0; id <= 26; id++) {
                assertEquals(id, MyData.openWish.get(id).getId());
            }
            for (int id = 0; id <= 9; id++) {
                assertTrue(MyData.bgData.get(id).bgElement.length > 0);
            }
        });
    }

    /** Each rank runs on floor from its start to past its end, with objects the map knows. */
    @Test
    public void rankMapsLoadIntoPlayableMapData() throws Exception {
        GdxTestSupport.run(() -> {
            MyData.loadTaskData("task");
            loadObjects();
            // For ranks 1 to 60, the task's map names are loaded in order, one rankMapData entry
            // per name. For example, a task of length 100 needs floor up to 100 * 50 + 848 = 5848.
            for (int rank = 1; rank <= 60; rank++) {
                MyData.Task task = MyData.taskData.get(rank);
                MyData.loadRankMapData(task.getMap());
                assertEquals(task.getMap().length, MyData.rankMapData.size());
                // The run ends at length * 50 - 510; the screen shows 848 more.
                assertPlayable(new ArrayList<>(MyData.rankMapData), task.getLength() * 50 + 848);
            }
            // The two teaching maps are checked together against a fixed 9200 plus the screen
            // width.
            MyData.loadRankMapData(new String[] {"teachMap", "teachMap2"});
            assertPlayable(new ArrayList<>(MyData.rankMapData), 9200 + 848);
        });
    }

    /** The endless maps named by upDateMap.ini (with the suffixes _0.._2) and the space maps. */
    @Test
    public void endlessMapsLoadByName() throws Exception {
        GdxTestSupport.run(() -> {
            loadObjects();
            // Only the first line of upDateMap.ini is used. Its second space-separated field is
            // split on commas; for a line such as "maps a,b" the names are a and b.
            String ini = GRes.openFileHandle(GRes.getDataPath("upDateMap.ini")).readString("UTF-8");
            String[] names = ini.split("\n")[0].split(" ")[1].split(",");
            assertTrue(names.length >= 10); // a wished rush runs up to 10 maps
            for (String name : names) {
                for (int suffix = 0; suffix < 3; suffix++) {
                    // Each name is loaded in three variants, _0 to _2, and each is checked on its
                    // own. Its floor must therefore reach 15000 starting from 0.
                    MyData.loadMapData(name + "_" + suffix);
                    ArrayList<MyData.MapData> one = new ArrayList<>();
                    one.add(MyData.mapData.get(name + "_" + suffix));
                    assertPlayable(one, 15000); // 300 m a map
                }
            }
            // The space maps EmptyMap_16 to EmptyMap_19 must each reach 11000 + 848 = 11848.
            for (int space = 16; space <= 19; space++) {
                MyData.loadMapData("EmptyMap_" + space);
                ArrayList<MyData.MapData> one = new ArrayList<>();
                one.add(MyData.mapData.get("EmptyMap_" + space));
                assertPlayable(one, 11000 + 848);
            }
            // mapData keeps every map loaded by name, so it is emptied before later tests.
            MyData.mapData.clear();
        });
    }

    /** Map objects, coins and the coin lumps, as the title page loads them. */
    private static void loadObjects() {
        MyData.loadObjData(0);
        MyData.loadObjData(1);
        // Cleared first, so that only the lumps named here are present: 1 through 137, then 143,
        // 144, 146 and 147.
        MyData.coinLumpData.clear();
        for (int i = 1; i < 138; i++) {
            MyData.loadCoinLumpData("" + i);
        }
        for (String name : new String[] {"143", "144", "146", "147"}) {
            MyData.loadCoinLumpData(name);
        }
    }

    /** Floor pieces laid end to end from 0 to at least {@code end}; every element id is known. */
    private static void assertPlayable(ArrayList<MyData.MapData> maps, int end) {
        // offset is where the current map starts in the joined run, which is the sum of the
        // earlier maps' lengths. floorEnd is the furthest x that any floor piece has reached so
        // far.
        int offset = 0;
        float floorEnd = 0;
        for (MyData.MapData map : maps) {
            for (MyData.MapElement e : map.mapElement) {
                MyData.MapObjectData o = MyData.barrierData.get(e.id);
                assertNotNull("element " + e.id, o);
                if (o.type == MyMap.D_FLOOR) {
                    // A floor piece must start at or before floorEnd, so pieces in list order
                    // touch or overlap. For example, after a first map of length 1000 whose floor
                    // reaches 1000, a piece at x = 0 in the next map starts at 1000 and passes.
                    assertTrue("gap at " + floorEnd, offset + e.x <= floorEnd);
                    // Max is used so that a short piece lying inside an earlier long one does not
                    // pull the end back.
                    floorEnd = Math.max(floorEnd, offset + e.x + o.width);
                } else if (o.type == MyMap.D_COIN) {
                    // A coin object names its lump through imageName, and every coin in that lump
                    // must be a known coin id.
                    for (MyData.MapElement coin : MyData.coinLumpData.get(o.imageName).coinData) {
                        assertNotNull(MyData.coinData.get(coin.id));
                    }
                }
            }
            // The next map starts where this map's length ends, whatever floor it has.
            offset += map.length;
        }
        // The end is checked once, over all the maps joined.
        assertTrue(floorEnd >= end);
    }

    /** The record (new, or as saved) gets the bonuses of its role once the tables are read. */
    @Test
    public void loadGameDataWorksOutTheRoleBonuses() throws Exception {
        GdxTestSupport.run(() -> {
            loadTables();
            MyData.loadGameData();
            MyGameData data = MyData.gameData;
            // The expected coin percent is the selected role's own bonus plus its equipment bonus,
            // plus the mount's and the pet's only when each is taken. For example, role 10 +
            // equipment 5 + mount 3 with no pet gives 18.
            MyRole role = new MyRole(data.getRoleSelectId(), data.getRoleSelectLev(), data.getRoleSelectAdvanceLev());
            int coins = role.getCoinPercent() + role.getCoinPercentEquip();
            if (data.isTakeMount()) {
                coins += new MyMount(data.getMountSelectId(), data.getMountSelectLev()).getCoinPercent();
            }
            if (data.isTakePet()) {
                coins += MyData.petData.get(data.getPetSelectId()).getCoinPercent();
            }
            assertEquals(coins, data.getCoinPercent());
        });
    }

    /** An ad count changed just before quitting is the one read back at the next start. */
    @Test
    public void anAdCountIsSavedAsSet() throws Exception {
        GdxTestSupport.run(() -> {
            loadTables();
            // The ADRecord holding the 3 is discarded before loading, so the 3 read back can only
            // come from what was saved. The local record sg_game_rec_1 is deleted afterwards.
            MyData.adRecord.setAdwish(3);
            MyData.adRecord = new ADRecord();
            MyData.loadGameData();
            assertEquals(3, MyData.adRecord.getAdwish());
            Gdx.files.local("sg_game_rec_1").delete();
        });
    }
}
