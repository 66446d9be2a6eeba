/*
 * Builds generic OrderPreviewPresenterImpl instances for any model type and any TicketStreams
 * subtype, so the same factory class works with different model and stream types. It holds
 * providers for a submitter and a binder typed on the same Model, TicketStreamsT and Data, plus a
 * string resolver, an EstimateCharges stream, MtfDealPreferenceStorage and an amount formatter.
 * Each get call reads all six providers in field order and passes the values through newInstance
 * to the constructor.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview;

import com.ig.android.core.dealing.AmountWithCurrencyFormatter;
import com.ig.android.core.dealing.deal.DealSubmitter;
import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.settings.MtfDealPreferenceStorage;
import com.ig.android.core.dealing.trade.TicketStreams;
import com.ig.android.core.dealing.trade.charges.data.EstimateCharges;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Data here is a fixed type rather than a type parameter, so only Model and TicketStreamsT vary
 * between instances.
 */
public final class OrderPreviewPresenterImpl_Factory<Model, TicketStreamsT extends TicketStreams>
    implements Factory<OrderPreviewPresenterImpl<Model, TicketStreamsT>> {
  private final Provider<DealSubmitter<Model, TicketStreamsT, Data>> submitterProvider;

  private final Provider<DealTicketBinder<Data, Model, TicketStreamsT>> binderProvider;

  private final Provider<StringResolver> resolverProvider;

  /**
   * Charge estimates arrive as an Observable, and the presenter receives the stream itself rather
   * than a single value.
   */
  private final Provider<Observable<EstimateCharges>> chargesProvider;

  private final Provider<MtfDealPreferenceStorage> storageProvider;

  private final Provider<AmountWithCurrencyFormatter> formatterProvider;

  public OrderPreviewPresenterImpl_Factory(
      Provider<DealSubmitter<Model, TicketStreamsT, Data>> submitterProvider,
      Provider<DealTicketBinder<Data, Model, TicketStreamsT>> binderProvider,
      Provider<StringResolver> resolverProvider,
      Provider<Observable<EstimateCharges>> chargesProvider,
      Provider<MtfDealPreferenceStorage> storageProvider,
      Provider<AmountWithCurrencyFormatter> formatterProvider) {
    this.submitterProvider = submitterProvider;
    this.binderProvider = binderProvider;
    this.resolverProvider = resolverProvider;
    this.chargesProvider = chargesProvider;
    this.storageProvider = storageProvider;
    this.formatterProvider = formatterProvider;
  }

  /**
   * The type parameters are inferred from the submitter and binder arguments, which must agree on
   * Model and TicketStreamsT.
   */
  public static <Model, TicketStreamsT extends TicketStreams>
      OrderPreviewPresenterImpl<Model, TicketStreamsT> newInstance(
          DealSubmitter<Model, TicketStreamsT, Data> submitter,
          DealTicketBinder<Data, Model, TicketStreamsT> binder,
          StringResolver resolver,
          Observable<EstimateCharges> charges,
          MtfDealPreferenceStorage storage,
          AmountWithCurrencyFormatter formatter) {
    return new OrderPreviewPresenterImpl<>(
        submitter, binder, resolver, charges, storage, formatter);
  }

  @Override
  public OrderPreviewPresenterImpl<Model, TicketStreamsT> get() {
    return newInstance(
        submitterProvider.get(),
        binderProvider.get(),
        resolverProvider.get(),
        chargesProvider.get(),
        storageProvider.get(),
        formatterProvider.get());
  }
}
