/*
 * Lets Dagger obtain an ApplicationFormEventListener by handing a CreateAccountFormPresenter to
 * the provider method of CommonCreateAccountModule. The module instance is fixed at construction,
 * while the presenter is resolved on every get(). The result goes through
 * Preconditions.checkNotNull, so if the module method returns null, get() fails at once with a
 * NullPointerException carrying the quoted message instead of injecting null.
 */
package com.zenmeria.onboarding.createaccount.di;

import com.zenmeria.onboarding.createaccount.model.ApplicationFormEventListener;
import com.zenmeria.onboarding.createaccount.presentation.CreateAccountFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreateAccountModule_ProvideApplicationFormEventListenerFactory
    implements Factory<ApplicationFormEventListener> {
  private final CommonCreateAccountModule module;

  private final Provider<CreateAccountFormPresenter> presenterProvider;

  public CommonCreateAccountModule_ProvideApplicationFormEventListenerFactory(
      CommonCreateAccountModule module,
      Provider<CreateAccountFormPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ApplicationFormEventListener get() {
    return provideApplicationFormEventListener(module, presenterProvider.get());
  }

  public static ApplicationFormEventListener provideApplicationFormEventListener(
      CommonCreateAccountModule instance, CreateAccountFormPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideApplicationFormEventListener(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
