/*
 * Dagger factory that builds a new SiteTypeParser on each get call from the Resources its provider
 * returns; newInstance builds one from a given Resources value.
 */
package com.ig.legacy.android.ui.framework.parser;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteTypeParser_Factory implements Factory<SiteTypeParser> {
  private final Provider<Resources> resourcesProvider;

  public SiteTypeParser_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SiteTypeParser get() {
    return newInstance(resourcesProvider.get());
  }

  public static SiteTypeParser newInstance(Resources resources) {
    return new SiteTypeParser(resources);
  }
}
