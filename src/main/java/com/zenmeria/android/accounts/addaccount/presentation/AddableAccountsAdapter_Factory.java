/*
 * Creates AddableAccountsAdapter objects from an item presenter and an image loader, fetching both
 * from providers when get runs.
 */
package com.zenmeria.android.accounts.addaccount.presentation;

import com.ig.android.core.base.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddableAccountsAdapter_Factory implements Factory<AddableAccountsAdapter> {
  private final Provider<AddableAccountItemPresenter> itemPresenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public AddableAccountsAdapter_Factory(Provider<AddableAccountItemPresenter> itemPresenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.itemPresenterProvider = itemPresenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public AddableAccountsAdapter get() {
    // The item presenter is resolved before the image loader, and each call returns a new adapter.
    return newInstance(itemPresenterProvider.get(), imageLoaderProvider.get());
  }

  /**
   * Builds an adapter from an item presenter and image loader the caller already has.
   */
  public static AddableAccountsAdapter newInstance(AddableAccountItemPresenter itemPresenter,
      ImageLoader imageLoader) {
    return new AddableAccountsAdapter(itemPresenter, imageLoader);
  }
}
