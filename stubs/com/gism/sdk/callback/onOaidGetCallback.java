package com.gism.sdk.callback;

/**
 * Stand-in for the Gism SDK's OAID callback. The app's implementation is empty, so the type has
 * no members.
 */
public interface onOaidGetCallback {
}
