/*
 * Lets Dagger place a CreateDemoAccountPresenter into a CreateDemoAccountActivity through the
 * static injectPresenter.
 */
package com.ig.android.core.session.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateDemoAccountActivity_MembersInjector implements MembersInjector<CreateDemoAccountActivity> {
  public CreateDemoAccountActivity_MembersInjector(Provider<CreateDemoAccountPresenter> presenterProvider) {
  }

  @Override
  public void injectMembers(CreateDemoAccountActivity instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectPresenter(CreateDemoAccountActivity instance,
      CreateDemoAccountPresenter presenter) {
    // Assigns the field directly, so it must stay visible within this package.
    instance.presenter = presenter;
  }
}
