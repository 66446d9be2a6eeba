/*
 * A Log that discards every message and returns 0 from all six methods. Installing it through
 * Log.setInstance gives the static calls a non-null target while producing no output.
 */
package com.ig.legacy.utils.core.logs;

public class LogStub extends Log {

    @Override
    protected int logDebug(String tag, String message) {
        return 0;
    }

    @Override
    protected int logDebug(String tag, String message, Throwable tr) {
        return 0;
    }

    @Override
    protected int logError(String tag, String message) {
        return 0;
    }

    @Override
    protected int logError(String tag, String message, Throwable tr) {
        return 0;
    }

    @Override
    protected int logWarning(String tag, String message) {
        return 0;
    }

    @Override
    protected int logWarning(String tag, String message, Throwable tr) {
        return 0;
    }
}
