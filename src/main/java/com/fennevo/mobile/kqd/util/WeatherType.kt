/*
 * Enumerates weather kinds, each pairing an integer code with a display description, and resolves
 * a code back to its constant.
 */
package com.fennevo.mobile.kqd.util

enum class WeatherType(var type:Int,var desc:String) {
    INVALID(0, "未知"),
    WeatherSunny(1, "晴天"),
    WeatherCloudy(2, "阴天"),
    WeatherPartlyCloudy(3, "多云"),
    WeatherFoggy(4, "有雾"),
    WeatherMist(5, "薄雾"),
    WeatherSnow(6, "雪"),
    WeatherGloomyToRainy(7, "阴转雨"),
    WeatherCloudyToRainy(8, "多云转雨"),
    WeatherCloudyToSnowy(9, "多云转雪"),
    WeatherOvercastThunderstorm(10, "阴转雷暴"),
    WeatherCloudyToThunderstorm(11, "有多云转雷暴");

    companion object {
        /**
         * Scans every constant in declaration order; an unmatched code such as 42 yields INVALID
         * rather than null.
         */
        fun fromType(type: Int): WeatherType {
            for (weatherType in values()) {
                if (weatherType.type == type) {
                    return weatherType
                }
            }
            return WeatherType.INVALID
        }
    }
}
