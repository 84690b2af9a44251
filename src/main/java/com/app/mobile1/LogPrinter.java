package com.app.mobile1;

/**
 * Where AppLog2 sends its output.
 */
public interface LogPrinter {

    void printInfo(String info);

    void printDebug(String debug);

    void printError(String error, Throwable throwable);
}
