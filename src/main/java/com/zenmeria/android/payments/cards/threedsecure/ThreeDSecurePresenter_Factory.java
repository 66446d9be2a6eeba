/*
 * Creates ThreeDSecurePresenter objects for Dagger from three dependencies, each fetched from its
 * own provider: account info, an ApplySecurityToken and a CardDepositController. get reads the
 * three providers and passes the values to newInstance, which calls the presenter's constructor.
 */
package com.zenmeria.android.payments.cards.threedsecure;

import com.ig.android.core.payments.card.deposit.CardDepositController;
import com.zenmeria.android.payments.PaymentsAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreeDSecurePresenter_Factory implements Factory<ThreeDSecurePresenter> {
  private final Provider<PaymentsAccountInfoProvider> accountInfoProvider;

  private final Provider<ApplySecurityToken> tokenProvider;

  private final Provider<CardDepositController> cardDepositControllerProvider;

  public ThreeDSecurePresenter_Factory(
      Provider<PaymentsAccountInfoProvider> accountInfoProvider,
      Provider<ApplySecurityToken> tokenProvider,
      Provider<CardDepositController> cardDepositControllerProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.tokenProvider = tokenProvider;
    this.cardDepositControllerProvider = cardDepositControllerProvider;
  }

  @Override
  public ThreeDSecurePresenter get() {
    // The providers are read left to right on every call, and a new presenter results each time.
    return newInstance(accountInfoProvider.get(), tokenProvider.get(), cardDepositControllerProvider.get());
  }

  public static ThreeDSecurePresenter newInstance(PaymentsAccountInfoProvider accountInfoProvider,
      ApplySecurityToken tokenProvider, CardDepositController cardDepositControllerProvider) {
    // The argument order must match the presenter's constructor: account info, then security
    // token, then deposit controller.
    return new ThreeDSecurePresenter(accountInfoProvider, tokenProvider, cardDepositControllerProvider);
  }
}
