/*
 * Wraps one UserAreaNo with the index letter of the group it belongs to and whether it is the
 * first item of that group.
 */
package com.garneto.app1.user.ui.areacode;

import com.garneto.app1.baselib.data.UserAreaNo;

public class AreaCodeItem extends Item<UserAreaNo> {

    private boolean newGroup;
    private String letter;

    AreaCodeItem(UserAreaNo areaNo, String letter, boolean newGroup) {
        super(areaNo);
        this.letter = letter;
        this.newGroup = newGroup;
    }

    public String getLetter() {
        return letter;
    }

}
