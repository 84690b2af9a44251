/*
 * Static logging front that sends info, debug and error messages to the LogPrinter held in the
 * public logger field.
 */
package com.app.mobile1;

/**
 * 日志工具类
 */
public class AppLog2 {

    /**
     * Starts as a DefaultLogPrinter; replacing it redirects every later call of the three methods,
     * since each one reads the field at call time.
     */
    public static LogPrinter logger = new DefaultLogPrinter();

    public static void logInfo(String info) {
        logger.printInfo(info);
    }

    public static void logDebug(String debug) {
        logger.printDebug(debug);
    }

    public static void logError(String error, Throwable throwable) {
        logger.printError(error, throwable);
    }
}
