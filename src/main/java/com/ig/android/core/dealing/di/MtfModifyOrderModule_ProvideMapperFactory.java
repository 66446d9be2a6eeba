/*
 * Supplies a ViewDataParser that maps MtfModifyOrderModel to the preview package's Data, using an
 * MtfModifyOrderPreviewViewDataParser handed to MtfModifyOrderModule.provideMapper. get() resolves
 * that parser and delegates to the static method, which null-checks the module's result. Its
 * output type differs from the one produced by provideViewDataParser only in which Data class it
 * names, so the two bindings stay distinct.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.ViewDataParser;
import com.ig.android.core.dealing.deal.mtf.deal.order.modify.MtfModifyOrderModel;
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.Data;
import com.ig.android.core.dealing.deal.mtf.deal.order.preview.MtfModifyOrderPreviewViewDataParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfModifyOrderModule_ProvideMapperFactory implements Factory<ViewDataParser<MtfModifyOrderModel, Data>> {
  private final MtfModifyOrderModule module;

  private final Provider<MtfModifyOrderPreviewViewDataParser> viewDataParserProvider;

  public MtfModifyOrderModule_ProvideMapperFactory(MtfModifyOrderModule module,
      Provider<MtfModifyOrderPreviewViewDataParser> viewDataParserProvider) {
    this.module = module;
    this.viewDataParserProvider = viewDataParserProvider;
  }

  @Override
  public ViewDataParser<MtfModifyOrderModel, Data> get() {
    return provideMapper(module, viewDataParserProvider.get());
  }

  public static ViewDataParser<MtfModifyOrderModel, Data> provideMapper(
      MtfModifyOrderModule module, MtfModifyOrderPreviewViewDataParser viewDataParser) {
    ViewDataParser<MtfModifyOrderModel, Data> provided = module.provideMapper(viewDataParser);
    // A null from provideMapper turns into a NullPointerException here rather than a null parser
    // further on.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static MtfModifyOrderModule_ProvideMapperFactory create(MtfModifyOrderModule module,
      Provider<MtfModifyOrderPreviewViewDataParser> viewDataParserProvider) {
    return new MtfModifyOrderModule_ProvideMapperFactory(module, viewDataParserProvider);
  }
}
