/*
 * Supplies a ViewDataParser from ModifyOrderModel to Data by having EditOrderModule wrap a
 * ModifyOrderViewDataParser. Each get() draws a parser from the held Provider and hands it to the
 * static provide method. That method calls the module and refuses a null result. Nothing is cached
 * here, so every get() runs the module method again.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.ViewDataParser;
import com.ig.android.core.dealing.deal.order.edit.Data;
import com.ig.android.core.dealing.deal.order.edit.ModifyOrderModel;
import com.ig.android.core.dealing.deal.order.edit.ModifyOrderViewDataParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditOrderModule_ProvideModifyOrderViewDataParserFactory implements Factory<ViewDataParser<ModifyOrderModel, Data>> {
  private final EditOrderModule module;

  private final Provider<ModifyOrderViewDataParser> viewDataParserProvider;

  public EditOrderModule_ProvideModifyOrderViewDataParserFactory(EditOrderModule module,
      Provider<ModifyOrderViewDataParser> viewDataParserProvider) {
    this.module = module;
    this.viewDataParserProvider = viewDataParserProvider;
  }

  @Override
  public ViewDataParser<ModifyOrderModel, Data> get() {
    // The provider is resolved first, so a failure while building the parser surfaces before the
    // module method runs.
    return provideModifyOrderViewDataParser(module, viewDataParserProvider.get());
  }

  public static ViewDataParser<ModifyOrderModel, Data> provideModifyOrderViewDataParser(EditOrderModule module,
      ModifyOrderViewDataParser viewDataParser) {
    ViewDataParser<ModifyOrderModel, Data> provided = module.provideModifyOrderViewDataParser(viewDataParser);
    // A null from the module throws a NullPointerException with this message, so null never
    // reaches the code asking for the parser.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static EditOrderModule_ProvideModifyOrderViewDataParserFactory create(EditOrderModule module,
      Provider<ModifyOrderViewDataParser> viewDataParserProvider) {
    return new EditOrderModule_ProvideModifyOrderViewDataParserFactory(module, viewDataParserProvider);
  }
}
