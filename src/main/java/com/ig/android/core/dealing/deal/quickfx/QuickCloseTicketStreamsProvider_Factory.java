/*
 * Supplies QuickCloseTicketStreamsProvider objects for Dagger by combining a deal ticket over the
 * quick close model, a QuickClosePositionViewDataParser and a direction. get pulls one value from
 * each provider, in that order, and hands them to newInstance.
 */
package com.ig.android.core.dealing.deal.quickfx;

import com.ig.android.core.dealing.markets.data.Direction;
import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.TicketStreams;
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickCloseTicketStreamsProvider_Factory implements Factory<QuickCloseTicketStreamsProvider> {
  /**
   * Ticket is typed on QuickClosePositionModel and TicketStreams; the binding must carry exactly
   * these type arguments.
   */
  private final Provider<DealTicket<QuickClosePositionModel, TicketStreams>> ticketProvider;

  private final Provider<QuickClosePositionViewDataParser> parserProvider;

  private final Provider<Direction> directionProvider;

  public QuickCloseTicketStreamsProvider_Factory(
      Provider<DealTicket<QuickClosePositionModel, TicketStreams>> ticketProvider,
      Provider<QuickClosePositionViewDataParser> parserProvider,
      Provider<Direction> directionProvider) {
    this.ticketProvider = ticketProvider;
    this.parserProvider = parserProvider;
    this.directionProvider = directionProvider;
  }

  @Override
  public QuickCloseTicketStreamsProvider get() {
    return newInstance(ticketProvider.get(), parserProvider.get(), directionProvider.get());
  }

  public static QuickCloseTicketStreamsProvider newInstance(
      DealTicket<QuickClosePositionModel, TicketStreams> ticket,
      QuickClosePositionViewDataParser parser, Direction direction) {
    // Each call constructs a separate instance from the given ticket, parser and direction.
    return new QuickCloseTicketStreamsProvider(ticket, parser, direction);
  }
}
