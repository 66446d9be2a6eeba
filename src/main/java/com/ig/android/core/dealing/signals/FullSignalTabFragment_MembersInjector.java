package com.ig.android.core.dealing.signals;

import com.ig.android.core.base.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for the full signal tab fragment; its three constructor providers are discarded and the
 * static helpers do the work.
 */
public final class FullSignalTabFragment_MembersInjector implements MembersInjector<FullSignalTabFragment> {
  @SuppressWarnings("unused")
  public FullSignalTabFragment_MembersInjector(Provider<FullSignalTabPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UpdateFormatter> updateFormatterProvider) {
  }

  public static void injectPresenter(FullSignalTabFragment instance,
      FullSignalTabPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(FullSignalTabFragment instance, ImageLoader imageLoader) {
    // Image loader is assigned independently of the presenter and formatter, so each field may be
    // set alone.
    instance.imageLoader = imageLoader;
  }

  public static void injectFormatter(FullSignalTabFragment instance,
      UpdateFormatter updateFormatter) {
    // The method name says formatter but the target field is updateFormatter.
    instance.updateFormatter = updateFormatter;
  }
}
