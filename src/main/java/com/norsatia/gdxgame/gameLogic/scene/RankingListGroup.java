/*
 * Builds a scene2d ranking board that turns the player's ranking or challenge score into a rank
 * among maxRankNum places using piecewise linear formulas. It fills a seven-row window around that
 * rank with generated names and heads, and with scores computed by the inverse formulas. Ranks and
 * row scores live in instance fields that changeMyRankNum_rank or changeMyRankNum_chall must
 * refill before any row is drawn, while names, heads and score jitter sit in static MyMainMenu
 * arrays. rankListShow draws the board, and its two tabs rebuild it through the static bool_Rank
 * flag. When the player arrives from a game with an improved rank, changeRankList stores the new
 * rank and plays a counting, particle and flash sequence.
 */
package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norsatia.gdxgame.core.action.exAction.GSimpleAction;
import com.norsatia.gdxgame.core.exSprite.GShapeSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GLayer;
import com.norsatia.gdxgame.core.util.GRes;
import com.norsatia.gdxgame.core.util.GSound;
import com.norsatia.gdxgame.core.util.GStage;
import com.norsatia.gdxgame.core.util.GTools;
import com.norsatia.gdxgame.gameLogic.GetName;
import com.norsatia.gdxgame.gameLogic.MyData;
import com.norsatia.gdxgame.gameLogic.MyImage;
import com.norsatia.gdxgame.gameLogic.MyImgButton;
import com.norsatia.gdxgame.gameLogic.MyInputListener;
import com.norsatia.gdxgame.gameLogic.MyNumber;

import java.util.Random;

public class RankingListGroup extends Group {

    /**
     * Player name read from saved data; arrangedList_* writes it into the player's slot of the
     * shared name array.
     */
    private String MyName;
    /**
     * Zero-based rank computed from the score: 0 is first place and maxRankNum (5000) is last, and
     * the board shows it plus one.
     */
    private int myRankNum;
    private int myRankScore;
    private int myChallScore;
    /**
     * Previously stored one-based ranks for the ranking and challenge boards; changeRankList
     * overwrites the one for the mode just played.
     */
    private int rankPM;
    private int challPM;


    private TextureAtlas rankLisTextureAtlas;
    private TextureAtlas changeRankLisTextureAtlas;
    /**
     * Static, so each construction replaces the font used by every instance.
     */
    private static BitmapFont rankListFont;//字体
    private Group rankListGroup;
    /**
     * Static tab choice that outlives instances: true shows the ranking board and false the
     * challenge board; the quit action resets it to true.
     */
    static boolean bool_Rank = true;

    /**
     * Row count of the window; the two record arrays are sized from it once, at field
     * initialisation.
     */
    private int peopleNum = 7;//排行榜显示的人数
    /**
     * Row index, 0 to peopleNum - 1, at which the player's own entry sits in the window.
     */
    private int myRankListLocation = 0;//在自己的排行榜中所处的位置
    private final int space = 132;
    /**
     * Vertical pixel step between rows, added once per row index to every y coordinate.
     */
    private final int eachSpace = 46;//纵向排列每个单元的空间
    //排行榜的最大参与人数
    private int maxRankNum = 5000;
    //达到此分数即排名第一
    private int maxScore_rank = 9682300;
    /**
     * Scores at or above these give rank 0 in the matching mode.
     */
    private int maxScore_chall = 3985200;
    //根据m到n的规则来所得的各人的名次序列 如 2 3 4 5 6 7 8与12 13 14等
    private int[] recordScore = new int[peopleNum];
    /**
     * Both arrays are indexed by row: recordRankList holds zero-based ranks and recordScore the
     * score shown in that row.
     */
    private int[] recordRankList = new int[peopleNum];
    /**
     * Empty here; the quit action and the path where the rank did not improve both end by calling
     * it.
     */
    public void backToMenu(){}

    //之前的名次与名次变化数
    private int myNum = 0;
    /**
     * myNum receives the stored one-based rank just before it is replaced, so the animation can
     * count down from it; myChangeNum only seeds the gain counter, which is then animated from 0.
     */
    private int myChangeNum = 0;

