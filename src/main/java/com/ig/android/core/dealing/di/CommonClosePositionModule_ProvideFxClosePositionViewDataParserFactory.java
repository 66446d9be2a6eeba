/*
 * Provides the FX close-position ViewDataParser from CommonClosePositionModule. get() obtains a
 * CloseFxPositionViewDataParser from its provider and passes it to the static
 * provideFxClosePositionViewDataParser along with the stored module. That method returns the
 * module's ViewDataParser<ClosePositionModel, Data> and rejects null. The Data type here comes
 * from the fxticket.close package, not the one the plain close parser uses.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.ViewDataParser;
import com.ig.android.core.dealing.deal.fxticket.close.CloseFxPositionViewDataParser;
import com.ig.android.core.dealing.deal.fxticket.close.Data;
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonClosePositionModule_ProvideFxClosePositionViewDataParserFactory implements Factory<ViewDataParser<ClosePositionModel, Data>> {
  private final CommonClosePositionModule module;

  private final Provider<CloseFxPositionViewDataParser> parserProvider;

  public CommonClosePositionModule_ProvideFxClosePositionViewDataParserFactory(
      CommonClosePositionModule module,
      Provider<CloseFxPositionViewDataParser> parserProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
  }

  /**
   * A null from the module ends in a NullPointerException with this message rather than a null
   * parser.
   */
  public static ViewDataParser<ClosePositionModel, Data> provideFxClosePositionViewDataParser(
      CommonClosePositionModule instance, CloseFxPositionViewDataParser parser) {
    return Preconditions.checkNotNull(instance.provideFxClosePositionViewDataParser(parser), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor; it only stores the two arguments.
   */
  public static CommonClosePositionModule_ProvideFxClosePositionViewDataParserFactory create(
      CommonClosePositionModule module, Provider<CloseFxPositionViewDataParser> parserProvider) {
    return new CommonClosePositionModule_ProvideFxClosePositionViewDataParserFactory(module, parserProvider);
  }

  @Override
  public ViewDataParser<ClosePositionModel, Data> get() {
    return provideFxClosePositionViewDataParser(module, parserProvider.get());
  }
}
