package com.dueeeke.videocontroller;

import android.view.View;

/**
 * Stand-in for the DKPlayer fork's QR code slot of a controller: a view with a big and a small
 * size, and the side it sits on ("0" left, else right).
 */
public interface QrCodeViewTarget {

    int getBigHeight();

    int getBigWidth();

    String getLocation();

    int getNormalHeight();

    int getNormalWidth();

    View getView();

    void showBig();

    void showSmall();
}
