/*
 * Fills three fields of an existing FullSignalTabFragment: the presenter, the image loader and the
 * update formatter. injectMembers takes one value from each provider and writes them in that order
 * through the static inject methods, which only assign and can also be called singly.
 */
package com.ig.android.core.dealing.signals;

import com.ig.android.core.base.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for the full signal tab fragment.
 */
public final class FullSignalTabFragment_MembersInjector implements MembersInjector<FullSignalTabFragment> {
  private final Provider<FullSignalTabPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UpdateFormatter> updateFormatterProvider;

  public FullSignalTabFragment_MembersInjector(Provider<FullSignalTabPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UpdateFormatter> updateFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.updateFormatterProvider = updateFormatterProvider;
  }

  @Override
  public void injectMembers(FullSignalTabFragment instance) {
    // If a provider throws partway through, the fields written before it keep their new values and
    // the later ones stay as they were.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectUpdateFormatter(instance, updateFormatterProvider.get());
  }

  public static void injectPresenter(FullSignalTabFragment instance,
      FullSignalTabPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(FullSignalTabFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectUpdateFormatter(FullSignalTabFragment instance,
      UpdateFormatter updateFormatter) {
    instance.updateFormatter = updateFormatter;
  }
}
