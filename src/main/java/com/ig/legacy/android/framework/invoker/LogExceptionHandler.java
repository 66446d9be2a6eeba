/*
 * Logs each reported throwable at error level, tagged with this class's simple name; nothing is
 * rethrown.
 */
package com.ig.legacy.android.framework.invoker;

import android.util.Log;

public class LogExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        Log.e(LogExceptionHandler.class.getSimpleName(), "Unhandled Interactor Exception", e);
    }
}
