package com.ig.legacy.android.dataprovider;

import com.ig.legacy.network.ConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the fragment; the constructor takes the ConnectionManager provider.
 */
public final class DataProviderControllerFragment_MembersInjector
    implements MembersInjector<DataProviderControllerFragment> {
  public DataProviderControllerFragment_MembersInjector(
      Provider<ConnectionManager> connectionManagerProvider) {
  }

}
