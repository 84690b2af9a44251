package com.app.mobile1;

public class SwitchSettings extends BaseChecker {
    public static boolean isOption01Enabled(){
        return isEnabled(AppConfig3.getOption01());
    }
    public static boolean isOption02Enabled(){
        return isEnabled(AppConfig3.getOption02());
    }
    public static boolean isOption03Enabled(){
        return isEnabled(AppConfig3.getOption03());
    }
    public static boolean isOption04Enabled(){
        return isEnabled(AppConfig3.getOption04());
    }

    public static boolean isOption05Enabled(){
        return isEnabled(AppConfig3.getOption05());
    }

    public static boolean isOption06Enabled(){
        return isEnabled(AppConfig3.getOption06());
    }

    public static boolean isOption07Enabled(){
        return isEnabled(AppConfig3.getOption07());
    }
    public static boolean isOption08Enabled(){
        return isEnabled(AppConfig3.getOption08());
    }

    public static boolean isOption09Enabled(){
        return isEnabled(AppConfig3.getOption09());
    }
    public static boolean isOption10Enabled(){
        return isEnabled(AppConfig3.getOption10());
    }
    public static boolean isOption11Enabled(){
        return isEnabled(AppConfig3.getOption11());
    }
    public static boolean isOption12Enabled(){
        return isEnabled(AppConfig3.getOption12());
    }
    public static boolean isOption13Enabled(){
        return isEnabled(AppConfig3.getOption13());
    }
    public static boolean isOption14Enabled(){
        return isEnabled(AppConfig3.getOption14());
    }
}
