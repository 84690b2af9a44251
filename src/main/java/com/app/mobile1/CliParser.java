package com.app.mobile1;

/**
 * Parses arguments against options. With stopAtNonOption the first plain argument ends option
 * parsing.
 */
public interface CliParser {
    CliCommandLine parse(CliOptions options, String[] args, boolean stopAtNonOption) throws CliParseException;
}
