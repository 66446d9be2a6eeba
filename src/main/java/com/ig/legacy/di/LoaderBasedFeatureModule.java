/*
 * Dagger module that creates a ContainerManagerFactory scoped to LegacyActivityScope and binds
 * LightstreamerController to the injected IgLightstreamerController.
 */
package com.ig.legacy.di;

import android.os.Handler;
import android.os.Looper;

import com.ig.legacy.android.framework.ContainerManagerFactory;
import com.ig.legacy.android.lightstreamer.IgLightstreamerController;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.di.scope.LegacyActivityScope;

import dagger.Provides;

@dagger.Module
public class LoaderBasedFeatureModule {
    @Provides
    @LegacyActivityScope
    ContainerManagerFactory provideContainerManagerFactory() {
        // Any work posted to this handler runs on the main looper's thread, whichever thread asked
        // for the factory.
        return new ContainerManagerFactory(new Handler(Looper.getMainLooper()));
    }

    @Provides
    LightstreamerController provideLightstreamerController(IgLightstreamerController impl) {
        return impl;
    }
}
