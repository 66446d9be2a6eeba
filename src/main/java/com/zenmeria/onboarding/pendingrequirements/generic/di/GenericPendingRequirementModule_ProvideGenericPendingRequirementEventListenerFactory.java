/*
 * Supplies a GenericPendingRequirementEventListener by passing a
 * GenericPendingRequirementFormPresenter to the module's
 * provideGenericPendingRequirementEventListener method. get() resolves the presenter on each call
 * and delegates to the static helper. No static create method is declared, so instances come from
 * the public constructor.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.di;

import com.zenmeria.onboarding.pendingrequirements.generic.presentation.GenericPendingRequirementEventListener;
import com.zenmeria.onboarding.pendingrequirements.generic.presentation.GenericPendingRequirementFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GenericPendingRequirementModule_ProvideGenericPendingRequirementEventListenerFactory implements Factory<GenericPendingRequirementEventListener> {
  private final GenericPendingRequirementModule module;

  private final Provider<GenericPendingRequirementFormPresenter> presenterProvider;

  public GenericPendingRequirementModule_ProvideGenericPendingRequirementEventListenerFactory(
      GenericPendingRequirementModule module,
      Provider<GenericPendingRequirementFormPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GenericPendingRequirementEventListener get() {
    return provideGenericPendingRequirementEventListener(module, presenterProvider.get());
  }

  public static GenericPendingRequirementEventListener provideGenericPendingRequirementEventListener(
      GenericPendingRequirementModule instance,
      GenericPendingRequirementFormPresenter presenter) {
    // Fails at once with a NullPointerException carrying this message if the module method returns
    // null, so a null listener never reaches its consumer.
    return Preconditions.checkNotNull(instance.provideGenericPendingRequirementEventListener(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
