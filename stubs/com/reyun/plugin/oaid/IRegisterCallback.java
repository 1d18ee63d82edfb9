package com.reyun.plugin.oaid;

/**
 * Stand-in for the Reyun OAID plug-in's registration callback.
 */
public interface IRegisterCallback {
    void onComplete(String registerCode, Exception e);
}
