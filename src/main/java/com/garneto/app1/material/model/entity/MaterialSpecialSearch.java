/*
 * Holds one nickname for a search; declaring this constructor removes the implicit no-argument
 * constructor.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

public class MaterialSpecialSearch {
    private String nickname;

    public MaterialSpecialSearch(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns DefaultV.defaultIfNullEmpty of the stored nickname, not the raw value.
     */
    public String getNickname() {
        return DefaultV.defaultIfNullEmpty(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
