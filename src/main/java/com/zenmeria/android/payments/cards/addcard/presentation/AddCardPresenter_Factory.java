/*
 * Builds AddCardPresenter objects for Dagger from three providers: the payments messages
 * formatter, the add card interactor and the payments tracker. get resolves all three providers on
 * every call and passes them to newInstance, which invokes the presenter constructor. The factory
 * keeps only the providers, so each get yields a new presenter.
 */
package com.zenmeria.android.payments.cards.addcard.presentation;

import com.zenmeria.android.payments.PaymentsMessagesFormatter;
import com.zenmeria.android.payments.cards.addcard.interactor.AddCardInteractor;
import com.zenmeria.android.payments.tracking.PaymentsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardPresenter_Factory implements Factory<AddCardPresenter> {
  private final Provider<PaymentsMessagesFormatter> formatterProvider;

  private final Provider<AddCardInteractor> interactorProvider;

  private final Provider<PaymentsTracker> trackerProvider;

  public AddCardPresenter_Factory(Provider<PaymentsMessagesFormatter> formatterProvider,
      Provider<AddCardInteractor> interactorProvider, Provider<PaymentsTracker> trackerProvider) {
    this.formatterProvider = formatterProvider;
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AddCardPresenter get() {
    // Arguments are evaluated left to right, so the formatter provider is queried first, then the
    // interactor provider, then the tracker provider.
    return newInstance(formatterProvider.get(), interactorProvider.get(), trackerProvider.get());
  }

  public static AddCardPresenter newInstance(PaymentsMessagesFormatter formatter,
      AddCardInteractor interactor, PaymentsTracker tracker) {
    return new AddCardPresenter(formatter, interactor, tracker);
  }
}
