/*
 * Supplies the FragmentActivity held by LoginActivityModule. getActivity asks the module, and
 * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
 * returns null, so consumers never receive a null activity.
 */
package com.ig.android.core.session.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginActivityModule_GetActivityFactory implements Factory<FragmentActivity> {
  private final LoginActivityModule module;

  public LoginActivityModule_GetActivityFactory(LoginActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return getActivity(module);
  }

  public static FragmentActivity getActivity(LoginActivityModule instance) {
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
