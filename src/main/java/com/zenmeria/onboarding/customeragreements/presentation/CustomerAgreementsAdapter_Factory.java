/*
 * Builds CustomerAgreementsAdapter objects from a presenter, a header binder, an item binder and a
 * StringResolver, each held behind its own provider. get looks up all four on each call and passes
 * the results to newInstance, which calls the adapter constructor.
 */
package com.zenmeria.onboarding.customeragreements.presentation;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerAgreementsAdapter_Factory implements Factory<CustomerAgreementsAdapter> {
  private final Provider<CustomerAgreementsPresenter> presenterProvider;

  private final Provider<CustomerAgreementsHeaderBinder> headerBinderProvider;

  private final Provider<CustomerAgreementsItemBinder> itemBinderProvider;

  private final Provider<StringResolver> resolverProvider;

  public CustomerAgreementsAdapter_Factory(Provider<CustomerAgreementsPresenter> presenterProvider,
      Provider<CustomerAgreementsHeaderBinder> headerBinderProvider,
      Provider<CustomerAgreementsItemBinder> itemBinderProvider, Provider<StringResolver> resolverProvider) {
    this.presenterProvider = presenterProvider;
    this.headerBinderProvider = headerBinderProvider;
    this.itemBinderProvider = itemBinderProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public CustomerAgreementsAdapter get() {
    // Lookups run in the order presenter, header binder, item binder, resolver. A provider that
    // throws stops construction before the adapter is made.
    return newInstance(presenterProvider.get(), headerBinderProvider.get(), itemBinderProvider.get(), resolverProvider.get());
  }

  /**
   * Builds the adapter straight from ready objects, with no provider lookup.
   */
  public static CustomerAgreementsAdapter newInstance(CustomerAgreementsPresenter presenter,
      CustomerAgreementsHeaderBinder headerBinder, CustomerAgreementsItemBinder itemBinder,
      StringResolver resolver) {
    return new CustomerAgreementsAdapter(presenter, headerBinder, itemBinder, resolver);
  }
}
