package com.ig.lightstreamer.lslogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ig.android.core.commons.logger.CoreSdkLogger;
import com.lightstreamer.log.Logger;
import com.lightstreamer.log.LoggerProvider;

/**
 * This class implements a {@link LoggerProvider} that only provides an active logger for the debugging of subscription
 * data.
 *
 * If the argument to {@link #getLogger(String)} is "lightstreamer.subscriptions" then provides
 * an active logger instance, otherwise, this implementation will just return an {@link Logger} that does nothing.
 *
 * All active loggers produced by this class will log messages by forwarding them to the {@link CoreSdkLogger} that this
 * class was constructed with.
 */
public class DebugLoggerProvider implements LoggerProvider
{
    @NonNull
    private final CoreSdkLogger sdkLogger;

    /**
     * Created lazily on the first request for the subscriptions category and then reused for every
     * later request.
     */
    @Nullable
    private DecodingSdkLogger subscriptionLogger;

    /**
     * Construct an instance of this class.
     *
     * This logger provider is used in conjunction with a {@link DecodingSdkLogger} which is why the
     * constructor of this class is using a reference to a {@link CoreSdkLogger} (rather than a {@link com.lightstreamer.log.Logger}).
     *
     * @param sdkLogger the logger that this provides will forward all logging requests to
     */
    public DebugLoggerProvider(@NonNull final CoreSdkLogger sdkLogger)
    {
        this.sdkLogger = sdkLogger;
    }

    /**
     * Retrieves the appropriate logger identified by the category string.
     *
     * If the category provided is for the subscriptions logger, then a non-null {@link DecodingSdkLogger} is returned.
     *
     * @param category name of the category for which a logger is needed
     * @return the appropriate Logger instance.
     */
    @Override
    public com.lightstreamer.log.Logger getLogger(final String category)
    {
        // Only this exact category gets an active logger; every other category, including null,
        // falls through to a logger that discards output.
        if ("lightstreamer.subscriptions".equals(category))
        {
            // This lazy check is not synchronized, so concurrent first calls may each build their
            // own instance.
            if (subscriptionLogger == null)
            {
                // Messages from this category are URL-decoded as UTF-8 before they are forwarded.
                subscriptionLogger = new DecodingSdkLogger(category, sdkLogger, "UTF-8");
            }
            return subscriptionLogger;
        }

        // Returns a fresh instance on every call instead of sharing one.
        return new NoOpLogger();
    }
}
