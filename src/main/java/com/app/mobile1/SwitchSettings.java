/*
 * Static feature-switch queries. Each passes one AppConfig3 option value to BaseChecker's
 * isEnabled and returns the result, holding no state, so every call reads the current config.
 * Options 01 to 14 are checked by the methods in declaration order.
 */
package com.app.mobile1;

public class SwitchSettings extends BaseChecker {
    public static boolean isPremierLeagueEnabled(){
        return isEnabled(AppConfig3.getOption01());
    }
    public static boolean isSerieAEnabled(){
        return isEnabled(AppConfig3.getOption02());
    }
    public static boolean isBundesligaEnabled(){
        return isEnabled(AppConfig3.getOption03());
    }
    public static boolean isLigue1Enabled(){
        return isEnabled(AppConfig3.getOption04());
    }

    public static boolean isDomesticEnabled(){
        return isEnabled(AppConfig3.getOption05());
    }

    public static boolean isLaLigaEnabled(){
        return isEnabled(AppConfig3.getOption06());
    }

    public static boolean isInternationalEnabled(){
        return isEnabled(AppConfig3.getOption07());
    }
    public static boolean isBasketballEnabled(){
        return isEnabled(AppConfig3.getOption08());
    }

    public static boolean isInsiderEnabled(){
        return isEnabled(AppConfig3.getOption09());
    }
    public static boolean isFeaturedEnabled(){
        return isEnabled(AppConfig3.getOption10());
    }
    public static boolean isMediaTabEnabled(){
        return isEnabled(AppConfig3.getOption11());
    }
    public static boolean isCustomTabEnabled(){
        return isEnabled(AppConfig3.getOption12());
    }
    /**
     * Takes no argument and checks option 13. It overloads the inherited isEnabled that takes the
     * option value.
     */
    public static boolean isEnabled(){
        return isEnabled(AppConfig3.getOption13());
    }
    public static boolean isOption14Enabled(){
        return isEnabled(AppConfig3.getOption14());
    }
}
