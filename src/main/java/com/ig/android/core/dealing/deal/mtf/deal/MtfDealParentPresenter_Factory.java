package com.ig.android.core.dealing.deal.mtf.deal;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.mtf.rates.MtfRatesInteractor;
import com.ig.android.core.dealing.deal.tabs.DealingScreenState;
import com.ig.android.core.dealing.trade.MtfMarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MtfDealParentPresenter objects from four dependencies: the dealing screen state, the MTF
 * rates interactor, the market dealer streams and the account info provider. get resolves all four
 * from their Providers on every call and passes them to newInstance, which forwards them unchanged
 * to the presenter's constructor.
 */
public final class MtfDealParentPresenter_Factory implements Factory<MtfDealParentPresenter> {
  /**
   * Each Provider field is kept until get runs, so dependencies are looked up per presenter rather
   * than once per factory.
   */
  private final Provider<DealingScreenState> stateProvider;

  private final Provider<MtfRatesInteractor> interactorProvider;

  private final Provider<MtfMarketDealerStreams> streamsProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  public MtfDealParentPresenter_Factory(
      Provider<DealingScreenState> stateProvider,
      Provider<MtfRatesInteractor> interactorProvider,
      Provider<MtfMarketDealerStreams> streamsProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider) {
    this.stateProvider = stateProvider;
    this.interactorProvider = interactorProvider;
    this.streamsProvider = streamsProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public MtfDealParentPresenter get() {
    // Arguments are resolved in the order state, interactor, streams, account info. This matches
    // the constructor's parameter order, which newInstance keeps, so a new constructor parameter
    // needs a field, a constructor argument and an entry here.
    return newInstance(
        stateProvider.get(),
        interactorProvider.get(),
        streamsProvider.get(),
        accountInfoProvider.get());
  }

  public static MtfDealParentPresenter newInstance(
      DealingScreenState state,
      MtfRatesInteractor interactor,
      MtfMarketDealerStreams streams,
      DealingAccountInfoProvider accountInfo) {
    return new MtfDealParentPresenter(state, interactor, streams, accountInfo);
  }
}
