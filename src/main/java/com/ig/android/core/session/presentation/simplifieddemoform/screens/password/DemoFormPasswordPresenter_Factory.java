/*
 * Produces a DemoFormPasswordPresenter by resolving a PasswordLocalValidator and a StringResolver
 * in get() and passing them to newInstance. It needs neither account creation settings nor a
 * session tracker.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.password;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoFormPasswordPresenter_Factory implements Factory<DemoFormPasswordPresenter> {
  private final Provider<PasswordLocalValidator> validatorProvider;

  private final Provider<StringResolver> resolverProvider;

  public DemoFormPasswordPresenter_Factory(Provider<PasswordLocalValidator> validatorProvider,
      Provider<StringResolver> resolverProvider) {
    this.validatorProvider = validatorProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public DemoFormPasswordPresenter get() {
    return newInstance(validatorProvider.get(), resolverProvider.get());
  }

  /**
   * Takes the validator first and the resolver second, matching the constructor's parameter order.
   * Each call returns a new presenter.
   */
  public static DemoFormPasswordPresenter newInstance(PasswordLocalValidator validator,
      StringResolver resolver) {
    return new DemoFormPasswordPresenter(validator, resolver);
  }
}
