package com.app.mobile1

/**
 * 日夜间主题枚举
 * 定义三种模式：日间模式、夜间模式、跟随系统
 */
enum class ThemeMode(val code: Int) {
    /** 日间模式 */
    DAY(0),
    /** 夜间模式 */
    NIGHT(1),
    /** 跟随系统 */
    SYSTEM(2);

    companion object {
        /**
         * 根据数值码获取模式
         * @param code 0=日间, 1=夜间, 2=系统
         */
        fun fromCode(code: Int): ThemeMode {
            // Unknown codes fall back to DAY, so fromCode(5) returns DAY.
            return values().find { it.code == code } ?: DAY
        }
    }
}
