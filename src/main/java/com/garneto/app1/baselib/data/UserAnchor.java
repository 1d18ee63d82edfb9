/*
 * Holds a user's anchor level and level image, the next level's image, an experiencePercentage int
 * and nextAnchorLevelDifferExperience. That last value is a String, not a number. All five fields
 * are read-only.
 */
package com.garneto.app1.baselib.data;

public class UserAnchor {
    private int anchorLevel;
    private String anchorLevelImg;
    private int experiencePercentage;
    private String nextAnchorLevelDifferExperience;
    private String nextAnchorLevelImg;

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public String getAnchorLevelImg() {
        return anchorLevelImg;
    }

    public int getExperiencePercentage() {
        return experiencePercentage;
    }

    public String getNextAnchorLevelDifferExperience() {
        return nextAnchorLevelDifferExperience;
    }

    public String getNextAnchorLevelImg() {
        return nextAnchorLevelImg;
    }
}
