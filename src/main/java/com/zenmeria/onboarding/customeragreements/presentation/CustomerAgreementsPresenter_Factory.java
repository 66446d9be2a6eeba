/*
 * Builds CustomerAgreementsPresenter objects from five dependencies: contact details, a network
 * connection observer, the send and get agreement interactors, and a StringResolver. The factory
 * holds one provider per dependency, and create only stores them. get looks up all five on each
 * call and passes the results to newInstance, which calls the presenter constructor. Nothing is
 * cached in this class.
 */
package com.zenmeria.onboarding.customeragreements.presentation;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.onboarding.customeragreements.network.interactor.GetCustomerAgreementsInteractor;
import com.zenmeria.onboarding.customeragreements.network.interactor.SendCustomerAgreementsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerAgreementsPresenter_Factory implements Factory<CustomerAgreementsPresenter> {
  /**
   * The five providers are final and set once in the constructor, so the factory's wiring cannot
   * change after it is created.
   */
  private final Provider<ContactDetailsProvider> contactDetailsProvider;

  private final Provider<NetworkConnectionObserver> networkObserverProvider;

  private final Provider<SendCustomerAgreementsInteractor> sendInteractorProvider;

  private final Provider<GetCustomerAgreementsInteractor> getInteractorProvider;

  private final Provider<StringResolver> resolverProvider;

  public CustomerAgreementsPresenter_Factory(Provider<ContactDetailsProvider> contactDetailsProvider,
      Provider<NetworkConnectionObserver> networkObserverProvider,
      Provider<SendCustomerAgreementsInteractor> sendInteractorProvider,
      Provider<GetCustomerAgreementsInteractor> getInteractorProvider, Provider<StringResolver> resolverProvider) {
    this.contactDetailsProvider = contactDetailsProvider;
    this.networkObserverProvider = networkObserverProvider;
    this.sendInteractorProvider = sendInteractorProvider;
    this.getInteractorProvider = getInteractorProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public CustomerAgreementsPresenter get() {
    // Providers are looked up left to right in constructor order: contact details, network
    // observer, send interactor, get interactor, resolver. The send interactor comes before the
    // get interactor, matching the constructor's parameter list, so swapping them here would fail
    // to compile.
    return newInstance(contactDetailsProvider.get(), networkObserverProvider.get(), sendInteractorProvider.get(), getInteractorProvider.get(), resolverProvider.get());
  }

  public static CustomerAgreementsPresenter_Factory create(
      Provider<ContactDetailsProvider> contactDetailsProvider,
      Provider<NetworkConnectionObserver> networkObserverProvider,
      Provider<SendCustomerAgreementsInteractor> sendInteractorProvider,
      Provider<GetCustomerAgreementsInteractor> getInteractorProvider, Provider<StringResolver> resolverProvider) {
    return new CustomerAgreementsPresenter_Factory(contactDetailsProvider, networkObserverProvider, sendInteractorProvider, getInteractorProvider, resolverProvider);
  }

  /**
   * Takes already built dependencies, so a presenter can be made without any provider.
   */
  public static CustomerAgreementsPresenter newInstance(ContactDetailsProvider contactDetailsProvider,
      NetworkConnectionObserver networkObserver, SendCustomerAgreementsInteractor sendInteractor,
      GetCustomerAgreementsInteractor getInteractor, StringResolver resolver) {
    return new CustomerAgreementsPresenter(contactDetailsProvider, networkObserver, sendInteractor, getInteractor, resolver);
  }
}
