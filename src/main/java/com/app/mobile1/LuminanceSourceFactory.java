package com.app.mobile1;

/**
 * Makes the luminance source of a camera preview frame for the scan screen's decoder. No
 * viewfinder crop is known here, so the whole frame is read.
 */
public final class LuminanceSourceFactory {

    public static final LuminanceSourceFactory instance = new LuminanceSourceFactory();

    public static LuminanceSourceFactory getInstance() {
        return instance;
    }

    public CroppedYuvLuminanceSource createSource(byte[] data, int width, int height) {
        return new CroppedYuvLuminanceSource(data, width, height, 0, 0, width, height);
    }
}
