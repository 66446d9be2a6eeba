/*
 * Provides the create-order ViewDataParser from CreateOrderModule. get() takes a
 * CreateOrderViewDataParser from its provider and passes it, with the stored module, to the static
 * provideCreateOrderViewDataParser. The module method returns a ViewDataParser<CreateOrderModel,
 * Data>, and a null result raises an exception. The provider is queried on every get().
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.ViewDataParser;
import com.ig.android.core.dealing.deal.order.create.CreateOrderViewDataParser;
import com.ig.android.core.dealing.deal.order.create.Data;
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateOrderModule_ProvideCreateOrderViewDataParserFactory implements Factory<ViewDataParser<CreateOrderModel, Data>> {
  private final CreateOrderModule module;

  private final Provider<CreateOrderViewDataParser> parserProvider;

  public CreateOrderModule_ProvideCreateOrderViewDataParserFactory(CreateOrderModule module,
      Provider<CreateOrderViewDataParser> parserProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
  }

  /**
   * A null from the module ends in a NullPointerException with this message rather than being
   * returned.
   */
  public static ViewDataParser<CreateOrderModel, Data> provideCreateOrderViewDataParser(
      CreateOrderModule instance, CreateOrderViewDataParser parser) {
    return Preconditions.checkNotNull(instance.provideCreateOrderViewDataParser(parser), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor; it only stores the two arguments.
   */
  public static CreateOrderModule_ProvideCreateOrderViewDataParserFactory create(
      CreateOrderModule module, Provider<CreateOrderViewDataParser> parserProvider) {
    return new CreateOrderModule_ProvideCreateOrderViewDataParserFactory(module, parserProvider);
  }

  @Override
  public ViewDataParser<CreateOrderModel, Data> get() {
    return provideCreateOrderViewDataParser(module, parserProvider.get());
  }
}
