/*
 * Supplies a ViewDataParser from MtfCreateOrderModel to the preview package's Data by passing an
 * MtfCreateOrderViewDataParser through MtfCreateOrderModule. get() resolves the concrete parser
 * from its provider. The static method then asks the module for the interface-typed result and
 * rejects null. Consumers depend on the ViewDataParser type, while this factory ties that type to
 * the concrete parser.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.ViewDataParser;
import com.ig.android.core.dealing.deal.mtf.deal.order.create.MtfCreateOrderViewDataParser;
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.Data;
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfCreateOrderModule_ProvideMtfCreateOrderViewDataParserFactory implements Factory<ViewDataParser<MtfCreateOrderModel, Data>> {
  private final MtfCreateOrderModule module;

  private final Provider<MtfCreateOrderViewDataParser> viewDataParserProvider;

  public MtfCreateOrderModule_ProvideMtfCreateOrderViewDataParserFactory(
      MtfCreateOrderModule module,
      Provider<MtfCreateOrderViewDataParser> viewDataParserProvider) {
    this.module = module;
    this.viewDataParserProvider = viewDataParserProvider;
  }

  @Override
  public ViewDataParser<MtfCreateOrderModel, Data> get() {
    // viewDataParserProvider.get() is called each time, so successive calls may receive different
    // parser instances depending on that provider's binding.
    return provideMtfCreateOrderViewDataParser(module, viewDataParserProvider.get());
  }

  public static ViewDataParser<MtfCreateOrderModel, Data> provideMtfCreateOrderViewDataParser(
      MtfCreateOrderModule module, MtfCreateOrderViewDataParser viewDataParser) {
    ViewDataParser<MtfCreateOrderModel, Data> provided = module.provideMtfCreateOrderViewDataParser(viewDataParser);
    // A null parser from the module throws a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static MtfCreateOrderModule_ProvideMtfCreateOrderViewDataParserFactory create(
      MtfCreateOrderModule module,
      Provider<MtfCreateOrderViewDataParser> viewDataParserProvider) {
    return new MtfCreateOrderModule_ProvideMtfCreateOrderViewDataParserFactory(module, viewDataParserProvider);
  }
}
