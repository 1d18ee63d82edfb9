/*
 * Describes one battle within a match in a player's record as a leaf in the node-based adapter
 * tree: getChildNode returns null, so it never expands.
 */
package com.garneto.app1.match.model;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerDetailMatchBattleInfo extends BaseNode {
    public String matchId;//战斗对应的比赛id
    public String battleId;//战斗id
    public String heroId;//英雄id
    public String heroImg;//英雄头像
    public String heroName;//英雄名
    /**
     * The JSON keys kill and death land in kpr and dpr; statKill and statDeath are separate fields
     * read under their own names.
     */
    @SerializedName("kill")
    public String kpr;//击杀
    @SerializedName("death")
    public String dpr;//死亡
    public String kda;//KDA
    public String statAssists;//助攻
    public String statKill;//击杀数
    public String statDeath;//死亡数
    public String statLevel;//等级
    public String adr;//ADR
    public boolean win;//是否胜利
    public String summonerSpellsOne;//召唤；大招1
    public String summonerSpellsTwo;//召唤；大招2
    public String summonerSpellsOneImg;//召唤；大招1图片
    public String summonerSpellsTwoImg;//召唤；大招2图片
    public int matchType;//比赛类型
    public String kd;
    public String rating;
    public String avg;
    /**
     * Equipment image strings for this battle, one per item.
     */
    public List<String> equipmentImgList;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
