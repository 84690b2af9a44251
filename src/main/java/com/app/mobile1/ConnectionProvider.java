/*
 * Single-method contract that parses arguments against options into a command line.
 */
package com.app.mobile1;

public interface ConnectionProvider {
    CliCommandLine connect(CliOptions cliOptions, String[] args, boolean stopEarly) throws TokenException;
}
