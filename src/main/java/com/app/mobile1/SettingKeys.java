package com.app.mobile1;

/**
 * Setting keys and the values read from them at start-up.
 */
public class SettingKeys {

    /**
     * KvStorage key of the goal reminder switch; AppInitializer copies it into goalRemindEnabled.
     */
    public static final String goalRemindKey = "goal_remind";

    public static boolean goalRemindEnabled;

    /**
     * The app runs only once the privacy agreement is accepted, so it reads as accepted.
     */
    public static boolean preAgreementInit = true;
}
