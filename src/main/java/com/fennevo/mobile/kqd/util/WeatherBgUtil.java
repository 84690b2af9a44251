package com.fennevo.mobile.kqd.util;

/**
 * Weather art of the match detail page: the background of the weather card and the name of the
 * header animation for a weather type. The app ships no weather art, so every type gets no
 * background (0) and no animation (""), which the callers treat as none to show.
 * Callers reach the one instance as INSTANCE or Companion.
 */
public class WeatherBgUtil {

    public static final WeatherBgUtil INSTANCE = new WeatherBgUtil();
    public static final WeatherBgUtil Companion = INSTANCE;

    public int getBackgroundRes(int type) {
        return 0;
    }

    public String getSvgaName(int type) {
        return "";
    }
}
