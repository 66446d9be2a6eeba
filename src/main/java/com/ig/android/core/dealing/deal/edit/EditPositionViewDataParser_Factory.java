/*
 * Creates EditPositionViewDataParser instances from a Mode, a Flowable of Rates and a Flowable of
 * PositionDetails. create wraps three providers in a factory, get resolves them in that order, and
 * the static helper forwards the values to the parser constructor. The two Flowables are passed as
 * Flowable objects, not as single Rates or PositionDetails values.
 */
package com.ig.android.core.dealing.deal.edit;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.deal.tabs.Mode;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class EditPositionViewDataParser_Factory implements Factory<EditPositionViewDataParser> {
  private final Provider<Mode> mode;

  /**
   * The wildcard accepts a Flowable of any Rates subtype.
   */
  private final Provider<Flowable<? extends Rates>> rates;

  private final Provider<Flowable<? extends PositionDetails>> positionDetails;

  public EditPositionViewDataParser_Factory(
      Provider<Mode> mode,
      Provider<Flowable<? extends Rates>> rates,
      Provider<Flowable<? extends PositionDetails>> positionDetails) {
    this.mode = mode;
    this.rates = rates;
    this.positionDetails = positionDetails;
  }

  @Override
  public EditPositionViewDataParser get() {
    // Each call yields a new parser, with mode, rates and position details each taken from its
    // provider.
    return newEditPositionViewDataParser(mode.get(), rates.get(), positionDetails.get());
  }

  public static EditPositionViewDataParser_Factory create(
      Provider<Mode> mode,
      Provider<Flowable<? extends Rates>> rates,
      Provider<Flowable<? extends PositionDetails>> positionDetails) {
    return new EditPositionViewDataParser_Factory(mode, rates, positionDetails);
  }

  /** Proxies {@link EditPositionViewDataParser#EditPositionViewDataParser} */
  public static EditPositionViewDataParser newEditPositionViewDataParser(
      Mode mode, Flowable<? extends Rates> rates, Flowable<? extends PositionDetails> positionDetails) {
    return new EditPositionViewDataParser(mode, rates, positionDetails);
  }
}
