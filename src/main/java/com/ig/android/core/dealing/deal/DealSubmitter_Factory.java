/*
 * Assembles a generic DealSubmitter from eleven collaborators: the deal ticket, view data parsing,
 * confirmation events, the dealing processor, string resolution, network state, validation error
 * messages, the in-progress subject, deal preferences, tracking and a plain String. The three type
 * parameters pass through unchanged. Model ties the ticket, parser and tracker together,
 * TicketStreamsT must extend TicketStreams, and Data is the parser's second type. get() resolves
 * every Provider in field order and passes the values to newInstance, which calls the
 * DealSubmitter constructor in the same order. There is no static create(), so callers use the
 * public constructor.
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.dealing.deal.errors.ValidationErrorToMessageParser;
import com.ig.android.core.dealing.deal.tracking.AppDealingTracker;
import com.ig.android.core.dealing.settings.DealPreferencesStorage;
import com.ig.android.core.dealing.trade.DealTicket;
import com.ig.android.core.dealing.trade.TicketStreams;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory's type parameters must match those of the DealSubmitter being requested. Providers
 * with mismatched types fail to compile rather than failing at runtime.
 */
public final class DealSubmitter_Factory<Model, TicketStreamsT extends TicketStreams, Data> implements Factory<DealSubmitter<Model, TicketStreamsT, Data>> {
  private final Provider<DealTicket<Model, TicketStreamsT>> dealTicketProvider;

  private final Provider<ViewDataParser<Model, Data>> viewDataParserProvider;

  private final Provider<ConfirmationEventProvider> confirmationEventProvider;

  private final Provider<DealingProcessor> dealingProcessorProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  private final Provider<ValidationErrorToMessageParser> errorMessageParserProvider;

  private final Provider<DealInProgressSubject> inProgressSubjectProvider;

  private final Provider<DealPreferencesStorage> preferencesStorageProvider;

  private final Provider<AppDealingTracker<Model>> dealingTrackerProvider;

  /**
   * The meaning of this String is set by its binding. It is forwarded as the last constructor
   * argument without inspection.
   */
  private final Provider<String> stringValueProvider;

  public DealSubmitter_Factory(Provider<DealTicket<Model, TicketStreamsT>> dealTicketProvider,
      Provider<ViewDataParser<Model, Data>> viewDataParserProvider,
      Provider<ConfirmationEventProvider> confirmationEventProvider,
      Provider<DealingProcessor> dealingProcessorProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<ValidationErrorToMessageParser> errorMessageParserProvider,
      Provider<DealInProgressSubject> inProgressSubjectProvider,
      Provider<DealPreferencesStorage> preferencesStorageProvider,
      Provider<AppDealingTracker<Model>> dealingTrackerProvider,
      Provider<String> stringValueProvider) {
    this.dealTicketProvider = dealTicketProvider;
    this.viewDataParserProvider = viewDataParserProvider;
    this.confirmationEventProvider = confirmationEventProvider;
    this.dealingProcessorProvider = dealingProcessorProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.errorMessageParserProvider = errorMessageParserProvider;
    this.inProgressSubjectProvider = inProgressSubjectProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.dealingTrackerProvider = dealingTrackerProvider;
    this.stringValueProvider = stringValueProvider;
  }

  @Override
  public DealSubmitter<Model, TicketStreamsT, Data> get() {
    // Eleven Providers are queried left to right on each call, so a new DealSubmitter is built
    // every time. An exception from any Provider stops construction before the later ones are
    // queried.
    return newInstance(dealTicketProvider.get(), viewDataParserProvider.get(), confirmationEventProvider.get(), dealingProcessorProvider.get(), stringResolverProvider.get(), networkConnectionObserverProvider.get(), errorMessageParserProvider.get(), inProgressSubjectProvider.get(), preferencesStorageProvider.get(), dealingTrackerProvider.get(), stringValueProvider.get());
  }

  /**
   * Type arguments are inferred from dealTicket, viewDataParser and dealingTracker, and the
   * diamond on the constructor call reuses them for the new DealSubmitter.
   */
  public static <Model, TicketStreamsT extends TicketStreams, Data> DealSubmitter<Model, TicketStreamsT, Data> newInstance(
      DealTicket<Model, TicketStreamsT> dealTicket, ViewDataParser<Model, Data> viewDataParser,
      ConfirmationEventProvider confirmationEventProvider, DealingProcessor dealingProcessor,
      StringResolver stringResolver, NetworkConnectionObserver networkConnectionObserver,
      ValidationErrorToMessageParser errorMessageParser, DealInProgressSubject inProgressSubject,
      DealPreferencesStorage preferencesStorage, AppDealingTracker<Model> dealingTracker,
      String stringValue) {
    return new DealSubmitter<>(dealTicket, viewDataParser, confirmationEventProvider, dealingProcessor, stringResolver, networkConnectionObserver, errorMessageParser, inProgressSubject, preferencesStorage, dealingTracker, stringValue);
  }
}
