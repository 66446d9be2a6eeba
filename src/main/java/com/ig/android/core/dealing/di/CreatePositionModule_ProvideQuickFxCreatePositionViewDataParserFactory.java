/*
 * Exposes a QuickFxCreatePositionViewDataParser to Dagger under the wider
 * ViewDataParser<CreatePositionModel, Data> type by passing the concrete parser through
 * CreatePositionModule. get() pulls the concrete parser from its provider, then the static helper
 * calls the module and rejects null. Consumers that ask for the interface type therefore receive
 * whatever the module method returns for that parser.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.ViewDataParser;
import com.ig.android.core.dealing.deal.quickfx.Data;
import com.ig.android.core.dealing.deal.quickfx.QuickFxCreatePositionViewDataParser;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePositionModule_ProvideQuickFxCreatePositionViewDataParserFactory implements Factory<ViewDataParser<CreatePositionModel, Data>> {
  private final CreatePositionModule module;

  /**
   * Source of the concrete parser; it is resolved again on every get(), so its own scoping decides
   * whether the same parser is reused.
   */
  private final Provider<QuickFxCreatePositionViewDataParser> quickFxCreatePositionViewDataParserProvider;

  public CreatePositionModule_ProvideQuickFxCreatePositionViewDataParserFactory(
      CreatePositionModule module,
      Provider<QuickFxCreatePositionViewDataParser> quickFxCreatePositionViewDataParserProvider) {
    this.module = module;
    this.quickFxCreatePositionViewDataParserProvider = quickFxCreatePositionViewDataParserProvider;
  }

  @Override
  public ViewDataParser<CreatePositionModel, Data> get() {
    return provideQuickFxCreatePositionViewDataParser(module, quickFxCreatePositionViewDataParserProvider.get());
  }

  public static CreatePositionModule_ProvideQuickFxCreatePositionViewDataParserFactory create(
      CreatePositionModule module,
      Provider<QuickFxCreatePositionViewDataParser> quickFxCreatePositionViewDataParserProvider) {
    return new CreatePositionModule_ProvideQuickFxCreatePositionViewDataParserFactory(module, quickFxCreatePositionViewDataParserProvider);
  }

  public static ViewDataParser<CreatePositionModel, Data> provideQuickFxCreatePositionViewDataParser(
      CreatePositionModule instance, QuickFxCreatePositionViewDataParser parser) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideQuickFxCreatePositionViewDataParser(parser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
