/*
 * Supplies a Comparator of AccountDetailsInfo backed by a MyAccountsListItemComparator. get()
 * resolves that comparator from its provider and passes it, with the stored module, to the static
 * provideComparator, which delegates to the module method of the same name. The exposed type is
 * the generic Comparator, so code that requests it needs no knowledge of the list-item comparator
 * class.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.model.AccountDetailsInfo;
import com.ig.legacy.myaccounts.presentation.MyAccountsListItemComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Comparator;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideComparatorFactory
    implements Factory<Comparator<AccountDetailsInfo>> {
  private final MyAccountsModule module;

  private final Provider<MyAccountsListItemComparator> comparatorProvider;

  public MyAccountsModule_ProvideComparatorFactory(
      MyAccountsModule module, Provider<MyAccountsListItemComparator> comparatorProvider) {
    this.module = module;
    this.comparatorProvider = comparatorProvider;
  }

  @Override
  public Comparator<AccountDetailsInfo> get() {
    // Each call resolves the comparator and invokes the module again; no instance is kept here.
    return provideComparator(module, comparatorProvider.get());
  }

  public static MyAccountsModule_ProvideComparatorFactory create(
      MyAccountsModule module, Provider<MyAccountsListItemComparator> comparatorProvider) {
    return new MyAccountsModule_ProvideComparatorFactory(module, comparatorProvider);
  }

  /**
   * Static path for callers holding a comparator already; null from
   * provideComparator throws a NullPointerException.
   */
  public static Comparator<AccountDetailsInfo> provideComparator(
      MyAccountsModule instance, MyAccountsListItemComparator comparator) {
    return Preconditions.checkNotNull(
        instance.provideComparator(comparator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
