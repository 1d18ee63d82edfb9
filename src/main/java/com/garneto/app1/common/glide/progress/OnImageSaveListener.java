package com.garneto.app1.common.glide.progress;

/**
 * Progress of saving an image to the gallery.
 */
public interface OnImageSaveListener {

    void onSaveStart();

    void onSaveSuccess(String dir, String name);

    void onSaveFail(String msg);
}
