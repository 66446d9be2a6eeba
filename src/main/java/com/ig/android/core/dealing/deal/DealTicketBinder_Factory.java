/*
 * Creates generic DealTicketBinder objects that join a ViewDataParser with a DealTicket. The type
 * parameters tie them together: ModelT must be the same for parser and ticket, InputT is the
 * parser's second type, and TicketStreamsT must extend TicketStreams. get() resolves both
 * Providers and calls newInstance. create() wraps Providers in a new factory, and newInstance()
 * builds the binder directly.
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.TicketStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealTicketBinder_Factory<InputT, ModelT, TicketStreamsT extends TicketStreams> implements Factory<DealTicketBinder<InputT, ModelT, TicketStreamsT>> {
  /**
   * Mind the parameter order: ViewDataParser<ModelT, InputT> puts the model first, while the
   * binder and this factory list InputT first.
   */
  private final Provider<ViewDataParser<ModelT, InputT>> viewDataParserProvider;

  private final Provider<DealTicket<ModelT, TicketStreamsT>> dealTicketProvider;

  public DealTicketBinder_Factory(Provider<ViewDataParser<ModelT, InputT>> viewDataParserProvider,
      Provider<DealTicket<ModelT, TicketStreamsT>> dealTicketProvider) {
    this.viewDataParserProvider = viewDataParserProvider;
    this.dealTicketProvider = dealTicketProvider;
  }

  @Override
  public DealTicketBinder<InputT, ModelT, TicketStreamsT> get() {
    return newInstance(viewDataParserProvider.get(), dealTicketProvider.get());
  }

  public static <InputT, ModelT, TicketStreamsT extends TicketStreams> DealTicketBinder_Factory<InputT, ModelT, TicketStreamsT> create(
      Provider<ViewDataParser<ModelT, InputT>> viewDataParserProvider,
      Provider<DealTicket<ModelT, TicketStreamsT>> dealTicketProvider) {
    return new DealTicketBinder_Factory<>(viewDataParserProvider, dealTicketProvider);
  }

  public static <InputT, ModelT, TicketStreamsT extends TicketStreams> DealTicketBinder<InputT, ModelT, TicketStreamsT> newInstance(
      ViewDataParser<ModelT, InputT> viewDataParser,
      DealTicket<ModelT, TicketStreamsT> dealTicket) {
    return new DealTicketBinder<>(viewDataParser, dealTicket);
  }
}
