/*
 * Builds PaymentsEndpointProvider objects for Dagger from a Provider of Hosts. The constructor and
 * create only keep the Provider; get() resolves Hosts at call time and passes it to newInstance,
 * which builds a new endpoint provider on every call.
 */
package com.zenmeria.android.payments;

import com.ig.android.core.commons.api.Hosts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsEndpointProvider_Factory
    implements Factory<PaymentsEndpointProvider> {
  private final Provider<Hosts> hostsProvider;

  public PaymentsEndpointProvider_Factory(Provider<Hosts> hostsProvider) {
    this.hostsProvider = hostsProvider;
  }

  public static PaymentsEndpointProvider newInstance(Hosts hosts) {
    return new PaymentsEndpointProvider(hosts);
  }

  public static PaymentsEndpointProvider_Factory create(Provider<Hosts> hostsProvider) {
    return new PaymentsEndpointProvider_Factory(hostsProvider);
  }

  @Override
  public PaymentsEndpointProvider get() {
    return newInstance(hostsProvider.get());
  }
}
