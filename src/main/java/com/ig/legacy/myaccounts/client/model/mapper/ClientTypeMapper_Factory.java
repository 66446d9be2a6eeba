/*
 * Dagger factory for ClientTypeMapper: create returns one shared factory, built lazily by the
 * holder class, and get makes a new mapper per call.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import dagger.internal.Factory;

public final class ClientTypeMapper_Factory implements Factory<ClientTypeMapper> {
  @Override
  public ClientTypeMapper get() {
    return newInstance();
  }

  public static ClientTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientTypeMapper newInstance() {
    return new ClientTypeMapper();
  }

  private static final class InstanceHolder {
    private static final ClientTypeMapper_Factory INSTANCE = new ClientTypeMapper_Factory();
  }
}
