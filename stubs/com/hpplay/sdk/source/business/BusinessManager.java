package com.hpplay.sdk.source.business;

import android.content.Context;

import com.hpplay.sdk.source.bean.OutParameter;

/**
 * Stand-in for the cast SDK's session reports to its maker's servers, which are not rebuilt:
 * reports are dropped.
 */
public class BusinessManager {

    private static final BusinessManager INSTANCE = new BusinessManager();

    public static BusinessManager getInstance() {
        return INSTANCE;
    }

    public void reportStatus(Context context, OutParameter parameter) {
    }
}
