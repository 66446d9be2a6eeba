/*
 * Binds ShowcaseStorage for Dagger: get() resolves a ShowcaseStorageImpl from its Provider and
 * hands it to the module, whose result is returned as a ShowcaseStorage. No create() is declared,
 * so instances come from the public constructor.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.app.whatsnew.showcase.ShowcaseStorage;
import com.ig.android.core.app.whatsnew.showcase.ShowcaseStorageImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowcaseModule_ProvideShowcaseStorageFactory implements Factory<ShowcaseStorage> {
  private final ShowcaseModule module;

  private final Provider<ShowcaseStorageImpl> storageProvider;

  public ShowcaseModule_ProvideShowcaseStorageFactory(ShowcaseModule module,
      Provider<ShowcaseStorageImpl> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public ShowcaseStorage get() {
    return provideShowcaseStorage(module, storageProvider.get());
  }

  public static ShowcaseStorage provideShowcaseStorage(ShowcaseModule instance,
      ShowcaseStorageImpl storage) {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideShowcaseStorage(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
