/*
 * Wraps another Log, forwarding error and warning calls to it while dropping debug calls and
 * returning 0 for them. The overrides are public, which widens Log's protected methods, so an
 * instance can also be called directly as well as through the static facade.
 */
package com.ig.legacy.utils.core.logs;

import com.ig.utils.Validate;

public class ReleaseOnlyLog extends Log {

    private Log delegate;

    /**
     * @param delegate the delegate
     */
    public ReleaseOnlyLog(Log delegate) {
        // The delegate is checked once here, so the forwarding methods can dereference it without
        // further checks.
        Validate.notNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public int logError(String tag, String message) {
        return delegate.logError(tag, message);
    }

    @Override
    public int logError(String tag, String message, Throwable tr) {
        return delegate.logError(tag, message, tr);

    }

    @Override
    public int logDebug(String tag, String message) {
        return 0;
    }

    @Override
    public int logDebug(String tag, String message, Throwable tr) {
        return 0;
    }

    @Override
    public int logWarning(String tag, String message) {
        return delegate.logWarning(tag, message);
    }

    @Override
    public int logWarning(String tag, String message, Throwable tr) {
        return delegate.logWarning(tag, message, tr);
    }
}
