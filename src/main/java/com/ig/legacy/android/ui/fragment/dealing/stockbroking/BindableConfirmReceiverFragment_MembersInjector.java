/*
 * Dagger members injector that fills the three @Inject fields of BindableConfirmReceiverFragment.
 * It keeps one Provider per field, and injectMembers asks each for a value at injection time,
 * assigning it through the static inject methods in this order: heartbeat provider, connection
 * observer, contact details. The static methods write the protected fields directly, which works
 * because this class is in the same package. They can also be called on their own to set a single
 * field.
 */
package com.ig.legacy.android.ui.fragment.dealing.stockbroking;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.android.heartbeat.HeartbeatProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindableConfirmReceiverFragment_MembersInjector implements MembersInjector<BindableConfirmReceiverFragment> {
  /**
   * Providers are stored instead of values, so each injectMembers call gets whatever instance the
   * provider returns at that moment.
   */
  private final Provider<HeartbeatProvider> heartbeatProviderProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  private final Provider<ContactDetailsProvider> contactDetailsProviderProvider;



    public BindableConfirmReceiverFragment_MembersInjector(Provider<HeartbeatProvider> heartbeatProviderProvider,
            Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
            Provider<ContactDetailsProvider> contactDetailsProviderProvider) {
    this.heartbeatProviderProvider = heartbeatProviderProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.contactDetailsProviderProvider = contactDetailsProviderProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<BindableConfirmReceiverFragment> create(Provider<HeartbeatProvider> heartbeatProviderProvider, Provider<NetworkConnectionObserver> networkConnectionObserverProvider, Provider<ContactDetailsProvider> contactDetailsProviderProvider) {
    return new BindableConfirmReceiverFragment_MembersInjector(heartbeatProviderProvider, networkConnectionObserverProvider, contactDetailsProviderProvider);
  }

  @Override
  public void injectMembers(BindableConfirmReceiverFragment instance) {
    // Fields are assigned one at a time, so if a later provider throws, the fields set before it
    // stay set on the instance.
    injectHeartbeatProvider(instance, heartbeatProviderProvider.get());
    injectNetworkConnectionObserver(instance, networkConnectionObserverProvider.get());
    injectContactDetailsProvider(instance, contactDetailsProviderProvider.get());
  }

    /**
     * Plain field write with no checks; a null argument leaves heartbeatProvider null.
     */
    public static void injectHeartbeatProvider(BindableConfirmReceiverFragment bindableConfirmReceiverFragment, HeartbeatProvider heartbeatProvider) {
        bindableConfirmReceiverFragment.heartbeatProvider = heartbeatProvider;
    }


    /**
     * Plain field write; it changes only networkConnectionObserver.
     */
    public static void injectNetworkConnectionObserver(BindableConfirmReceiverFragment bindableConfirmReceiverFragment, NetworkConnectionObserver networkConnectionObserver) {
        bindableConfirmReceiverFragment.networkConnectionObserver = networkConnectionObserver;
    }


    /**
     * Plain field write; it changes only contactDetailsProvider.
     */
    public static void injectContactDetailsProvider(BindableConfirmReceiverFragment bindableConfirmReceiverFragment, ContactDetailsProvider contactDetailsProvider) {
        bindableConfirmReceiverFragment.contactDetailsProvider = contactDetailsProvider;
    }
}
