/*
 * Lets Dagger place a Logouter into a LogoutDialogFragment through the static injectLogouter
 * method.
 */
package com.ig.android.core.session.presentation;

import com.ig.android.core.session.Logouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutDialogFragment_MembersInjector implements MembersInjector<LogoutDialogFragment> {
  public LogoutDialogFragment_MembersInjector(Provider<Logouter> logouterProvider) {
  }

  @Override
  public void injectMembers(LogoutDialogFragment instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectLogouter(LogoutDialogFragment instance, Logouter logouter) {
    // Assigns the fragment's logouter field directly, so that field must stay visible within this
    // package.
    instance.logouter = logouter;
  }
}
