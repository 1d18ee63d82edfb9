package com.garneto.app1.match.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Adapter row model. It is also used for rows built only from a layout type.
 */
public class PlayerDetailHeroData implements MultiItemEntity {

    /**
     * All stats are kept as the strings received. Convert them before doing arithmetic.
     */
    public String playCount;//场次
    public String winNum;//胜场
    public String loseNum;//败场
    public String adWR;//胜宰比%
    public String kda;//KDA击杀,死亡,助攻
    public String timeCount;//总时长
    public String ptime;//平均时长
    public String apr;//助攻
    public String aprCount;//助攻场次/场次
    public String kpr;//击杀
    public String kprCount;//击杀场次/场次
    public String dpr;//死亡
    public String dprCount;//死亡场次/场次
    public String firstBloodsRate;//一血/占比
    public String firstBloodsCount;//一血场次/场次
    public String teamFirstTowerRate;//推塔%
    public String teamFirstTowerCount;//推塔场次/场次
    public String teamFiveKillRate;//五杀%
    public String teamFiveKillCount;//五杀场次/场次
    public String teamTenKillRate;//团灭%
    public String teamTenKillCount;//团灭场次/场次
    public String heroId;//英雄id
    public String heroName;//英雄名称
    public String heroLogo;//英雄头像

    /**
     * The default of 1 also applies to rows that Gson builds through the no-arg constructor,
     * unless the JSON holds itemType.
     */
    public int itemType = 1;//多布局类型

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Only the layout type is set here. Every stat field stays null.
     */
    public PlayerDetailHeroData(int itemType) {
        this.itemType = itemType;
    }

    public PlayerDetailHeroData() {
    }
}
