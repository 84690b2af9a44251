package com.fennevo.mobile.kqd.data;

/**
 * Weather at the stadium, shown on the match detail page. type selects the background and
 * animation.
 */
public class WeatherInfoBean {

    public String humidity;
    public String temperature;
    public String sky;
    public String windSpeed;
    public String pressure;
    public int type;
}
