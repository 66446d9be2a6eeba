/*
 * Provides the knockout create-position ViewDataParser from CreateKnockoutPositionModule. get()
 * pulls a CreateKnockoutPositionViewDataParser from its provider and passes it to the static
 * provideCreateKnockoutPositionViewDataParser together with the stored module. The module returns
 * a ViewDataParser<CreatePositionModel, Data>, and null is rejected. Data here is the
 * create.knockout variant, so this binding is distinct from the plain create-position parser even
 * though the model type is the same.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.ViewDataParser;
import com.ig.android.core.dealing.deal.create.knockout.CreateKnockoutPositionViewDataParser;
import com.ig.android.core.dealing.deal.create.knockout.Data;
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateKnockoutPositionModule_ProvideCreateKnockoutPositionViewDataParserFactory implements Factory<ViewDataParser<CreatePositionModel, Data>> {
  private final CreateKnockoutPositionModule module;

  private final Provider<CreateKnockoutPositionViewDataParser> parserProvider;

  public CreateKnockoutPositionModule_ProvideCreateKnockoutPositionViewDataParserFactory(
      CreateKnockoutPositionModule module,
      Provider<CreateKnockoutPositionViewDataParser> parserProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
  }

  /**
   * Throws NullPointerException with this message if the module returns null instead of a parser.
   */
  public static ViewDataParser<CreatePositionModel, Data> provideCreateKnockoutPositionViewDataParser(
      CreateKnockoutPositionModule instance, CreateKnockoutPositionViewDataParser parser) {
    return Preconditions.checkNotNull(instance.provideCreateKnockoutPositionViewDataParser(parser), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor, for wiring code that prefers a static factory.
   */
  public static CreateKnockoutPositionModule_ProvideCreateKnockoutPositionViewDataParserFactory create(
      CreateKnockoutPositionModule module,
      Provider<CreateKnockoutPositionViewDataParser> parserProvider) {
    return new CreateKnockoutPositionModule_ProvideCreateKnockoutPositionViewDataParserFactory(module, parserProvider);
  }

  @Override
  public ViewDataParser<CreatePositionModel, Data> get() {
    return provideCreateKnockoutPositionViewDataParser(module, parserProvider.get());
  }
}
