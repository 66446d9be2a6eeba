/*
 * Dagger factory that builds a NewsFeedUpdatesIndicatorVisibilityAnimator from Android Resources.
 * The Resources provider is stored at construction and resolved each time get runs, so each call
 * makes a new animator.
 */
package com.zenmeria.android.news;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsFeedUpdatesIndicatorVisibilityAnimator_Factory implements Factory<NewsFeedUpdatesIndicatorVisibilityAnimator> {
  /**
   * Because this provider is resolved only in get, the factory can exist before any Resources are
   * requested.
   */
  private final Provider<Resources> resourcesProvider;

  public NewsFeedUpdatesIndicatorVisibilityAnimator_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NewsFeedUpdatesIndicatorVisibilityAnimator get() {
    return newInstance(resourcesProvider.get());
  }

  public static NewsFeedUpdatesIndicatorVisibilityAnimator newInstance(Resources resources) {
    return new NewsFeedUpdatesIndicatorVisibilityAnimator(resources);
  }
}
