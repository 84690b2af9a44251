/*
 * Unchecked exception that only carries a message to RuntimeException.
 */
package com.app.mobile1;

public class ConfigException extends RuntimeException {
    public ConfigException(String str) {
        super(str);
    }
}
