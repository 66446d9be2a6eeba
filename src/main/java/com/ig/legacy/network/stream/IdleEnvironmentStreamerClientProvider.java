/*
 * IgStreamerClientProvider bound to the idle-environment auth data source. It passes the idle auth
 * data provider and the other streaming collaborators to the parent unchanged, so all client
 * lifecycle handling comes from the parent. It is annotated @LegacyActivityScope, while the parent
 * carries @ApplicationScope.
 */
package com.ig.legacy.network.stream;

import com.ig.android.core.commons.logger.CoreSdkLogger;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.lightstreamer.ErrorListener;
import com.ig.lightstreamer.tracker.RunnableTracker;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

@LegacyActivityScope
public class IdleEnvironmentStreamerClientProvider extends IgStreamerClientProvider {

    @Inject
    IdleEnvironmentStreamerClientProvider(
            IdleEnvironmentLightstreamerAuthDataProvider authDataProvider,
            ErrorListener errorListener, CoreSdkLogger logger,
            StreamerListener streamerListener,
            RawStreamerListener rawStreamerListener, RunnableTracker tracker,
            ScheduledExecutorService executorService) {
        // The parent constructor starts observing auth data at once, so the idle source is
        // subscribed as soon as this object is built.
        super(authDataProvider, errorListener, logger, streamerListener, rawStreamerListener,
                tracker, executorService);
    }
}
