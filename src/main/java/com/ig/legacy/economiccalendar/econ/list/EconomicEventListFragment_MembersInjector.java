/*
 * Fills an EconomicEventListFragment's connectionManager field from a Provider. injectMembers asks
 * the provider for a value on every call. The static helper assigns a given instance directly,
 * which requires this class to be in the fragment's package because the field is package-private.
 */
package com.ig.legacy.economiccalendar.econ.list;

import com.ig.legacy.network.ConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EconomicEventListFragment_MembersInjector
    implements MembersInjector<EconomicEventListFragment> {
  public EconomicEventListFragment_MembersInjector(
      Provider<ConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  private final Provider<ConnectionManager> connectionManagerProvider;

  public static MembersInjector<EconomicEventListFragment> create(
      Provider<ConnectionManager> connectionManagerProvider) {
    return new EconomicEventListFragment_MembersInjector(connectionManagerProvider);
  }

  @Override
  public void injectMembers(EconomicEventListFragment instance) {
    injectConnectionManager(instance, connectionManagerProvider.get());
  }

  public static void injectConnectionManager(
      EconomicEventListFragment instance, ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }
}
