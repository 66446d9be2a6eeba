/*
 * Builds the bank transfer presenter from four collaborators: the bank account interactor, a
 * payments tracker, the account info provider and a StringResolver. For each presenter, get()
 * draws one object from every Provider and passes them positionally to the constructor. The static
 * method accepts the same four objects, already built, in the same order.
 */
package com.zenmeria.android.payments.singaporebank.presentation;

import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.android.payments.PaymentsAccountInfoProvider;
import com.zenmeria.android.payments.singaporebank.SingaporeBankAccountInteractor;
import com.zenmeria.android.payments.tracking.PaymentsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingaporeBankTransferPresenter_Factory implements Factory<SingaporeBankTransferPresenter> {
  /**
   * Each get() resolves this provider again, and the shared factory above builds a new interactor
   * on every call.
   */
  private final Provider<SingaporeBankAccountInteractor> interactorProvider;
  private final Provider<PaymentsTracker> trackerProvider;
  private final Provider<PaymentsAccountInfoProvider> accountInfoProvider;
  private final Provider<StringResolver> resolverProvider;

  public SingaporeBankTransferPresenter_Factory(Provider<SingaporeBankAccountInteractor> interactorProvider, Provider<PaymentsTracker> trackerProvider, Provider<PaymentsAccountInfoProvider> accountInfoProvider, Provider<StringResolver> resolverProvider) {
    this.interactorProvider = interactorProvider;
    this.trackerProvider = trackerProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public SingaporeBankTransferPresenter get() {
    // The providers are read left to right in constructor order. If any lookup throws, the
    // presenter is not created and the exception reaches the caller.
    return new SingaporeBankTransferPresenter(interactorProvider.get(), trackerProvider.get(), accountInfoProvider.get(), resolverProvider.get());
  }

  /** Proxies {@link SingaporeBankTransferPresenter#SingaporeBankTransferPresenter(SingaporeBankAccountInteractor, PaymentsTracker, PaymentsAccountInfoProvider, StringResolver)}. */
  public static SingaporeBankTransferPresenter newSingaporeBankTransferPresenter(SingaporeBankAccountInteractor interactor, PaymentsTracker tracker, PaymentsAccountInfoProvider accountInfo, StringResolver resolver) {
    // The arguments must follow the constructor's order: interactor, tracker, account info, then
    // resolver.
    return new SingaporeBankTransferPresenter(interactor, tracker, accountInfo, resolver);
  }
}
