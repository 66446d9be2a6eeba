/*
 * Builds ShowPreviewOrSubmitHandler instances from deal preference storage, an
 * OnDemandValidationProvider and a DealSubmitter. Unlike in the preview presenter factory, Data is
 * a type parameter here, bounded by PreviewDataHolder, so the submitter's data type must be
 * PreviewDataHolder or a subtype of it. Each get call reads the three providers in field order and
 * forwards the values through newInstance to the handler constructor.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview;

import com.ig.android.core.dealing.deal.DealSubmitter;
import com.ig.android.core.dealing.settings.MtfDealPreferenceStorage;
import com.ig.android.core.dealing.trade.TicketStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowPreviewOrSubmitHandler_Factory<
        Model,
        TicketStreamsT extends TicketStreams,
        Data extends PreviewDataHolder>
    implements Factory<ShowPreviewOrSubmitHandler<Model, TicketStreamsT, Data>> {
  private final Provider<MtfDealPreferenceStorage> storageProvider;

  /**
   * Validation comes through a provider, so each get call may receive a fresh or a shared instance
   * depending on how that provider is bound.
   */
  private final Provider<OnDemandValidationProvider> validationProvider;

  private final Provider<DealSubmitter<Model, TicketStreamsT, Data>> submitterProvider;

  public ShowPreviewOrSubmitHandler_Factory(
      Provider<MtfDealPreferenceStorage> storageProvider,
      Provider<OnDemandValidationProvider> validationProvider,
      Provider<DealSubmitter<Model, TicketStreamsT, Data>> submitterProvider) {
    this.storageProvider = storageProvider;
    this.validationProvider = validationProvider;
    this.submitterProvider = submitterProvider;
  }

  public static <Model, TicketStreamsT extends TicketStreams, Data extends PreviewDataHolder>
      ShowPreviewOrSubmitHandler<Model, TicketStreamsT, Data> newInstance(
          MtfDealPreferenceStorage storage,
          OnDemandValidationProvider validation,
          DealSubmitter<Model, TicketStreamsT, Data> submitter) {
    return new ShowPreviewOrSubmitHandler<>(storage, validation, submitter);
  }

  @Override
  public ShowPreviewOrSubmitHandler<Model, TicketStreamsT, Data> get() {
    return newInstance(storageProvider.get(), validationProvider.get(), submitterProvider.get());
  }
}
