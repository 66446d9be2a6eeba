/*
 * Builds OnDemandValidationProvider instances from five collaborators: a network connection
 * observer, an Observable of ModelValidationStatus, a DealingProcessor, a StringResolver and a
 * ValidationErrorToMessageParser. The providers are stored at construction and left untouched;
 * each get call asks every provider for a value, in that same order, and passes the results
 * through newInstance to the constructor. Because get reads the providers afresh each time,
 * whether two results share collaborators depends on how those providers are bound.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview;

import com.ig.android.core.dealing.deal.DealingProcessor;
import com.ig.android.core.dealing.deal.errors.ValidationErrorToMessageParser;
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class OnDemandValidationProvider_Factory
    implements Factory<OnDemandValidationProvider> {
  private final Provider<NetworkConnectionObserver> observerProvider;

  /**
   * Validation status comes as an RxJava Observable, unlike the Flowable streams used by the
   * parser factories.
   */
  private final Provider<Observable<ModelValidationStatus>> statusObservableProvider;

  private final Provider<DealingProcessor> processorProvider;

  private final Provider<StringResolver> resolverProvider;

  private final Provider<ValidationErrorToMessageParser> parserProvider;

  public OnDemandValidationProvider_Factory(
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<Observable<ModelValidationStatus>> statusObservableProvider,
      Provider<DealingProcessor> processorProvider,
      Provider<StringResolver> resolverProvider,
      Provider<ValidationErrorToMessageParser> parserProvider) {
    this.observerProvider = observerProvider;
    this.statusObservableProvider = statusObservableProvider;
    this.processorProvider = processorProvider;
    this.resolverProvider = resolverProvider;
    this.parserProvider = parserProvider;
  }

  /**
   * Lets callers that already hold all five values build the provider directly.
   */
  public static OnDemandValidationProvider newInstance(
      NetworkConnectionObserver observer,
      Observable<ModelValidationStatus> statusObservable,
      DealingProcessor processor,
      StringResolver resolver,
      ValidationErrorToMessageParser parser) {
    return new OnDemandValidationProvider(observer, statusObservable, processor, resolver, parser);
  }

  @Override
  public OnDemandValidationProvider get() {
    return newInstance(
        observerProvider.get(),
        statusObservableProvider.get(),
        processorProvider.get(),
        resolverProvider.get(),
        parserProvider.get());
  }
}
