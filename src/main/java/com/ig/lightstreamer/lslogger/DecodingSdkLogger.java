/*
 * Adapts the Lightstreamer Logger interface so only debug output gets through. Each debug message
 * is URL-decoded with the configured charset, prefixed with the logger name in brackets and passed
 * to the CoreSdkLogger under the tag "LightstreamerSDK". Every other level reports itself disabled
 * and drops its messages.
 */
package com.ig.lightstreamer.lslogger;

import androidx.annotation.NonNull;

import com.ig.android.core.commons.logger.CoreSdkLogger;
import com.lightstreamer.log.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Logger that URL-decodes debug messages and forwards them to a {@link CoreSdkLogger}; all other levels are
 * disabled.
 */
class DecodingSdkLogger implements Logger
{
    @NonNull
    private final String loggerName;
    @NonNull
    private final CoreSdkLogger sdkLogger;
    @NonNull
    private final String charset;

    DecodingSdkLogger(@NonNull final String loggerName,
                      @NonNull final CoreSdkLogger sdkLogger,
                      @NonNull final String charset)
    {
        this.loggerName = loggerName;
        this.sdkLogger = sdkLogger;
        // The charset is a name handed to URLDecoder; an unknown name leaves every message
        // undecoded rather than failing.
        this.charset = charset;
    }

    /**
     * Returns the message unchanged if the charset is not supported or the message holds a
     * malformed escape such as "%G1".
     */
    private String decode(final String message)
    {
        String decodedMessage = message;
        try
        {
            // URLDecoder turns "%XX" escapes into bytes of the given charset and "+" into a space,
            // so "a%20b+c" becomes "a b c".
            decodedMessage = URLDecoder.decode(message, this.charset);
        } catch (final UnsupportedEncodingException | IllegalArgumentException ignore)
        {
        }
        return decodedMessage;
    }

    private String formatMessage(final String message)
    {
        // With loggerName "lightstreamer.subscriptions" and message "x%3D1", the result is
        // "[lightstreamer.subscriptions]:x=1".
        return String.format("[%s]:%s", loggerName, decode(message));
    }

    @Override
    public void debug(final String s)
    {
        sdkLogger.debug("LightstreamerSDK", formatMessage(s));
    }

    @Override
    public void debug(final String s, final Throwable throwable)
    {
        // The throwable goes to the SDK logger untouched; only the message text is decoded and
        // prefixed.
        sdkLogger.debug("LightstreamerSDK", formatMessage(s), throwable);
    }

    @Override
    public void error(final String s)
    {
    }

    @Override
    public void error(final String s, final Throwable throwable)
    {
    }

    @Override
    public void fatal(final String s)
    {
    }

    @Override
    public void fatal(final String s, final Throwable throwable)
    {
    }

    @Override
    public void info(final String s)
    {
    }

    @Override
    public void info(final String s, final Throwable throwable)
    {
    }

    @Override
    public boolean isDebugEnabled()
    {
        // Only debug reports as enabled, matching the two debug methods being the only ones that
        // forward anything.
        return true;
    }

    @Override
    public boolean isErrorEnabled()
    {
        return false;
    }

    @Override
    public boolean isFatalEnabled()
    {
        return false;
    }

    @Override
    public boolean isInfoEnabled()
    {
        return false;
    }

    @Override
    public boolean isWarnEnabled()
    {
        return false;
    }

    @Override
    public void warn(final String s)
    {
    }

    @Override
    public void warn(final String s, final Throwable throwable)
    {
    }
}
