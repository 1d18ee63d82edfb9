package com.garneto.app1.common.sharesdk.share;

/**
 * Share callback. The share* methods are what a share instance reports; by default each hands on
 * to the matching on* hook that the toast providers override.
 */
public abstract class ShareListener {

    public void shareSuccess() {
        onShareSuccess();
    }

    public void shareFailure(Exception e) {
        onShareFailed(e);
    }

    public void shareCancel() {
        onShareCancel();
    }

    public void shareRequest() {
    }

    public void onShareSuccess() {
    }

    public void onShareFailed(Exception exception) {
    }

    public void onShareCancel() {
    }
}
