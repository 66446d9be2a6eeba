/*
 * Dagger members injector for DataProviderControllerFragment: injectMembers takes a
 * ConnectionManager from the provider on each call and writes it into the fragment's
 * package-visible connectionManager field, which onResume then uses. create builds the injector,
 * and the static injectConnectionManager sets the field directly.
 */
package com.ig.legacy.android.dataprovider;

import com.ig.legacy.network.ConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataProviderControllerFragment_MembersInjector
    implements MembersInjector<DataProviderControllerFragment> {
  private final Provider<ConnectionManager> connectionManagerProvider;

  public DataProviderControllerFragment_MembersInjector(
      Provider<ConnectionManager> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  public static MembersInjector<DataProviderControllerFragment> create(
      Provider<ConnectionManager> connectionManagerProvider) {
    return new DataProviderControllerFragment_MembersInjector(connectionManagerProvider);
  }

  @Override
  public void injectMembers(DataProviderControllerFragment instance) {
    injectConnectionManager(instance, connectionManagerProvider.get());
  }

  public static void injectConnectionManager(
      DataProviderControllerFragment instance, ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

}
