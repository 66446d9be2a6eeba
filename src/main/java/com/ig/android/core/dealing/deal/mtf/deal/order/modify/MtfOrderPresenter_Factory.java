/*
 * Builds MtfOrderPresenter instances from a deal submitter, a ticket binder, a preview-or-submit
 * handler, the dealer streams and a string resolver. The first three share the MtfModifyOrderModel
 * and MtfEditOrderStreams types and the same Data type. Each get call pulls one value from each of
 * the five providers in field order and passes them to newInstance, which forwards them unchanged
 * to the presenter constructor.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.modify;

import com.ig.android.core.dealing.deal.DealSubmitter;
import com.ig.android.core.dealing.deal.DealTicketBinder;
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.ShowPreviewOrSubmitHandler;
import com.ig.android.core.dealing.trade.MtfEditOrderStreams;
import com.ig.android.core.dealing.trade.MtfOrderDealerStreams;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfOrderPresenter_Factory implements Factory<MtfOrderPresenter> {
  private final Provider<DealSubmitter<MtfModifyOrderModel, MtfEditOrderStreams, Data>>
      submitterProvider;

  /**
   * The binder's type arguments are ordered Data, model, streams, unlike the submitter and
   * handler, which put Data last.
   */
  private final Provider<DealTicketBinder<Data, MtfModifyOrderModel, MtfEditOrderStreams>>
      binderProvider;

  private final Provider<
          ShowPreviewOrSubmitHandler<MtfModifyOrderModel, MtfEditOrderStreams, Data>>
      handlerProvider;

  private final Provider<MtfOrderDealerStreams> streamsProvider;

  private final Provider<StringResolver> resolverProvider;

  public MtfOrderPresenter_Factory(
      Provider<DealSubmitter<MtfModifyOrderModel, MtfEditOrderStreams, Data>> submitterProvider,
      Provider<DealTicketBinder<Data, MtfModifyOrderModel, MtfEditOrderStreams>> binderProvider,
      Provider<ShowPreviewOrSubmitHandler<MtfModifyOrderModel, MtfEditOrderStreams, Data>>
          handlerProvider,
      Provider<MtfOrderDealerStreams> streamsProvider,
      Provider<StringResolver> resolverProvider) {
    this.submitterProvider = submitterProvider;
    this.binderProvider = binderProvider;
    this.handlerProvider = handlerProvider;
    this.streamsProvider = streamsProvider;
    this.resolverProvider = resolverProvider;
  }

  /**
   * The argument order matches the constructor exactly; any change to the parameter order here
   * must be mirrored in get.
   */
  public static MtfOrderPresenter newInstance(
      DealSubmitter<MtfModifyOrderModel, MtfEditOrderStreams, Data> submitter,
      DealTicketBinder<Data, MtfModifyOrderModel, MtfEditOrderStreams> binder,
      ShowPreviewOrSubmitHandler<MtfModifyOrderModel, MtfEditOrderStreams, Data> handler,
      MtfOrderDealerStreams streams,
      StringResolver resolver) {
    return new MtfOrderPresenter(submitter, binder, handler, streams, resolver);
  }

  @Override
  public MtfOrderPresenter get() {
    return newInstance(
        submitterProvider.get(),
        binderProvider.get(),
        handlerProvider.get(),
        streamsProvider.get(),
        resolverProvider.get());
  }
}
