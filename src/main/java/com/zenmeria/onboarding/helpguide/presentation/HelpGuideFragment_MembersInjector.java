/*
 * Fills the imageLoader field of a HelpGuideFragment: injectMembers() asks the stored Provider for
 * one ImageLoader and passes it to the static injectImageLoader(), which assigns it directly.
 */
package com.zenmeria.onboarding.helpguide.presentation;

import com.ig.android.core.base.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpGuideFragment_MembersInjector implements MembersInjector<HelpGuideFragment> {
  @Override
  public void injectMembers(HelpGuideFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(HelpGuideFragment instance, ImageLoader imageLoader) {
    // A later call overwrites any loader set earlier, and the field must stay non-private.
    instance.imageLoader = imageLoader;
  }

  private final Provider<ImageLoader> imageLoaderProvider;

  public HelpGuideFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }
}
