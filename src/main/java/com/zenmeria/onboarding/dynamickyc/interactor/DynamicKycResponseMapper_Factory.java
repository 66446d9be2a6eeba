/*
 * Creates DynamicKycResponseMapper, which takes no dependencies, so one factory object can serve
 * every caller.
 */
package com.zenmeria.onboarding.dynamickyc.interactor;

import dagger.internal.Factory;

public final class DynamicKycResponseMapper_Factory implements Factory<DynamicKycResponseMapper> {
  @Override
  public DynamicKycResponseMapper get() {
    // Only the factory is shared; each get() still builds a new mapper.
    return new DynamicKycResponseMapper();
  }

  public static DynamicKycResponseMapper_Factory create() {
    // The holder class is initialised on the first create() call, and the JVM does that once, so
    // concurrent callers get the same factory.
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final DynamicKycResponseMapper_Factory INSTANCE =
        new DynamicKycResponseMapper_Factory();
  }

  /** Proxies {@link DynamicKycResponseMapper#DynamicKycResponseMapper()}. */
  public static DynamicKycResponseMapper newDynamicKycResponseMapper() {
    return new DynamicKycResponseMapper();
  }
}
