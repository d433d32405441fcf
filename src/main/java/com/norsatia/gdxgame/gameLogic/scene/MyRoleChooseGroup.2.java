package com.norsatia.gdxgame.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.Group;

public class MyRoleChooseGroup extends Group {
    private int id;
    private String getSkillName(int index){
        // Indices with no case (9–11, 15–17, 19–22, 24–33, below 0 or above 36) leave name null,
        // so callers must handle a null result.
        String name = null;
        switch(index){
            case 0:
                //滑翔
                name = "滑翔";
                break;
            case 1:
                //三段跳
                name = "三段跳";
                break;
            case 2:
                //四段跳
                name = "四段跳";
                break;
            case 3:
                //死亡复活
                name = "死亡复活";
                break;
            case 4:
                name = "点石成金";
                break;
            case 5:
                name = "快速奖励";
                break;
            case 6:
                name = "自动巨人";
                break;
            case 7:
                name = "开局护盾";
                break;
            case 8:
                name = "开局冲刺";
                break;
            case 12:
                name = "拦截加分";
                break;
            case 13:
                name = "冲刺加分";
                break;
            case 14:
                name = "踩怪翻倍";
                break;
            case 18:
                name = "Bouns强化";
                break;
            case 23:
                name = "飞币翻倍";
                break;
            case 34:
                name = "自动清屏";
                break;
            case 35:
                name = "超级巨人";
                break;
            case 36:
                name = "巨人加分";
                break;
        }
        return name;
    }
    // Gold score bonus from the role's second skill at the given level (level capped at 3)
    private int goldScoreUp(int level){
        int gold = 0;
        // Level is clamped before the lookup, so level 5 reads the same entry as level 3. Values
        // below 3, including negatives, pass through unchanged.
        switch (getRoleSkill(id,Math.min(3,level))[1]){
            case 28:
                gold = 15;
                break;
            case 29:
                gold = 25;
                break;
            case 30:
                gold = 40;
                break;
            case 31:
                gold = 50;
                break;
            case 32:
                gold = 65;
                break;
            case 33:
                gold = 75;
                break;
            // Any code outside 28–33 gives no bonus, so gold stays 0.
            default:
                break;
        }
        return gold;
    }
}
