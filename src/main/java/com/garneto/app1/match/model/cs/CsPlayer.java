/*
 * Holds one player's average stats as display strings for a side-by-side comparison. Only select
 * is writable, so selection lives on the items themselves, and code that moves the selection has
 * to clear the previously chosen item too, because nothing here does it.
 */
package com.garneto.app1.match.model.cs;

/**
 * A CS player's averages, compared side by side. select marks the chosen avatar.
 */
public class CsPlayer {
    private String playerName;
    private String playerPicUrl;
    private String rating;
    private String kpr;
    private String dpr;
    private String kast;
    private String impact;
    private String adr;
    /**
     * False by default, so no avatar counts as chosen until setSelect(true) is called on one item.
     */
    private boolean select;

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getRating() {
        return rating;
    }

    public String getKpr() {
        return kpr;
    }

    public String getDpr() {
        return dpr;
    }

    public String getKast() {
        return kast;
    }

    public String getImpact() {
        return impact;
    }

    public String getAdr() {
        return adr;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
