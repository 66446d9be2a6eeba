/*
 * Injects a ForceOpenNetOffInitializer into an existing ForceOpenNetOffLayout. injectMembers
 * resolves the initializer from the provider and sets the layout's initializer field through
 * injectInitializer.
 */
package com.ig.android.core.dealing.deal.forceopen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForceOpenNetOffLayout_MembersInjector implements MembersInjector<ForceOpenNetOffLayout> {
  private final Provider<ForceOpenNetOffInitializer> initializerProvider;

  public ForceOpenNetOffLayout_MembersInjector(
      Provider<ForceOpenNetOffInitializer> initializerProvider) {
    this.initializerProvider = initializerProvider;
  }

  @Override
  public void injectMembers(ForceOpenNetOffLayout instance) {
    injectInitializer(instance, initializerProvider.get());
  }

  public static void injectInitializer(ForceOpenNetOffLayout instance,
      ForceOpenNetOffInitializer initializer) {
    // Plain field assignment, so any value the layout already holds is overwritten.
    instance.initializer = initializer;
  }
}
