/*
 * Builds the signals dealing subcomponent from the app component, passing a new
 * LoaderBasedFeatureModule on each createGraph call so no module instance is shared between
 * graphs.
 */
package com.ig.legacy.android.signals.di;

import com.ig.legacy.di.GraphFactory;
import com.ig.legacy.di.LegacyAppComponent;
import com.ig.legacy.di.LoaderBasedFeatureModule;

public class SignalsDealingGraphFactory implements GraphFactory<SignalsDealingComponent> {

    @Override
    public SignalsDealingComponent createGraph(LegacyAppComponent component) {
        return component.createSignalsDealingComponent(new LoaderBasedFeatureModule());
    }

}
