/*
 * Creates MarginPresenter objects from a TicketStreams, a MarginFormatter and a
 * NetworkConnectionObserver. Each is taken from its provider on every get call and passed to
 * newInstance.
 */
package com.ig.android.core.dealing.deal.margin.view;

import com.ig.android.core.dealing.deal.margin.MarginFormatter;
import com.ig.android.core.dealing.trade.TicketStreams;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarginPresenter_Factory implements Factory<MarginPresenter> {
  private final Provider<TicketStreams> ticketStreams;

  private final Provider<MarginFormatter> marginFormatter;

  private final Provider<NetworkConnectionObserver> networkConnectionObserver;

  public MarginPresenter_Factory(
      Provider<TicketStreams> ticketStreams,
      Provider<MarginFormatter> marginFormatter,
      Provider<NetworkConnectionObserver> networkConnectionObserver) {
    this.ticketStreams = ticketStreams;
    this.marginFormatter = marginFormatter;
    this.networkConnectionObserver = networkConnectionObserver;
  }

  @Override
  public MarginPresenter get() {
    // Providers are asked in argument order; an exception from any of them propagates and no
    // presenter is built.
    return newInstance(
        ticketStreams.get(), marginFormatter.get(), networkConnectionObserver.get());
  }

  /**
   * Direct construction path that skips the providers and keeps the constructor's argument order:
   * streams, formatter, network observer.
   */
  public static MarginPresenter newInstance(
      TicketStreams ticketStreams,
      MarginFormatter marginFormatter,
      NetworkConnectionObserver networkConnectionObserver) {
    return new MarginPresenter(ticketStreams, marginFormatter, networkConnectionObserver);
  }
}
