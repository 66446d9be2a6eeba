/*
 * Supplies an OkHttp Dispatcher to Dagger by delegating to the module's provideOkHttpDispacher
 * method; get() calls that method afresh each time, because this class stores only the module and
 * no result.
 */
package com.ig.android.core.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Dispatcher;

public final class NetworkModule_ProvideOkHttpDispacherFactory implements Factory<Dispatcher> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpDispacherFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideOkHttpDispacherFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpDispacherFactory(module);
  }

  public static Dispatcher provideOkHttpDispacher(NetworkModule module) {
    Dispatcher instance = module.provideOkHttpDispacher();
    // A null from the module fails here with a NullPointerException carrying this message instead
    // of reaching a caller.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  @Override
  public Dispatcher get() {
    return provideOkHttpDispacher(module);
  }
}
