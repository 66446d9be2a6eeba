/*
 * Builds an MtfCreateOrderPresenter from five collaborators: a DealTicketBinder and a
 * ShowPreviewOrSubmitHandler typed over Data, MtfCreateOrderModel and MtfCreateOrderStreams, a
 * Flowable of MtfPositionOrderExposure, a DealRestrictionsStream, and MtfMarketDealerStreams. get
 * resolves all five providers and hands the results to newInstance, which passes them unchanged to
 * the presenter constructor.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.create;

import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.Data;
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.ShowPreviewOrSubmitHandler;
import com.ig.android.core.dealing.trade.DealRestrictionsStream;
import com.ig.android.core.dealing.trade.MtfCreateOrderStreams;
import com.ig.android.core.dealing.trade.MtfMarketDealerStreams;
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure;
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MtfCreateOrderPresenter_Factory
    implements Factory<MtfCreateOrderPresenter> {
  /**
   * The binder lists Data first, while the handler below lists it last; the two generic signatures
   * differ, and each provider must supply exactly its declared parameterisation.
   */
  private final Provider<DealTicketBinder<Data, MtfCreateOrderModel, MtfCreateOrderStreams>> binder;

  private final Provider<ShowPreviewOrSubmitHandler<MtfCreateOrderModel, MtfCreateOrderStreams, Data>> handler;

  /**
   * Exposures arrive as a stream of MtfPositionOrderExposure, the same element type
   * MtfCreateOrderViewDataParser_Factory takes, though nothing here ties the two providers to one
   * stream.
   */
  private final Provider<Flowable<MtfPositionOrderExposure>> exposures;

  private final Provider<DealRestrictionsStream> restrictionsStream;

  private final Provider<MtfMarketDealerStreams> streams;

  public MtfCreateOrderPresenter_Factory(
      Provider<DealTicketBinder<Data, MtfCreateOrderModel, MtfCreateOrderStreams>> binder,
      Provider<ShowPreviewOrSubmitHandler<MtfCreateOrderModel, MtfCreateOrderStreams, Data>> handler,
      Provider<Flowable<MtfPositionOrderExposure>> exposures,
      Provider<DealRestrictionsStream> restrictionsStream,
      Provider<MtfMarketDealerStreams> streams) {
    this.binder = binder;
    this.handler = handler;
    this.exposures = exposures;
    this.restrictionsStream = restrictionsStream;
    this.streams = streams;
  }

  public static MtfCreateOrderPresenter newInstance(
      DealTicketBinder<Data, MtfCreateOrderModel, MtfCreateOrderStreams> binder,
      ShowPreviewOrSubmitHandler<MtfCreateOrderModel, MtfCreateOrderStreams, Data> handler,
      Flowable<MtfPositionOrderExposure> exposures,
      DealRestrictionsStream restrictionsStream, MtfMarketDealerStreams streams) {
    return new MtfCreateOrderPresenter(binder, handler, exposures, restrictionsStream, streams);
  }

  @Override
  public MtfCreateOrderPresenter get() {
    // All five providers are called on every get, in the order binder, handler, exposures,
    // restrictions, streams; a provider that throws stops the build before the constructor runs.
    return newInstance(binder.get(), handler.get(), exposures.get(), restrictionsStream.get(),
        streams.get());
  }
}
