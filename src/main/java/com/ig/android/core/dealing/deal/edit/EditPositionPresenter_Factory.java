/*
 * Creates EditPositionPresenter instances for Dagger from five providers: a DealSubmitter and a
 * DealTicketBinder, both typed over Data, EditPositionModel and EditPositionStreams; a Flowable of
 * PositionDetails; a Mode; and a DealingTracker. get pulls one value from each provider and passes
 * them to the static helper in constructor order.
 */
package com.ig.android.core.dealing.deal.edit;

import com.ig.android.core.dealing.data.PositionDetails;
import com.ig.android.core.dealing.deal.DealSubmitter;
import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.tabs.Mode;
import com.ig.android.core.dealing.tracker.DealingTracker;
import com.ig.android.core.dealing.trade.EditPositionStreams;
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class EditPositionPresenter_Factory implements Factory<EditPositionPresenter> {
  /**
   * Its type arguments run model, streams, Data, while the binder below runs Data, model, streams.
   * Both orders must match the parameters of the static helper.
   */
  private final Provider<DealSubmitter<EditPositionModel, EditPositionStreams, Data>> submitter;

  private final Provider<DealTicketBinder<Data, EditPositionModel, EditPositionStreams>> binder;

  private final Provider<Flowable<? extends PositionDetails>> positionDetails;

  /**
   * Mode arrives as a plain value rather than a stream, so the presenter keeps whatever mode the
   * provider returns at creation.
   */
  private final Provider<Mode> mode;

  private final Provider<DealingTracker> tracker;

  public EditPositionPresenter_Factory(
      Provider<DealSubmitter<EditPositionModel, EditPositionStreams, Data>> submitter,
      Provider<DealTicketBinder<Data, EditPositionModel, EditPositionStreams>> binder,
      Provider<Flowable<? extends PositionDetails>> positionDetails,
      Provider<Mode> mode,
      Provider<DealingTracker> tracker) {
    this.submitter = submitter;
    this.binder = binder;
    this.positionDetails = positionDetails;
    this.mode = mode;
    this.tracker = tracker;
  }

  @Override
  public EditPositionPresenter get() {
    // Every call builds a new presenter using fresh results from all five providers, asked in
    // field order.
    return newEditPositionPresenter(submitter.get(), binder.get(), positionDetails.get(), mode.get(), tracker.get());
  }

  /** Proxies {@link EditPositionPresenter#EditPositionPresenter} */
  public static EditPositionPresenter newEditPositionPresenter(
      DealSubmitter<EditPositionModel, EditPositionStreams, Data> submitter,
      DealTicketBinder<Data, EditPositionModel, EditPositionStreams> binder,
      Flowable<? extends PositionDetails> positionDetails,
      Mode mode,
      DealingTracker tracker) {
    return new EditPositionPresenter(submitter, binder, positionDetails, mode, tracker);
  }
}
