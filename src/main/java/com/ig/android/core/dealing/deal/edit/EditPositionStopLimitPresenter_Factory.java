/*
 * Builds EditPositionStopLimitPresenter instances from a MultipleStopLimitStream and a
 * DealingAccountInfoProvider. get asks the stream provider first, then the account-info provider,
 * and passes both values to the static helper, which calls the presenter constructor. Code that
 * already holds both values can call the helper directly.
 */
package com.ig.android.core.dealing.deal.edit;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.stoplimit.MultipleStopLimitStream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPositionStopLimitPresenter_Factory implements Factory<EditPositionStopLimitPresenter> {
  private final Provider<MultipleStopLimitStream> stream;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public EditPositionStopLimitPresenter_Factory(
      Provider<MultipleStopLimitStream> stream,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.stream = stream;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public EditPositionStopLimitPresenter get() {
    // Each call creates a new presenter from the current provider results.
    return newEditPositionStopLimitPresenter(stream.get(), accountInfoProvider.get());
  }

  /** Proxies {@link EditPositionStopLimitPresenter#EditPositionStopLimitPresenter} */
  public static EditPositionStopLimitPresenter newEditPositionStopLimitPresenter(
      MultipleStopLimitStream stream, DealingAccountInfoProvider accountInfoProvider) {
    return new EditPositionStopLimitPresenter(stream, accountInfoProvider);
  }
}
