/*
 * Supplies the FragmentActivity held by an AccountsActivityModule to Dagger. Each get() call asks
 * the module again through the static getActivity helper, and that helper rejects a null result.
 */
package com.zenmeria.android.accounts.di;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountsActivityModule_GetActivityFactory implements Factory<FragmentActivity> {
  private final AccountsActivityModule module;

  public AccountsActivityModule_GetActivityFactory(AccountsActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentActivity get() {
    return getActivity(module);
  }

  public static FragmentActivity getActivity(AccountsActivityModule instance) {
    // A null from the module fails here with a NullPointerException carrying this message, so
    // injection stops at this binding instead of handing null to a consumer.
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
