/*
 * Static logging front end that forwards every call to one shared Log implementation chosen
 * through setInstance. setInstance must run before any static debug, error or warning call, since
 * each call dereferences the instance directly. The int each call returns is whatever the
 * installed implementation returns.
 */
package com.ig.legacy.utils.core.logs;

abstract public class Log {

    /**
     * One instance is shared by all callers, so replacing it redirects every later log call in the
     * process.
     */
    private static Log instance;

    /**
     * The constructor is protected, so instances come only from subclasses such as LogStub or
     * ReleaseOnlyLog.
     */
    protected Log() {
        //do nothing
    }

    public static void setInstance(Log customLogger) {
        instance = customLogger;
    }

    public static int debug(String tag, String message) {
        return instance.logDebug(tag, message);
    }

    public static int debug(String tag, String message, Throwable throwable) {
        return instance.logDebug(tag, message, throwable);
    }

    public static int error(String tag, String message) {
        return instance.logError(tag, message);
    }

    public static int error(String tag, String message, Throwable throwable) {
        return instance.logError(tag, message, throwable);
    }

    public static int warning(String tag, String message) {
        return instance.logWarning(tag, message);
    }

    public static int warning(String tag, String message, Throwable throwable) {
        return instance.logWarning(tag, message, throwable);
    }

    protected abstract int logDebug(String tag, String message);

    protected abstract int logDebug(String tag, String message, Throwable tr);

    protected abstract int logError(String tag, String message);

    protected abstract int logError(String tag, String message, Throwable tr);

    protected abstract int logWarning(String tag, String message);

    protected abstract int logWarning(String tag, String message, Throwable tr);
}
