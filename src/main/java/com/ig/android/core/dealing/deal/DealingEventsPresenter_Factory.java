/*
 * Builds DealingEventsPresenter from a DealingProcessor, a SubmitsBlocker and a ReportFormatter.
 * get() resolves the three Providers in that order and passes them to newInstance, which calls the
 * constructor. There is no static create(), so the factory is built with its public constructor.
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.dealing.format.ReportFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealingEventsPresenter_Factory implements Factory<DealingEventsPresenter> {
  /**
   * DealingProcessor is also passed to DealSubmitter. DealingProcessor_Factory.get() builds a new
   * processor per call, so whether the two share one instance depends on the binding's scope.
   */
  private final Provider<DealingProcessor> dealingProcessorProvider;

  private final Provider<SubmitsBlocker> submitsBlockerProvider;

  private final Provider<ReportFormatter> reportFormatterProvider;

  public DealingEventsPresenter_Factory(Provider<DealingProcessor> dealingProcessorProvider,
      Provider<SubmitsBlocker> submitsBlockerProvider,
      Provider<ReportFormatter> reportFormatterProvider) {
    this.dealingProcessorProvider = dealingProcessorProvider;
    this.submitsBlockerProvider = submitsBlockerProvider;
    this.reportFormatterProvider = reportFormatterProvider;
  }

  @Override
  public DealingEventsPresenter get() {
    return newInstance(dealingProcessorProvider.get(), submitsBlockerProvider.get(), reportFormatterProvider.get());
  }

  public static DealingEventsPresenter newInstance(DealingProcessor dealingProcessor,
      SubmitsBlocker submitsBlocker, ReportFormatter reportFormatter) {
    return new DealingEventsPresenter(dealingProcessor, submitsBlocker, reportFormatter);
  }
}
