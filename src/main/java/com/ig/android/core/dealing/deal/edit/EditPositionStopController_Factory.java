/*
 * Builds an EditPositionStopController from a Flowable of PositionDetails supplied by a provider.
 * create wraps a provider in a new factory, get resolves the stream, and the static helper hands
 * it to the controller constructor.
 */
package com.ig.android.core.dealing.deal.edit;

import com.ig.android.core.dealing.data.PositionDetails;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class EditPositionStopController_Factory implements Factory<EditPositionStopController> {
  /**
   * The wildcard accepts a Flowable of any PositionDetails subtype.
   */
  private final Provider<Flowable<? extends PositionDetails>> positionDetails;

  public EditPositionStopController_Factory(
      Provider<Flowable<? extends PositionDetails>> positionDetails) {
    this.positionDetails = positionDetails;
  }

  @Override
  public EditPositionStopController get() {
    // The Flowable is passed along as an object and is not subscribed to, so the controller
    // decides when to listen.
    return newEditPositionStopController(positionDetails.get());
  }

  public static EditPositionStopController_Factory create(
      Provider<Flowable<? extends PositionDetails>> positionDetails) {
    return new EditPositionStopController_Factory(positionDetails);
  }

  /** Proxies {@link EditPositionStopController#EditPositionStopController} */
  public static EditPositionStopController newEditPositionStopController(
      Flowable<? extends PositionDetails> positionDetails) {
    return new EditPositionStopController(positionDetails);
  }
}
