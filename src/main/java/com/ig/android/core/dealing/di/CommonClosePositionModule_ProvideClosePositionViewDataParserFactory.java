/*
 * Provides the generic close-position ViewDataParser from CommonClosePositionModule. get() pulls a
 * ClosePositionViewDataParser from its provider and passes it to the static
 * provideClosePositionViewDataParser with the stored module. The module method maps it to the
 * ViewDataParser<ClosePositionModel, Data> type, and a null result is rejected. The parser
 * provider is queried on every get().
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.ViewDataParser;
import com.ig.android.core.dealing.deal.close.ClosePositionViewDataParser;
import com.ig.android.core.dealing.deal.close.Data;
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonClosePositionModule_ProvideClosePositionViewDataParserFactory implements Factory<ViewDataParser<ClosePositionModel, Data>> {
  private final CommonClosePositionModule module;

  private final Provider<ClosePositionViewDataParser> parserProvider;

  public CommonClosePositionModule_ProvideClosePositionViewDataParserFactory(
      CommonClosePositionModule module, Provider<ClosePositionViewDataParser> parserProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
  }

  /**
   * Throws NullPointerException with this message if the module returns null instead of a parser.
   */
  public static ViewDataParser<ClosePositionModel, Data> provideClosePositionViewDataParser(
      CommonClosePositionModule instance, ClosePositionViewDataParser parser) {
    return Preconditions.checkNotNull(instance.provideClosePositionViewDataParser(parser), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor, for wiring code that prefers a static factory.
   */
  public static CommonClosePositionModule_ProvideClosePositionViewDataParserFactory create(
      CommonClosePositionModule module, Provider<ClosePositionViewDataParser> parserProvider) {
    return new CommonClosePositionModule_ProvideClosePositionViewDataParserFactory(module, parserProvider);
  }

  @Override
  public ViewDataParser<ClosePositionModel, Data> get() {
    return provideClosePositionViewDataParser(module, parserProvider.get());
  }
}
