/*
 * Holds one weapon's stats for a player as a list item whose layout type, 1 unless the constructor
 * sets another, is reported to the multi-type adapter through getItemType.
 */
package com.garneto.app1.match.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayerDetailWeaponData implements MultiItemEntity {
    public String weaponId;//武器id
    public String weaponName;//武器名
    public String weaponLogo;//武器logo
    public String killCount;//击杀次数/总次数
    public String killRate;//命中比

    public int itemType = 1;//多布局类型

    public PlayerDetailWeaponData(int itemType) {
        this.itemType = itemType;
    }

    public PlayerDetailWeaponData() {
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
