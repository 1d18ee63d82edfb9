/*
 * Reads the MTL_ID string extra from an Intent and holds one boolean flag, ifNotSendFinish, which
 * callers set and read; neither touches other state.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.garneto.app1.common.base.BaseViewModel;

public class PublishMtlSuccessVM extends BaseViewModel {

    public PublishMtlSuccessVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns "" for a null intent, but getStringExtra returns null when the extra is absent.
     */
    public String getMtlId(Intent intent) {
        String mtlId = "";
        if (intent != null) {
            mtlId = intent.getStringExtra("MTL_ID");
        }
        return mtlId;
    }

    private boolean ifNotSendFinish;

    public boolean isIfNotSendFinish() {
        return ifNotSendFinish;
    }

    public void setIfNotSendFinish(boolean ifNotSendFinish) {
        this.ifNotSendFinish = ifNotSendFinish;
    }
}
