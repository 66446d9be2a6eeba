package com.ig.legacy.android.ui.fragment.dealing.stockbroking;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.android.heartbeat.HeartbeatProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindableConfirmReceiverFragment_MembersInjector implements MembersInjector<BindableConfirmReceiverFragment> {

    public BindableConfirmReceiverFragment_MembersInjector(Provider<HeartbeatProvider> heartbeatProviderProvider,
            Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
            Provider<ContactDetailsProvider> contactDetailsProviderProvider) {}

    public static void injectHeartbeatProvider(BindableConfirmReceiverFragment bindableConfirmReceiverFragment, HeartbeatProvider heartbeatProvider) {
        bindableConfirmReceiverFragment.heartbeatProvider = heartbeatProvider;
    }


    public static void injectNetworkConnectionObserver(BindableConfirmReceiverFragment bindableConfirmReceiverFragment, NetworkConnectionObserver networkConnectionObserver) {
        bindableConfirmReceiverFragment.networkConnectionObserver = networkConnectionObserver;
    }


    public static void injectContactDetailsProvider(BindableConfirmReceiverFragment bindableConfirmReceiverFragment, ContactDetailsProvider contactDetailsProvider) {
        bindableConfirmReceiverFragment.contactDetailsProvider = contactDetailsProvider;
    }
}
