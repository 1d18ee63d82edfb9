/*
 * Declares ten no-argument methods that each return a String; an implementation supplies one value
 * per named screen, such as the main or match screens.
 */
package com.garneto.app1.common.baseapp;

public interface LoaderClassFactory {
    String loadBaseballMatchActivity();

    String loadBasketballMatchActivity();

    String loadCsDetailActivity();

    String loadDotaDetailActivity();

    String loadFootballMatchActivity();

    String loadKogDetailActivity();

    String loadLolDetailActivity();

    String loadMainActivity();

    String loadPCLiveActivity();

    String loadTennisballMatchActivity();
}
