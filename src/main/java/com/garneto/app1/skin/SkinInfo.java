package com.garneto.app1.skin;

/**
 * One skin from the server's skin list (or the built-in default); filled by Gson.
 */
public class SkinInfo {

    public int id;
    /**
     * Kind of the skin; empty for the built-in look.
     */
    public String skinType;
    public String skinName;
    public String showName;
    /**
     * Whether the user has this skin switched on.
     */
    public boolean isOpen;
    /**
     * Marks the selected entry of the list.
     */
    public boolean hasExtraFlag;
    /**
     * Marks the built-in default entry, which turns skinning off.
     */
    public boolean hasBackupFlag;
}
