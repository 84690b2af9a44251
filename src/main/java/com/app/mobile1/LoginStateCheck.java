package com.app.mobile1;

public class LoginStateCheck extends BaseChecker {
    /**
     * Reads the shared AppConfig3 instance and passes it to the inherited isEnabled.
     */
    public static boolean isEnabled() {
        AppConfig3 config = AppConfig3.getInstance();
        return isEnabled(config);
    }

}
