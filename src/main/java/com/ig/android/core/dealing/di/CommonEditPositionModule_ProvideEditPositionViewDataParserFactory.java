/*
 * Provides the edit-position ViewDataParser from CommonEditPositionModule. Each get() takes an
 * EditPositionViewDataParser from its provider and passes it to the static
 * provideEditPositionViewDataParser with the stored module. The module returns a
 * ViewDataParser<EditPositionModel, Data>, and a null result is turned into an exception. The
 * parser is requested anew on every get().
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.ViewDataParser;
import com.ig.android.core.dealing.deal.edit.Data;
import com.ig.android.core.dealing.deal.edit.EditPositionViewDataParser;
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonEditPositionModule_ProvideEditPositionViewDataParserFactory implements Factory<ViewDataParser<EditPositionModel, Data>> {
  private final CommonEditPositionModule module;

  private final Provider<EditPositionViewDataParser> parserProvider;

  public CommonEditPositionModule_ProvideEditPositionViewDataParserFactory(
      CommonEditPositionModule module, Provider<EditPositionViewDataParser> parserProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
  }

  /**
   * Throws NullPointerException carrying this message when the module returns null.
   */
  public static ViewDataParser<EditPositionModel, Data> provideEditPositionViewDataParser(
      CommonEditPositionModule instance, EditPositionViewDataParser parser) {
    return Preconditions.checkNotNull(instance.provideEditPositionViewDataParser(parser), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor, for wiring code that prefers a static factory.
   */
  public static CommonEditPositionModule_ProvideEditPositionViewDataParserFactory create(
      CommonEditPositionModule module, Provider<EditPositionViewDataParser> parserProvider) {
    return new CommonEditPositionModule_ProvideEditPositionViewDataParserFactory(module, parserProvider);
  }

  @Override
  public ViewDataParser<EditPositionModel, Data> get() {
    return provideEditPositionViewDataParser(module, parserProvider.get());
  }
}
