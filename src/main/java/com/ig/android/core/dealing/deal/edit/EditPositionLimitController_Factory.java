/*
 * Builds an EditPositionLimitController from a Flowable of PositionDetails supplied by a provider.
 * create wraps a provider in a new factory, get resolves the stream, and the static helper passes
 * it to the controller constructor.
 */
package com.ig.android.core.dealing.deal.edit;

import com.ig.android.core.dealing.data.PositionDetails;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class EditPositionLimitController_Factory implements Factory<EditPositionLimitController> {
  /**
   * The wildcard lets a Flowable of any PositionDetails subtype be supplied.
   */
  private final Provider<Flowable<? extends PositionDetails>> positionDetails;

  public EditPositionLimitController_Factory(
      Provider<Flowable<? extends PositionDetails>> positionDetails) {
    this.positionDetails = positionDetails;
  }

  @Override
  public EditPositionLimitController get() {
    // The Flowable is handed over as an object and is not subscribed to here, so the controller
    // receives the stream itself.
    return newEditPositionLimitController(positionDetails.get());
  }

  public static EditPositionLimitController_Factory create(
      Provider<Flowable<? extends PositionDetails>> positionDetails) {
    return new EditPositionLimitController_Factory(positionDetails);
  }

  /** Proxies {@link EditPositionLimitController#EditPositionLimitController} */
  public static EditPositionLimitController newEditPositionLimitController(
      Flowable<? extends PositionDetails> positionDetails) {
    return new EditPositionLimitController(positionDetails);
  }
}
