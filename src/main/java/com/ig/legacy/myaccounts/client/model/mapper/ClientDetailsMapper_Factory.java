/*
 * Dagger factory for ClientDetailsMapper: create returns one factory instance, built lazily by the
 * nested holder, and each get call makes a new mapper.
 */
package com.ig.legacy.myaccounts.client.model.mapper;

import dagger.internal.Factory;

public final class ClientDetailsMapper_Factory implements Factory<ClientDetailsMapper> {
  @Override
  public ClientDetailsMapper get() {
    return newInstance();
  }

  public static ClientDetailsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientDetailsMapper newInstance() {
    return new ClientDetailsMapper();
  }

  private static final class InstanceHolder {
    private static final ClientDetailsMapper_Factory INSTANCE = new ClientDetailsMapper_Factory();
  }
}
