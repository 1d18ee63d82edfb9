/*
 * Read-only holder for one rune: an icon address and two name fields, none of which this class
 * changes.
 */
package com.garneto.app1.match.model.dota;

/**
 * A rune (talent) a DOTA player took.
 */
public class PlayerRune {
    private String iconUrl;
    private String cnNameRune;
    private String enNameRune;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCnNameRune() {
        return cnNameRune;
    }

    public String getEnNameRune() {
        return enNameRune;
    }
}
