/*
 * Supplies a ViewDataParser from MtfModifyOrderModel to the modify package's Data, produced by
 * MtfModifyOrderModule from an MtfModifyOrderViewDataParser. get() resolves the concrete parser
 * from its provider. The static method returns the module's result once it has passed a null
 * check. Its Data type is the modify package's, not the preview one used by provideMapper, so both
 * parsers for the same model can be bound side by side.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.ViewDataParser;
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.Data;
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderModel;
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderViewDataParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfModifyOrderModule_ProvideViewDataParserFactory implements Factory<ViewDataParser<MtfModifyOrderModel, Data>> {
  private final MtfModifyOrderModule module;

  private final Provider<MtfModifyOrderViewDataParser> viewDataParserProvider;

  public MtfModifyOrderModule_ProvideViewDataParserFactory(MtfModifyOrderModule module,
      Provider<MtfModifyOrderViewDataParser> viewDataParserProvider) {
    this.module = module;
    this.viewDataParserProvider = viewDataParserProvider;
  }

  @Override
  public ViewDataParser<MtfModifyOrderModel, Data> get() {
    // The module call runs on every get(); nothing here holds on to the result.
    return provideViewDataParser(module, viewDataParserProvider.get());
  }

  public static ViewDataParser<MtfModifyOrderModel, Data> provideViewDataParser(
      MtfModifyOrderModule module, MtfModifyOrderViewDataParser viewDataParser) {
    ViewDataParser<MtfModifyOrderModel, Data> provided = module.provideViewDataParser(viewDataParser);
    // A null parser from the module throws a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static MtfModifyOrderModule_ProvideViewDataParserFactory create(
      MtfModifyOrderModule module,
      Provider<MtfModifyOrderViewDataParser> viewDataParserProvider) {
    return new MtfModifyOrderModule_ProvideViewDataParserFactory(module, viewDataParserProvider);
  }
}
