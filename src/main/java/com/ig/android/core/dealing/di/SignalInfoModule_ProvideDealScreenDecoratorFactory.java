/*
 * Supplies a DealScreenDecorator by passing a SignalsScreenDecorator and a Mode to
 * SignalInfoModule. get() resolves both providers, the decorator first and then the mode. The
 * static method passes them on in that order and then null-checks the module's result.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.DealScreenDecorator;
import com.ig.android.core.dealing.deal.tabs.Mode;
import com.ig.android.core.dealing.widget.signal.SignalsScreenDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignalInfoModule_ProvideDealScreenDecoratorFactory implements Factory<DealScreenDecorator> {
  private final SignalInfoModule module;

  private final Provider<SignalsScreenDecorator> decoratorProvider;

  private final Provider<Mode> modeProvider;

  public SignalInfoModule_ProvideDealScreenDecoratorFactory(SignalInfoModule module,
      Provider<SignalsScreenDecorator> decoratorProvider, Provider<Mode> modeProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
    this.modeProvider = modeProvider;
  }

  @Override
  public DealScreenDecorator get() {
    return provideDealScreenDecorator(module, decoratorProvider.get(), modeProvider.get());
  }

  /**
   * The Mode argument is named tab here; it is the value from modeProvider, passed on unchanged.
   */
  public static DealScreenDecorator provideDealScreenDecorator(SignalInfoModule module,
      SignalsScreenDecorator decorator, Mode tab) {
    DealScreenDecorator provided = module.provideDealScreenDecorator(decorator, tab);
    // A null decorator from the module throws a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
