/*
 * Lets Dagger put a CreateDemoOrLiveAccountPresenter into a CreateDemoOrLiveAccountActivity
 * through the static injectPresenter.
 */
package com.ig.android.core.session.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateDemoOrLiveAccountActivity_MembersInjector implements MembersInjector<CreateDemoOrLiveAccountActivity> {
  public CreateDemoOrLiveAccountActivity_MembersInjector(
      Provider<CreateDemoOrLiveAccountPresenter> presenterProvider) {
  }

  @Override
  public void injectMembers(CreateDemoOrLiveAccountActivity instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectPresenter(CreateDemoOrLiveAccountActivity instance,
      CreateDemoOrLiveAccountPresenter presenter) {
    // Direct field assignment needs the activity's presenter field to stay visible in this
    // package.
    instance.presenter = presenter;
  }
}
