/*
 * Bundles the three values of an activity result, request code, result code and optional Intent,
 * into one mutable object so they can travel together.
 */
package com.garneto.app1.baselib.data.event;

import android.content.Intent;

import androidx.annotation.Nullable;

public final class OnActivityResultEvent {
    private int requestCode;
    private int resultCode;
    /**
     * May be null when a result carries no Intent, so callers of getData must check before use.
     */
    @Nullable
    private Intent data;

    public OnActivityResultEvent(int requestCode, int resultCode, @Nullable Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    public final void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Nullable
    public final Intent getData() {
        return this.data;
    }

    public final void setData(@Nullable Intent data) {
        this.data = data;
    }
}
