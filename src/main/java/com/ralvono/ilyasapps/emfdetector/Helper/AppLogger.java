/*
 * Forwards to AppUtils, which logs messages at debug level and exceptions at error level.
 */
package com.ralvono.ilyasapps.emfdetector.Helper;

import utils.AppUtils;

public class AppLogger {
    public static void log(String tag, String message) {
        AppUtils.log(tag, message);
    }

    public static void logError(String tag, Exception e) {
        AppUtils.logException(tag, e);
    }
}
