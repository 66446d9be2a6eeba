/*
 * Provides the standard create-position ViewDataParser from CreatePositionModule. Each get() pulls
 * a CreatePositionViewDataParser from its provider and passes it to the static
 * provideCreatePositionViewDataParser with the stored module. The module returns a
 * ViewDataParser<CreatePositionModel, Data> using the deal.create Data type, and null is rejected.
 * This binding is separate from the FX and knockout parsers that share the same model type.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.ViewDataParser;
import com.ig.android.core.dealing.deal.create.CreatePositionViewDataParser;
import com.ig.android.core.dealing.deal.create.Data;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePositionModule_ProvideCreatePositionViewDataParserFactory implements Factory<ViewDataParser<CreatePositionModel, Data>> {
  private final CreatePositionModule module;

  private final Provider<CreatePositionViewDataParser> parserProvider;

  public CreatePositionModule_ProvideCreatePositionViewDataParserFactory(
      CreatePositionModule module, Provider<CreatePositionViewDataParser> parserProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
  }

  /**
   * Throws NullPointerException with this message if the module returns null instead of a parser.
   */
  public static ViewDataParser<CreatePositionModel, Data> provideCreatePositionViewDataParser(
      CreatePositionModule instance, CreatePositionViewDataParser parser) {
    return Preconditions.checkNotNull(instance.provideCreatePositionViewDataParser(parser), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor, taking the module and provider unchanged.
   */
  public static CreatePositionModule_ProvideCreatePositionViewDataParserFactory create(
      CreatePositionModule module, Provider<CreatePositionViewDataParser> parserProvider) {
    return new CreatePositionModule_ProvideCreatePositionViewDataParserFactory(module, parserProvider);
  }

  @Override
  public ViewDataParser<CreatePositionModel, Data> get() {
    return provideCreatePositionViewDataParser(module, parserProvider.get());
  }
}
