/*
 * Maps an int level code from 0 to 3 onto a display name and an icon resource, without the color
 * that ExpertLabel carries.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.information.R;

public enum LevelLabel {

    PRIMARY(0, "初级专家", R.drawable.e_0o),

    INTERMEDIATE(1,"中级专家",R.drawable.e_04),

    ADVANCED(2,"高级专家",R.drawable.e_06),
    SENIOR(3,"资深专家",R.drawable.e_03);


    public static LevelLabel getLevel(int type) {
        for (LevelLabel level : values()) {
            if (level.getType() == type) {
                return level;
            }
        }
        // Codes outside 0 to 3 fall back to PRIMARY, so getLevelIcon(5) returns PRIMARY's icon and
        // never fails.
        return PRIMARY;
    }

    public static int getLevelIcon(int type) {
        LevelLabel level = getLevel(type);
        return level.getIcon();
    }

    /**
     * Set only by the constructor; there are no setters, unlike ExpertLabel.
     */
    private int type;

    private String name;
    private int icon;

    LevelLabel(int type, String name, int icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
