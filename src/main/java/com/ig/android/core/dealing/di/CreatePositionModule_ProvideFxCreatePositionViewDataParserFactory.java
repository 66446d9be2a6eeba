/*
 * Provides the FX create-position ViewDataParser from CreatePositionModule. get() fetches a
 * CreateFxPositionViewDataParser from its provider and passes it, with the stored module, to the
 * static provideFxCreatePositionViewDataParser. The module returns a
 * ViewDataParser<CreatePositionModel, Data> using the fxticket.create Data type, and a null result
 * is rejected. The same module instance backs both this binding and the standard create-position
 * parser.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.ViewDataParser;
import com.ig.android.core.dealing.deal.fxticket.create.CreateFxPositionViewDataParser;
import com.ig.android.core.dealing.deal.fxticket.create.Data;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePositionModule_ProvideFxCreatePositionViewDataParserFactory implements Factory<ViewDataParser<CreatePositionModel, Data>> {
  private final CreatePositionModule module;

  private final Provider<CreateFxPositionViewDataParser> parserProvider;

  public CreatePositionModule_ProvideFxCreatePositionViewDataParserFactory(
      CreatePositionModule module, Provider<CreateFxPositionViewDataParser> parserProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
  }

  /**
   * A null parser from the module ends in a NullPointerException with this message.
   */
  public static ViewDataParser<CreatePositionModel, Data> provideFxCreatePositionViewDataParser(
      CreatePositionModule instance, CreateFxPositionViewDataParser parser) {
    return Preconditions.checkNotNull(instance.provideFxCreatePositionViewDataParser(parser), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor, for wiring code that prefers a static factory.
   */
  public static CreatePositionModule_ProvideFxCreatePositionViewDataParserFactory create(
      CreatePositionModule module, Provider<CreateFxPositionViewDataParser> parserProvider) {
    return new CreatePositionModule_ProvideFxCreatePositionViewDataParserFactory(module, parserProvider);
  }

  @Override
  public ViewDataParser<CreatePositionModel, Data> get() {
    return provideFxCreatePositionViewDataParser(module, parserProvider.get());
  }
}