    public RankingListGroup(){
        // Everything the draw methods read (font, both atlases, scores, stored ranks) is loaded
        // here, before any board is built.
        this.initZiYuan();
    }
    //初始化读取需要用到的资源文件
    public void initZiYuan() {
        //初始化读取字体
        BitmapFont bitmapFont = GRes.loadFont("rankList.fnt");
        RankingListGroup.rankListFont = bitmapFont;
        //读取贴图
        rankLisTextureAtlas = GAssetsManager.getTextureAtlas("rankList.pack");
        changeRankLisTextureAtlas = GAssetsManager.getTextureAtlas("changeRankList.pack");
        //取得玩家排名名字
        MyName = MyData.gameData.getPlayerName();
        //读取当前玩家的排名分数与挑战分数。
        myRankScore = MyData.gameData.getPlaymaker();
        myChallScore = MyData.gameData.getMaxChallScore();
        //取之前的排行名次
        rankPM = MyData.gameData.getRankingRank();
        challPM = MyData.gameData.getRankingChall();
        //数据只在第一次取得
        if(MyMainMenu.firstGame){
            // On the first entry, both name arrays are filled once and the flag is cleared, so
            // later visits reuse the same rivals; the second call overwrites the heads and jitter
            // that both boards share.
            this.changeName(MyMainMenu.recordName);
            this.changeName(MyMainMenu.chanllName);
            MyMainMenu.firstGame = false;
        }
        //判断下是否是刚刚跳到排行榜
        if(!MyRank.isChangRanking) {
            // Without the change flag, the board opens normally and slides away on quit; otherwise
            // only the mode just played is examined.
            this.rankListShow(true);
        } else {
            //直接判断游戏模式加载排行榜
            if(MyMainMenu.modelType != 1) {
                changeMyRankNum_chall(myChallScore);
                // myRankNum is zero-based while challPM is one-based, so this detects no
                // improvement. With a stored 120, the new rank must be 118 or less (shown as 119)
                // to continue.
                if(myRankNum >= challPM - 1) {
                    this.backToMenu();
                } else {
                    bool_Rank = false;
                    // The board is drawn first with the current names; changeName then regenerates
                    // the array, and changeRankList reruns the rank computation, which puts MyName
                    // back into the player's slot.
                    this.rankListShow(false);
                    this.changeName(MyMainMenu.chanllName);
                    this.changeRankList(myChallScore, MyMainMenu.chanllName);
                }
            } else {
                changeMyRankNum_rank(myRankScore);
                if(myRankNum >= rankPM - 1) {
                    this.backToMenu();
                } else {
                    bool_Rank = true;
                    this.rankListShow(false);
                    this.changeName(MyMainMenu.recordName);
                    this.changeRankList(myRankScore, MyMainMenu.recordName);
                }
            }
            // Cleared so that the next opening shows the plain board.
            MyRank.isChangRanking = false;
        }
        // Background music stays paused while music is switched off in saved data.
        if(!MyData.gameData.isMusic()){
            GSound.pauseMusic();
        }
    }
    //当前用户的排行榜详细数，对后面七位名次的分数设置
    private void arrangedList_chall(int score) {
        // Fills the challenge rows around myRankNum; changeMyRankNum_chall must already have set
        // myRankNum and myRankListLocation.
        for(int i = 0; i < peopleNum; i++) {
            // Rows hold consecutive ranks starting myRankListLocation places above the player,
            // e.g. rank 3286 at row 3 gives 3283 to 3289.
            recordRankList[i] = myRankNum - myRankListLocation + i;
            if(i <= myRankListLocation) {
                if(myRankListLocation > 0){
                    // Clears the jitter of the row directly above the player, so that row shows
                    // the unreduced band score.
                    MyMainMenu.num_random[myRankListLocation - 1] = 0;
                }
                // The nested tests pick one band per rank: 4800 to 5000, 4000 to 4799, 3000 to
                // 3999, 2000 to 2999, 1000 to 1999, 100 to 999, and the rest. Each formula inverts
                // the matching score band of changeMyRankNum_chall; e.g. rank 3286 gives (4714 -
                // 3286) * 35 = 49980, less a jitter of 0 to 9.
                if(recordRankList[i] > 5000 || recordRankList[i] < 4800) {
                    if(recordRankList[i] >= 4800 || recordRankList[i] < 4000) {
                        if(recordRankList[i] >= 4000 || recordRankList[i] < 3000) {
                            if(recordRankList[i] >= 3000 || recordRankList[i] < 2000) {
                                if(recordRankList[i] >= 2000 || recordRankList[i] < 1000) {
                                    if(recordRankList[i] >= 1000 || recordRankList[i] < 100) {
                                        recordScore[i] = (114 - recordRankList[i]) * 34852 - (int)MyMainMenu.num_random[i];
                                    } else {
                                        recordScore[i] = (1600 - recordRankList[i]) * 1000 / 3 - (int)MyMainMenu.num_random[i];
                                    }
                                } else {
                                    recordScore[i] = (3000 - recordRankList[i]) * 100 - (int)MyMainMenu.num_random[i];
                                }
                            } else {
                                recordScore[i] = (4500 - recordRankList[i]) * 40 - (int)MyMainMenu.num_random[i];
                            }
                        } else {
                            recordScore[i] = (4714 - recordRankList[i]) * 35 - (int)MyMainMenu.num_random[i];
                        }
                    } else {
                        recordScore[i] = (5250 - recordRankList[i]) * 20;
                    }
                } else {
                    recordScore[i] = (int) ((5046.5 - recordRankList[i]) * 4056 / 100 - (int)MyMainMenu.num_random[i]);
                }
            } else {
                if(recordRankList[i] > 5000 || recordRankList[i] < 4800) {
                    if(recordRankList[i] >= 4800 || recordRankList[i] < 4000) {
                        if(recordRankList[i] >= 4000 || recordRankList[i] < 3000) {
                            if(recordRankList[i] >= 3000 || recordRankList[i] < 2000) {
                                if(recordRankList[i] >= 2000 || recordRankList[i] < 1000) {
                                    if(recordRankList[i] >= 1000 || recordRankList[i] < 100) {
                                        // Rows below the player take their band from their own
                                        // rank but compute the score from the rank one above. So
                                        // rank 3287 after a player at 3286 also starts from 49980,
                                        // keeping it close to the player's score.
                                        recordScore[i] = (114 - recordRankList[i - 1]) * 34852 - (int)MyMainMenu.num_random[i];
                                    } else {
                                        recordScore[i] = (1600 - recordRankList[i - 1]) * 1000 / 3 - (int)MyMainMenu.num_random[i];
                                    }
                                } else {
                                    recordScore[i] = (3000 - recordRankList[i - 1]) * 100 - (int)MyMainMenu.num_random[i];
                                }
                            } else {
                                recordScore[i] = (4500 - recordRankList[i - 1]) * 40 - (int)MyMainMenu.num_random[i];
                            }
                        } else {
                            recordScore[i] = (4714 - recordRankList[i - 1]) * 35 - (int)MyMainMenu.num_random[i];
                        }
                    } else {
                        recordScore[i] = (5250 - recordRankList[i - 1]) * 20 - (int)MyMainMenu.num_random[i];
                    }
                } else {
                    recordScore[i] = (int) ((5046.5 - recordRankList[i - 1]) * 4056  / 100);
                }
            }
            // After the formulas run, the player's row is forced to the exact rank and score, and
            // the player's name goes into the shared challenge name array.
            if(i == myRankListLocation){
                recordRankList[i] = myRankNum;
                recordScore[i] = score;
                MyMainMenu.chanllName[i] = MyName;
            }
        }
    }
    //根据当前的分数来重新排列后7位的分数
    private void arrangedList_rank(int score){
        // Same row construction as arrangedList_chall, but with the ranking bands and
        // MyMainMenu.recordName.
        for(int i = 0; i < peopleNum; i++){
            recordRankList[i] = myRankNum - myRankListLocation + i;
            if(i <= myRankListLocation){
                if(myRankListLocation > 0){
                    MyMainMenu.num_random[myRankListLocation - 1] = 0;
                }
                // Bands here are 4900 and above, 3200 to 4899, 2200 to 3199, 1000 to 2199, 300 to
                // 999, 100 to 299 and below 100. E.g. rank 1828 gives (2862 - 1828) * 1450 / 3 =
                // 499766 with integer division, close to the 500000 that produced that rank.
                if(recordRankList[i] < 4900){
                    if(recordRankList[i] >= 4900 || recordRankList[i] < 3200){
                        if(recordRankList[i] >= 3200 || recordRankList[i] < 2200){
                            if(recordRankList[i] >= 2200 || recordRankList[i] < 1000){
                                if(recordRankList[i] >= 1000 || recordRankList[i] < 300){
                                    if(recordRankList[i] >= 300 || recordRankList[i] < 100){
                                        recordScore[i] = (159 - recordRankList[i]) * 60823 - (int)MyMainMenu.num_random[i];
                                    } else{
                                        recordScore[i] = (653 - recordRankList[i]) * 6500 - (int)MyMainMenu.num_random[i];
                                    }
                                } else{
                                    recordScore[i] = (1450 - recordRankList[i]) * 2000 - (int)MyMainMenu.num_random[i];
                                }
                            } else{
                                recordScore[i] = (2862 - recordRankList[i]) * 1450 / 3 - (int)MyMainMenu.num_random[i];
                            }
                        } else{
                            recordScore[i] = (4082 - recordRankList[i]) * 170 - (int)MyMainMenu.num_random[i];
                        }
                    } else{
                        recordScore[i] = (5021 - recordRankList[i]) * 1400 / 17 - (int)MyMainMenu.num_random[i];
                    }
                } else{
                    recordScore[i] = (5900 - recordRankList[i]) * 10 - (int)MyMainMenu.num_random[i];
                }
            } else{
                // Same one-rank-up shift for rows below the player as on the challenge board.
                if(recordRankList[i] < 4900){
                    if(recordRankList[i] >= 4900 || recordRankList[i] < 3200){
                        if(recordRankList[i] >= 3200 || recordRankList[i] < 2200){
                            if(recordRankList[i] >= 2200 || recordRankList[i] < 1000){
                                if(recordRankList[i] >= 1000 || recordRankList[i] < 300){
                                    if(recordRankList[i] >= 300 || recordRankList[i] < 100){
                                        recordScore[i] = (159 - recordRankList[i - 1]) * 60823 - (int)MyMainMenu.num_random[i];
                                    } else{
                                        recordScore[i] = (653 - recordRankList[i - 1]) * 6500 - (int)MyMainMenu.num_random[i];
                                    }
                                } else{
                                    recordScore[i] = (1450 - recordRankList[i - 1]) * 2000 - (int)MyMainMenu.num_random[i];
                                }
                            } else{
                                recordScore[i] = (2862 - recordRankList[i - 1]) * 1450 / 3 - (int)MyMainMenu.num_random[i];
                            }
                        } else{
                            recordScore[i] = (4082 - recordRankList[i - 1]) * 170 - (int)MyMainMenu.num_random[i];
                        }
                    } else{
                        recordScore[i] = (5021 - recordRankList[i - 1]) * 1400 / 17 - (int)MyMainMenu.num_random[i];
                    }
                } else{
                    recordScore[i] = (5900 - recordRankList[i - 1]) * 10 - (int)MyMainMenu.num_random[i];
                }
            }
            // The player's exact rank, score and name override the computed row.
            if(i == myRankListLocation){
                recordRankList[i] = myRankNum;
                recordScore[i] = score;
                MyMainMenu.recordName[i] = MyName;
            }
        }
    }
    //游戏结束对当前挑战模式的名次分数修改,（比例为挑战的比例）
    private void changeMyRankNum_chall(int score) {
        // Maps a challenge score to myRankNum and myRankListLocation, then refills the rows. A
        // score of 0 or less puts the player last, in the bottom row.
        if(score <= 0) {
            myRankNum = maxRankNum;
            myRankListLocation = peopleNum - 1;
        } else if(score < maxScore_chall) {
            double temp;
            if(score <= 10000 && score > 0) {
                // Integer division runs before the value becomes a double, so only this band can
                // leave a fraction: score 5000 gives 500000 / 4056 = 123, and 5046.5 - 123 =
                // 4923.5.
                temp = score * 100 / 4056 ;
                temp = 5046.5 - temp;
            } else if(score <= 25000 && score > 10000) {
                temp = score / 20;
                temp = 5250 - temp;
            } else if(score <= 60000 && score > 25000 ) {
                temp = score / 35;
                temp = 4714  - temp;
            } else if(score <= 100000 && score > 60000) {
                temp = score / 40;
                temp = 4500 - temp;
            } else if(score <= 200000 && score > 100000) {
                temp = score / 100;
                temp = 3000 - temp;
            } else if(score <= 500000 && score > 200000) {
                temp = score * 3 / 1000;
                temp = 1600 - temp;
            } else {
                temp = score / 34852;
                temp = 114 - temp;
            }
            if(temp < 0){
                temp = 0;
            }
            //取整数
            if(temp % 1 == 0){
                myRankNum = (int)temp;
            } else{
                // A fractional rank rounds up, so 4923.5 becomes 4924.
                myRankNum = (int)temp + 1;
            }
            if(myRankNum < maxRankNum) {
                // The player stays in the middle row (3) when at least three places lie on each
                // side. Near the top, the row equals the rank (rank 1 shows ranks 0 to 6); near
                // the bottom, it shifts down, e.g. rank 4999 gives 7 - 1 - 1 = 5, showing ranks
                // 4994 to 5000.
                if(maxRankNum - myRankNum >= peopleNum / 2) {
                    if(myRankNum >= peopleNum / 2) {
                        myRankListLocation = peopleNum / 2;
                    } else {
                        myRankListLocation = myRankNum;
                    }
                } else {
                    myRankListLocation = peopleNum - 1 - (maxRankNum - myRankNum);
                }
            } else {
                // Ranks computed past the end are clamped to last place, in the bottom row.
                myRankListLocation = peopleNum - 1;
                myRankNum = maxRankNum;
            }
        } else {
            // At or above maxScore_chall, the player is first, in the top row.
            myRankListLocation = 0;
            myRankNum = 0;
        }
        arrangedList_chall(score);
    }
    //游戏结束对当前玩家名次的修改，比例为排名攻略时的比例
    private void changeMyRankNum_rank(int score){
        // Same procedure with the ranking bands; e.g. score 500000 falls in 320000 to 900000,
        // 1500000 / 1450 = 1034, so the rank is 2862 - 1034 = 1828, in middle row 3.
        if(score <= 0) {
            myRankNum = maxRankNum;
            myRankListLocation = peopleNum - 1;
        } else if(score < maxScore_rank) {
            float temp;
            if(score <= 10000 && score > 0) {
                temp = score / 10;
                temp = 5900 - temp ;
            } else if(score <= 150000 && score > 10000){
                temp = score * 17 / 1400;
                temp = 5021 - temp;
            }  else if(score <= 320000 && score > 150000) {
                temp = score / 170;
                temp = 4082 - temp;
            } else if(score <= 900000 && score > 320000) {
                temp = score * 3 / 1450;
                temp = 2862  - temp;
            } else if(score <= 2300000 && score > 900000) {
                temp = score / 2000;
                temp = 1450 - temp;
            } else if(score <= 3600000 && score > 2300000) {
                temp = score / 6500;
                temp = 653 - temp;
            } else {
                temp = score / 60823;
                temp = 159 - temp;
            }
            if(temp < 0){
                temp = 0;
            }
            //取整数
            if(temp % 1 == 0){
                myRankNum = (int)temp;
            } else{
                myRankNum = (int)temp + 1;
            }
            if(myRankNum < maxRankNum) {
                if(maxRankNum - myRankNum >= peopleNum / 2) {
                    if(myRankNum >= peopleNum / 2) {
                        myRankListLocation = peopleNum / 2;
                    } else {
                        myRankListLocation = myRankNum;
                    }
                } else {
                    myRankListLocation = peopleNum - 1 - (maxRankNum - myRankNum);
                }
            } else{
                myRankListLocation = peopleNum - 1;
                myRankNum = maxRankNum;
            }
        } else {
            myRankListLocation = 0;
            myRankNum = 0;
        }
        arrangedList_rank(score);
    }
    //随机为后面7位取名字与头像
    private void changeName(String[] str) {
        // Gives every row a random head key, a generated name and a jitter of 0 to 9, and writes
        // the names into the passed array. Heads and jitter are shared by both boards, so each
        // call replaces them for both.
        for(int i = 0; i < peopleNum; i++) {
            //head 改变
            MyMainMenu.atmHeadImgs[i] = "c" + String.valueOf(GTools.getRandom(1, 8));
            Random random = new Random();
            //随机取比例
            int temp = random.nextInt(10);
            String name;
            if(temp <= 5){
                name = GetName.getUserName();
            }else{
                name = GetName.getUserName();
            }
            //得到名字
            MyMainMenu.num_random[i] = random.nextInt(10);
            str[i] = name;
        }
    }
    //对数字进行动画处理
    private Action changeNumAction(final MyNumber myNumber, final int from, final int to, final float time) {
        // Returns an action that counts the number from from to to over time seconds, setting a
        // truncated intermediate value each frame. E.g. 120 to 100 over 2 s shows 120 + (-20) * 1
        // / 2 = 110 after 1 s.
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            int cha = to - from;
            float runTime = 0;
            @Override
            public boolean run(float delta, Actor parent) {
                runTime += delta;
                // Ending on the exact target means the last frame never leaves an intermediate
                // value; returning true finishes the action.
                if(runTime >= time) {
                    myNumber.setNum(to);
                    return true;
                } else {
                    int temp = (int)(from + cha * runTime / time);
                    myNumber.setNum(temp);
                    // The tick sound plays on every frame of the count, at a lowered volume.
                    GSound.playSound("rankup.ogg");
                    GSound.setSoundVolume(0.2f);
                    return false;
                }
            }
        });
        return action;
    }
    //通过按钮的架子
    private void rankListShow(final boolean bool_quit) {
        // Builds the backdrop and two tab hit areas, then draws the board picked by bool_Rank.
        // bool_quit is carried through tab rebuilds, so the quit button keeps its slide behaviour.
        MyImage bg = new MyImage(changeRankLisTextureAtlas.findRegion("13"),0,0,0);
        bg.setTouchable(Touchable.enabled);
        MyImage tab_2 = new MyImage(rankLisTextureAtlas.findRegion("2"),48.5f,3,0);
        final Actor tab_2_hit = new Actor();
        MyImage tab_3 = new MyImage(rankLisTextureAtlas.findRegion("3"),48.5f,3,0);
        final Actor tab_3_hit = new Actor();

        rankListGroup = new Group();
        rankListGroup.addActor(bg);
        rankListGroup.addActor(tab_2);
        rankListGroup.addActor(tab_3);

        // Plain actors over the tab images take the touches; only the one leading to the other
        // board is visible, and scene2d skips invisible children when hit-testing.
        tab_2_hit.setBounds(324,33,209,27);
        rankListGroup.addActor(tab_2_hit);

        tab_3_hit.setBounds(103,35,209,27);
        rankListGroup.addActor(tab_3_hit);

        if(!bool_Rank) {
            tab_2.setVisible(false);
            tab_3.setVisible(true);
            tab_2_hit.setVisible(false);
            tab_3_hit.setVisible(true);
            //挑战模式排行榜
            rankListShowRank(myChallScore, MyMainMenu.chanllName, false, bool_quit);
        } else {
            tab_2.setVisible(true);
            tab_3.setVisible(false);
            tab_2_hit.setVisible(true);
            tab_3_hit.setVisible(false);
            rankListShowRank(myRankScore, MyMainMenu.recordName, true, bool_quit);
        }

        tab_2_hit.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                // Returning true from touchDown is what makes scene2d deliver the matching
                // touchUp.
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Switches boards by flipping the static flag, emptying the current group and
                // building a fresh one.
                bool_Rank = false;
                rankListGroup.clear();
                rankListShow(bool_quit);
            }
        });
        tab_3_hit.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                bool_Rank = true;
                rankListGroup.clear();
                rankListShow(bool_quit);
                GSound.playSound("u_btn_click.ogg");
            }
        });
    }
    //通过按钮显示排行榜
    private void rankListShowRank(int score,String[] str,boolean isRank, boolean bool_quit) {
        //将分数改变进入排行名次
        if(!isRank) {
            // Recomputes rank and rows for the chosen mode before drawing; rankListGroup must
            // already exist, since every actor is added to it.
            changeMyRankNum_chall(score);
        } else {
            changeMyRankNum_rank(score);
        }
        //板子
        MyImage panel = new MyImage(rankLisTextureAtlas.findRegion("1"),439,280,4);
        panel.setTouchable(Touchable.enabled);
        rankListGroup.addActor(panel);
        for(int i = 0; i < peopleNum; i++) {
            //自己所在的一行，名次框背景与其它名次的图片不同，要做特别处理.
            if( i == myRankListLocation) {
                // The player's row gets a different background, a yellow name and the player's own
                // head instead of a generated one.
                MyImage bg = new MyImage(rankLisTextureAtlas.findRegion("09"),120,110 + i * eachSpace,0);
                // Digits show the rank plus one because ranks are zero-based.
                MyNumber rank = new MyNumber(rankLisTextureAtlas.findRegion("11"),190,110 + i * eachSpace + 28,4,-2,recordRankList[i] + 1,10);
                MyImage rankImg = null;
                // Ranks 0 to 2 use regions "03" to "05" instead of digits; the number actor is
                // still built but then left out.
                if(recordRankList[i] >= 3){

                }else{
                    rankImg = new MyImage(rankLisTextureAtlas.findRegion("0" + (recordRankList[i] + 3)),190,135 + i * eachSpace,4);
                }
                Label name = new Label(str[i], new Label.LabelStyle(rankListFont, new Color(255, 255, 0, 1)));
                name.setPosition(195 + 120,110 + i * eachSpace + 6);
                MyNumber integral = new MyNumber(rankLisTextureAtlas.findRegion("12"), 655, 110 + i * eachSpace + 22, 4,-8,recordScore[i],10);
                MyImage head = new MyImage(MyMainMenu.pkheadAtlas.findRegion("c" + (MyData.gameData.getPlayerHeadId() + 1)),245,110 + 6 + 1 + i * eachSpace,0);

                rankListGroup.addActor(bg);
                rankListGroup.addActor(head);
                if(recordRankList[i] >= 3){
                    // When the player sits in the bottom row, for instance after a score of 0 or
                    // less gives rank 5000, an image from region "13" replaces the rank digits.
                    if(myRankListLocation != 6){
                        rankListGroup.addActor(rank);
                    }else{
                        MyImage _img = new MyImage(rankLisTextureAtlas.findRegion("13"), 190,135 + i * eachSpace,4);
                        rankListGroup.addActor(_img);
                    }
                }else{
                    rankListGroup.addActor(rankImg);
                }
                rankListGroup.addActor(name);
                rankListGroup.addActor(integral);
            } else {
                MyImage bg = new MyImage(rankLisTextureAtlas.findRegion("10"),120,110 + i * eachSpace,0);
                MyNumber rank = new MyNumber(rankLisTextureAtlas.findRegion("11"),190,110 + i * eachSpace + 28,4,-2,recordRankList[i] + 1,10);
                MyImage rankImg = null;
                if(recordRankList[i] >= 3){

                }else{
                    rankImg = new MyImage(rankLisTextureAtlas.findRegion("0" + (recordRankList[i] + 3)),190,135 + i * eachSpace,4);
                }
                Label name = new Label(str[i], new Label.LabelStyle(rankListFont, new Color(255, 255, 255, 1)));
                name.setPosition(195 + 120,110 + i * eachSpace + 6);
                MyNumber integral = new MyNumber(rankLisTextureAtlas.findRegion("12"), 655, 110 + i * eachSpace + 22, 4,-8,recordScore[i],10);
                MyImage head = new MyImage(MyMainMenu.pkheadAtlas.findRegion(MyMainMenu.atmHeadImgs[i]),245,110 + 6 + 1 + i * eachSpace,0);

                rankListGroup.addActor(bg);
                rankListGroup.addActor(head);
                if(recordRankList[i] >= 3){
                    rankListGroup.addActor(rank);
                }else{
                    rankListGroup.addActor(rankImg);
                }
                rankListGroup.addActor(name);
                rankListGroup.addActor(integral);
            }
        }
        MyImgButton quil = new MyImgButton(rankLisTextureAtlas.findRegion("02"),rankLisTextureAtlas.findRegion("02"),638,65,"quit",0);
        quil.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return false;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // In one frame, unloads both atlases, resets the tab flag, clears the top layer
                // and calls backToMenu.
                Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor parent) {
                        GAssetsManager.unloadTextureAtlas("rankList.pack");
                        GAssetsManager.unloadTextureAtlas("changeRankList.pack");
                        bool_Rank = true;
                        GStage.clearLayer(GLayer.top);
                        RankingListGroup.this.backToMenu();
                        return true;
                    }
                });
                // When opened normally, the board first slides 500 pixels down over 0.2 s; when
                // opened after a game, it quits at once.
                if(!bool_quit) {
                    rankListGroup.addAction(action);
                } else {
                    rankListGroup.addAction(Actions.sequence(Actions.moveBy(0, -500, 0.2f),action));
                }
            }
        });
        rankListGroup.addActor(quil);
        // The finished board becomes a child of this group, which is what gets shown.
        super.addActor(rankListGroup);
    }

    //修改名次的环境
    public void changeRankList(int score, String[] str) {
        //改变排名的动效制作
        GParticleSystem top1 = new GParticleSystem("topA.p", "particle.pack", 1, 1);
        // Stores the new one-based rank for the current mode and overlays an animation that counts
        // from the old rank to the new one, with a gain counter, particles, a pulsing name plate
        // and a final white flash. Touching the overlay skips to the end.
        GParticleSystem top2 = new GParticleSystem("topB.p", "particle.pack", 1, 1);
        GParticleSystem top3 = new GParticleSystem("topC.p", "particle.pack", 1, 1);
        GParticleSystem starBomb = new GParticleSystem("bombstar.p", "particle.pack", 2, 2);
        GParticleSystem rankup = new GParticleSystem("rankup.p", "particle.pack", 1, 1);
        if(MyMainMenu.modelType != 1) {
            changeMyRankNum_chall(score);
            // The old stored rank is kept for the counter before the new one-based rank replaces
            // it and is passed to saveMedalData.
            myNum = challPM;
            challPM = myRankNum + 1;
            MyMainMenu.saveMedalData(26, challPM);
        } else {
            changeMyRankNum_rank(score);
            myNum = rankPM;
            rankPM = myRankNum + 1;
            MyMainMenu.saveMedalData(28, rankPM);
        }
        Group rankListChangeGroup = new Group();
        super.addActor(rankListChangeGroup);

        GShapeSprite mask = new GShapeSprite();
        mask.createRectangle(true, 0, 0, 848, 480);
        mask.setColor(MyMainMenu.mengBanColor);

        final GShapeSprite mask_White = new GShapeSprite();
        mask_White.createRectangle(true, 0, 0, 848, 480);
        mask_White.setColor(new Color(1, 1, 1, 1));
        // The white mask starts fully transparent and only flashes at the end of the sequence.
        mask_White.addAction(Actions.alpha(0));
        final Group imgGroup = new Group();
        final TextureAtlas.AtlasRegion rank_frame_region = changeRankLisTextureAtlas.findRegion("10");
        final MyImage rank_frame_image = new MyImage(rank_frame_region, 95, 238,0);
        final TextureAtlas.AtlasRegion name_bg_region = changeRankLisTextureAtlas.findRegion("09");
        final MyImage name_bg_image = new MyImage(name_bg_region, 216 + 48, 170,4);
        final TextureAtlas.AtlasRegion head_region = MyMainMenu.pkheadAtlas.findRegion("a" + (MyData.gameData.getPlayerHeadId() + 1));
        final MyImage head_image = new MyImage(head_region, 138,285,0);
        final TextureAtlas.AtlasRegion no_region = changeRankLisTextureAtlas.findRegion("3");
        final MyImage image_no = new MyImage(no_region,100,200,0);
        //最前面的排名动画
        final TextureAtlas.AtlasRegion numRankRegion = changeRankLisTextureAtlas.findRegion("12");
        final MyNumber numRank = new MyNumber(numRankRegion,image_no.getX() + image_no.getWidth(), image_no.getY() + 5,0,-2,myNum,10);
        final TextureAtlas.AtlasRegion numUpChangeRegion = changeRankLisTextureAtlas.findRegion("2");
        final MyNumber numUpChange = new MyNumber(numUpChangeRegion,414,56,0,-10,myChangeNum,10);
        final TextureAtlas.AtlasRegion numChaRankRegion = changeRankLisTextureAtlas.findRegion("2");
        // Places gained: a stored 120 and a new zero-based 99 give 120 - 99 - 1 = 20, with the new
        // rank shown as 100.
        final MyNumber num_rank2Change= new MyNumber(numChaRankRegion,384,16,0,-10,myNum - myRankNum - 1,10);
        final Label label = new Label(MyName,new Label.LabelStyle(rankListFont,new Color(255,255,255,1)));
        label.setPosition(225,290);
        final TextureAtlas.AtlasRegion scoreRegion = changeRankLisTextureAtlas.findRegion("06");
        final MyNumber scNumber = new MyNumber(scoreRegion,265,330,0,0,score,10);
        imgGroup.addActor(rank_frame_image);
        imgGroup.addActor(name_bg_image);
        imgGroup.addActor(image_no);
        imgGroup.addActor(head_image);
        imgGroup.addActor(numRank);
        imgGroup.addActor(label);
        imgGroup.addActor(scNumber);
        imgGroup.setPosition(150, -20);

        // Fades the white mask in over 0.2 s and back out after a 0.1 s pause.
        Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor parent) {
                mask_White.addAction(Actions.sequence(Actions.alpha(1, 0.2f),Actions.delay(0.1f, Actions.alpha(0, 0.2f))));
                return true;
            }
        });

        // Finishing step: plays the sound, removes the skip listener so a later touch cannot run
        // it again, and starts particles. After 1 s it flashes white, and 0.5 s later removes the
        // whole overlay.
        final Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor parent) {
                GSound.setSoundVolume(1);
                GSound.playSound("cool.ogg");
                //将白色mengban的监听器清除掉
                mask_White.clearListeners();
                top1.create(424, 220, rankListChangeGroup);
                top2.create(424, 220, rankListChangeGroup);
                starBomb.create(224, 270, rankListChangeGroup);
                starBomb.create(624, 170, rankListChangeGroup);
                rankListChangeGroup.addAction(Actions.sequence(Actions.delay(1, action_clear), Actions.delay(0.5f, Actions.removeActor())));
                return true;
            }
        });

        //提升像闪烁的action
        name_bg_image.setOrigin(name_bg_image.getWidth() / 2, name_bg_image.getHeight() / 2);
        // Five pulses of 0.4 s each last 2 s, matching the two-second counters.
        name_bg_image.addAction(Actions.repeat(5,Actions.sequence(Actions.parallel(Actions.scaleTo(1.5f, 1.5f, 0.2f), Actions.alpha(0.2f, 0.2f)),Actions.parallel(Actions.scaleTo(1, 1, 0.2f),Actions.alpha(1, 0.2f)))));

        // The rank counter drives the sequence: the finishing step starts only when its two-second
        // count ends.
        numRank.addAction(Actions.sequence(changeNumAction(numRank, myNum, myRankNum + 1, 2), action));
        numUpChange.addAction(changeNumAction(numUpChange, 0, myNum - myRankNum - 1, 2));

        //总爆炸动画

        final TextureAtlas.AtlasRegion img_region = changeRankLisTextureAtlas.findRegion("01");
        final MyImage img = new MyImage(img_region, 220,50,0);
        final TextureAtlas.AtlasRegion ci_region = changeRankLisTextureAtlas.findRegion("1");
        final MyImage img_ci = new MyImage(ci_region,num_rank2Change.getX() + num_rank2Change.getNumImageWidth(), img.getY() - 14,0);
        // For 2.1 s, just past the counters, this recentres image_no and the rank digits around x
        // = 424 - 160 and keeps img_ci right of the gain digits as their width changes.
        img_ci.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            float x = 0;
            @Override
            public boolean run(float delta, Actor parent) {
                x += delta;
                img_ci.setPosition(numUpChange.getX() + numUpChange.getNumImageWidth()-30, img.getY() - 14);
                image_no.setX(424 - (image_no.getWidth() + numRank.getNumImageWidth()) / 2 - 160);
                numRank.setX(image_no.getX() + image_no.getWidth());
                return x > 2.1f;
            }
        }));

        final Action action_top3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor parent) {
                top3.create(304, 90, rankListChangeGroup);
                return true;
            }
        });
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.setScale(0.5f);
        // Zooms and fades in over 0.5 s, then launches the third particle effect.
        img.addAction(Actions.sequence(Actions.alpha(0), Actions.parallel(Actions.scaleTo(1, 1, 0.5f),Actions.alpha(1, 0.5f)), action_top3));
        img_ci.setOrigin(img_ci.getWidth() / 2, img_ci.getHeight() / 2);
        img_ci.setScale(0.5f);
        img_ci.addAction(Actions.sequence(Actions.alpha(0), Actions.parallel(Actions.scaleTo(1, 1, 0.5f),Actions.alpha(1, 0.5f))));
        // Add order sets drawing order; mask_White is added last so it covers the whole 848 by 480
        // overlay and receives touches first.
        rankListChangeGroup.addActor(mask);
        rankup.create(434, 265, rankListChangeGroup);
        rankListChangeGroup.addActor(imgGroup);
        rankListChangeGroup.addActor(img);
        rankListChangeGroup.addActor(img_ci);
        rankListChangeGroup.addActor(numUpChange);
        rankListChangeGroup.addActor(mask_White);
        mask_White.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Skipping disables the mask, cancels both counters (which also drops numRank's
                // pending finishing step, so it cannot run twice), jumps to the final values and
                // runs the finishing step after 0.5 s.
                mask_White.setTouchable(Touchable.disabled);
                numUpChange.clearActions();
                numRank.clearActions();
                numUpChange.setNum(myNum - myRankNum - 1);
                numRank.setNum(myRankNum + 1);
                numUpChange.addAction(Actions.delay(0.5f, action));
            }
        });
    }
}
