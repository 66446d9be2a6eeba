/*
 * Dagger factory that takes Resources from its provider on each get() and passes it to a new
 * InboxMessageDateFormatter; newInstance does the same for callers that already hold Resources.
 */
package com.ig.legacy.inbox;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxMessageDateFormatter_Factory implements Factory<InboxMessageDateFormatter> {
  private final Provider<Resources> resourcesProvider;

  public InboxMessageDateFormatter_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public InboxMessageDateFormatter get() {
    return newInstance(resourcesProvider.get());
  }

  public static InboxMessageDateFormatter newInstance(Resources resources) {
    return new InboxMessageDateFormatter(resources);
  }
}
