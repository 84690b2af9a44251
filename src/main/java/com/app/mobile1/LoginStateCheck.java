package com.app.mobile1;

public class LoginStateCheck extends BaseChecker {
    /**
     * Reads the material entry's menu switch and passes it to the inherited isEnabled.
     */
    public static boolean isEnabled() {
        return isEnabled(AppConfig3.getMaterialSwitch());
    }

}
