/*
 * Builds CloseFxPositionViewDataParser instances from a Mode, a rates stream and a position
 * details stream. get() reads each provider once and hands the three values to newInstance, which
 * calls the parser constructor. create is a static shortcut that wraps the same three providers in
 * a new factory.
 */
package com.ig.android.core.dealing.deal.fxticket.close;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.deal.tabs.Mode;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class CloseFxPositionViewDataParser_Factory implements Factory<CloseFxPositionViewDataParser> {
  private final Provider<Mode> modeProvider;

  private final Provider<Flowable<? extends Rates>> ratesFlowableProvider;

  private final Provider<Flowable<? extends PositionDetails>> positionsFlowableProvider;

  public CloseFxPositionViewDataParser_Factory(Provider<Mode> modeProvider,
      Provider<Flowable<? extends Rates>> ratesFlowableProvider,
      Provider<Flowable<? extends PositionDetails>> positionsFlowableProvider) {
    this.modeProvider = modeProvider;
    this.ratesFlowableProvider = ratesFlowableProvider;
    this.positionsFlowableProvider = positionsFlowableProvider;
  }

  @Override
  public CloseFxPositionViewDataParser get() {
    return newInstance(modeProvider.get(), ratesFlowableProvider.get(), positionsFlowableProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public static CloseFxPositionViewDataParser_Factory create(Provider<Mode> modeProvider,
      Provider<Flowable<? extends Rates>> ratesFlowableProvider,
      Provider<Flowable<? extends PositionDetails>> positionsFlowableProvider) {
    return new CloseFxPositionViewDataParser_Factory(modeProvider, ratesFlowableProvider, positionsFlowableProvider);
  }

  /**
   * Lets callers that already hold the three values build a parser without providers. Mode, rates
   * and positions are passed straight through in that order.
   */
  public static CloseFxPositionViewDataParser newInstance(Mode mode,
      Flowable<? extends Rates> ratesFlowable,
      Flowable<? extends PositionDetails> positionsFlowable) {
    return new CloseFxPositionViewDataParser(mode, ratesFlowable, positionsFlowable);
  }
}
