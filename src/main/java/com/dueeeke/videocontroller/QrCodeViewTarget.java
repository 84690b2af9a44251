package com.dueeeke.videocontroller;

import android.view.View;

/**
 * A QR code shown in a bottom corner of the player: big in full screen, small otherwise. Location
 * "0" is the left corner, anything else the right one.
 */
public interface QrCodeViewTarget {

    int getBigWidth();

    int getBigHeight();

    int getNormalWidth();

    int getNormalHeight();

    String getLocation();

    View getView();

    void showBig();

    void showSmall();
}
