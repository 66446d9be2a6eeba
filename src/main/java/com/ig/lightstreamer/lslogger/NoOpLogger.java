/*
 * Implements every Lightstreamer Logger method with an empty body, so the library writes nothing
 * through it. The class is package-private, so only code in this package can create it.
 */
package com.ig.lightstreamer.lslogger;

import com.lightstreamer.log.Logger;

/**
 * Logger that discards every message; all levels are disabled.
 */
class NoOpLogger implements Logger
{
    @Override
    public void debug(final String s) {}

    @Override
    public void debug(final String s, final Throwable throwable) {}

    @Override
    public void info(final String s) {}

    @Override
    public void info(final String s, final Throwable throwable) {}

    @Override
    public void warn(final String s) {}

    @Override
    public void warn(final String s, final Throwable throwable) {}

    @Override
    public void error(final String s) {}

    @Override
    public void error(final String s, final Throwable throwable) {}

    @Override
    public void fatal(final String s) {}

    @Override
    public void fatal(final String s, final Throwable throwable) {}

    /**
     * Every level reports disabled, so callers that check these flags before logging can skip
     * building their messages.
     */
    @Override
    public boolean isDebugEnabled() { return false; }

    @Override
    public boolean isInfoEnabled() { return false; }

    @Override
    public boolean isWarnEnabled() { return false; }

    @Override
    public boolean isErrorEnabled() { return false; }

    @Override
    public boolean isFatalEnabled() { return false; }
}
