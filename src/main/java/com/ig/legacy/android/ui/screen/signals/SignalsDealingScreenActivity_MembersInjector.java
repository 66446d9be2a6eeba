/*
 * Assigns the six injected fields of SignalsDealingScreenActivity, with one static method per
 * field that writes its argument into the matching package-visible field. The static methods are
 * the only code here that writes to the activity.
 */
package com.ig.legacy.android.ui.screen.signals;

import com.ig.legacy.android.framework.ContainerManagerFactory;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.android.signals.SignalsApi;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.signals.DurationParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignalsDealingScreenActivity_MembersInjector implements MembersInjector<SignalsDealingScreenActivity> {
    public SignalsDealingScreenActivity_MembersInjector(Provider<ConnectionManager> provider, Provider<ContainerManagerFactory> provider2, Provider<LightstreamerController> provider3, Provider<SignalsApi> provider4, Provider<SignalsPresenter> provider5, Provider<DurationParser> provider6) {
    }

    /**
     * Writes the argument as given into the field used to build the loader parameters.
     */
    public static void injectContainerManagerFactory(SignalsDealingScreenActivity signalsDealingScreenActivity, ContainerManagerFactory containerManagerFactory) {
        signalsDealingScreenActivity.containerManagerFactory = containerManagerFactory;
    }

    /**
     * Stored for the two loader factories built in getSignalListFacadeFactory.
     */
    public static void injectLightstreamerController(SignalsDealingScreenActivity signalsDealingScreenActivity, LightstreamerController lightstreamerController) {
        signalsDealingScreenActivity.lightstreamerController = lightstreamerController;
    }

    /**
     * Stored for the same two loader factories as the Lightstreamer controller.
     */
    public static void injectSignalsApi(SignalsDealingScreenActivity signalsDealingScreenActivity, SignalsApi signalsApi) {
        signalsDealingScreenActivity.signalsApi = signalsApi;
    }

    /**
     * This is the presenter that onCreate attaches and onDestroy detaches.
     */
    public static void injectSignalsPresenter(SignalsDealingScreenActivity signalsDealingScreenActivity, SignalsPresenter signalsPresenter) {
        signalsDealingScreenActivity.signalsPresenter = signalsPresenter;
    }

    /**
     * Read when the drawer closes to decide whether filters are applied.
     */
    public static void injectConnectionManager(SignalsDealingScreenActivity signalsDealingScreenActivity, ConnectionManager connectionManager) {
        signalsDealingScreenActivity.connectionManager = connectionManager;
    }

    /**
     * Used to build the duration filter labels.
     */
    public static void injectDurationParser(SignalsDealingScreenActivity signalsDealingScreenActivity, DurationParser durationParser) {
        signalsDealingScreenActivity.durationParser = durationParser;
    }

    @Override
    public void injectMembers(SignalsDealingScreenActivity signalsDealingScreenActivity) {
    }
}
