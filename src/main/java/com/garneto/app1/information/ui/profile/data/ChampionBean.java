package com.garneto.app1.information.ui.profile.data;

/**
 * Profile data shown by its screen; no field is read yet.
 */
public class ChampionBean {
}
