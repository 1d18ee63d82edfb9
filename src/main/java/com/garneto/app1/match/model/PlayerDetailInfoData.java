package com.garneto.app1.match.model;

import java.util.List;

/**
 * Player detail payload. Every field is public and nullable, and no defaults are applied on read.
 */
public class PlayerDetailInfoData {

    public String playerName;//选手名称
    public String playerId;//选手id
    public String aliasTeam;//所在战队简称
    public String fullNameTeam;//所在战队全称
    public String playerPicUrl;//选手头像地址
    public String country;//选手国籍
    public String countryLogo;//选手国籍地址
    public String division;//选手年龄
    public String position;//选手位置
    public String teamLogo;//战队logo
    public String roundCount;//选手过局次数
    public String mapCount;//选手过图次数
    /**
     * Any of these three lists can be null when absent, so check them before binding the hero,
     * weapon or match sections.
     */
    public List<PlayerDetailHeroData> heroList;//选手英雄列表
    public List<PlayerDetailWeaponData> weaponList;//选手装备列表
    public List<PlayerDetailMatchRecord> matchRecord;//选手比赛记录
    /**
     * The counts and rates are strings as received. Convert them before comparing or summing.
     */
    public String win;//胜场
    public String lose;//败场
    public String games;//场次
    public String assists;//助攻
    public String assistsCount;//助攻场次/场次
    public String assistsRound;//助攻局次/局次
    public String death;//死亡
    public String deathCount;//场次/死亡场次
    public String deathRound;//局次/死亡局次
    public String kills;//击杀
    public String killCount;//场次/击杀场次
    public String killRound;//局次/击杀局次
    public String kast;//KAST
    public String adr;//ADR
    public String rating;//RATING
    public String impact;//影响力
    public String kda;//KDA
    public String apr;//APR
    public String kpr;//KPR
    public String dpr;//DPR
    public String adWR;//胜宰比
    public String warRate;//参战率
    public String headShotRate;//爆头率
    public String damage;//伤害
    public String bearDamage;//承受伤害
    public String pround;//PROUND
    public String damageAvg;//损耗平均
    public String damageMin;//损耗分钟
    public String damageRate;//损耗比
    public String bearDamageAvg;//承受平均
    public String bearDamageMin;//承受分钟
    public String soldierAvg;//单局补刀
    public String soldierMin;//分钟补刀
    public String soldierSelfAvg;//自身补刀
    public String soldierSelfMin;//自身分钟
    public String goldPer;//经济
    public String goldPerAvg;//经济平均
    public String goldPerMin;//经济分钟
    public String mapRate;

    /**
     * This is an int, not a boolean, so compare it against the numeric value the server sends.
     */
    public int isFollow;

    public PlayerDetailInfoData() {
    }
}
