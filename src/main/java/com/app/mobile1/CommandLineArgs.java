package com.app.mobile1;

/**
 * Tidies command-line tokens.
 */
public final class CommandLineArgs {

    private CommandLineArgs() {
    }

    /**
     * "--name" and "-n" give "name" and "n".
     */
    public static String stripHyphens(String token) {
        if (token.startsWith("--")) {
            return token.substring(2);
        }
        return token.startsWith("-") ? token.substring(1) : token;
    }

    /**
     * Drops one double quote from each end, where there is one.
     */
    public static String stripQuotes(String token) {
        if (token.startsWith("\"")) {
            token = token.substring(1);
        }
        if (token.endsWith("\"")) {
            token = token.substring(0, token.length() - 1);
        }
        return token;
    }
}
