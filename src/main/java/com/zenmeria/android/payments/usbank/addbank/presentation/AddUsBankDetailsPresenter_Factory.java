/*
 * Supplies AddUsBankDetailsPresenter instances to Dagger from four dependencies: an
 * AddUsBankInteractor, a NetworkConnectionObserver, a PaymentsMessagesFormatter and a
 * PaymentsTracker. get() resolves all four providers and delegates to the static newInstance,
 * which can also be called directly with ready-made objects. Unlike the interactor factories here,
 * this class has no static create method, so it is built through its public constructor.
 */
package com.zenmeria.android.payments.usbank.addbank.presentation;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.android.payments.PaymentsMessagesFormatter;
import com.zenmeria.android.payments.tracking.PaymentsTracker;
import com.zenmeria.android.payments.usbank.addbank.interactor.AddUsBankInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddUsBankDetailsPresenter_Factory
    implements Factory<AddUsBankDetailsPresenter> {
  private final Provider<AddUsBankInteractor> interactorProvider;

  private final Provider<NetworkConnectionObserver> networkObserverProvider;

  private final Provider<PaymentsMessagesFormatter> messagesFormatterProvider;

  private final Provider<PaymentsTracker> trackerProvider;

  public AddUsBankDetailsPresenter_Factory(Provider<AddUsBankInteractor> interactorProvider,
                                           Provider<NetworkConnectionObserver> networkObserverProvider,
                                           Provider<PaymentsMessagesFormatter> messagesFormatterProvider,
                                           Provider<PaymentsTracker> trackerProvider) {
    this.interactorProvider = interactorProvider;
    this.networkObserverProvider = networkObserverProvider;
    this.messagesFormatterProvider = messagesFormatterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AddUsBankDetailsPresenter get() {
    // Each provider is called once per get(), in the order of the constructor parameters, and
    // newInstance uses new, so every call yields a fresh presenter.
    return newInstance(
        interactorProvider.get(), networkObserverProvider.get(), messagesFormatterProvider.get(),
            trackerProvider.get());
  }

  public static AddUsBankDetailsPresenter newInstance(AddUsBankInteractor interactor,
                                                      NetworkConnectionObserver networkObserver,
                                                      PaymentsMessagesFormatter messagesFormatter,
                                                      PaymentsTracker tracker) {
    return new AddUsBankDetailsPresenter(interactor, networkObserver, messagesFormatter, tracker);
  }
}
