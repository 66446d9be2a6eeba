/*
 * Dagger factory that takes Resources from its provider on each get() call and builds a new
 * InboxMessageDetailsHtmlErrorMessageFormatter with it. The static newInstance skips the provider
 * for callers that already hold Resources.
 */
package com.ig.legacy.inbox;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxMessageDetailsHtmlErrorMessageFormatter_Factory implements Factory<InboxMessageDetailsHtmlErrorMessageFormatter> {
  private final Provider<Resources> resourcesProvider;

  public InboxMessageDetailsHtmlErrorMessageFormatter_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public InboxMessageDetailsHtmlErrorMessageFormatter get() {
    return newInstance(resourcesProvider.get());
  }

  public static InboxMessageDetailsHtmlErrorMessageFormatter newInstance(Resources resources) {
    return new InboxMessageDetailsHtmlErrorMessageFormatter(resources);
  }
}
