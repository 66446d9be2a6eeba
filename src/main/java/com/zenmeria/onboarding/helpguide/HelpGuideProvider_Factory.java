/*
 * Builds HelpGuideProvider objects for the injection graph: get() delegates to newInstance(),
 * which runs the no-argument constructor, so each call returns a new object.
 */
package com.zenmeria.onboarding.helpguide;

import dagger.internal.Factory;

public final class HelpGuideProvider_Factory implements Factory<HelpGuideProvider> {
  @Override
  public HelpGuideProvider get() {
    return newInstance();
  }

  public static HelpGuideProvider newInstance() {
    return new HelpGuideProvider();
  }

  private static final class InstanceHolder {
    static {
      new HelpGuideProvider_Factory();
    }
  }
}
