/*
 * Factory for FilterSettings: create hands out one shared factory held in a lazily loaded holder
 * class, while each call to get builds a new FilterSettings.
 */
package com.ig.legacy.economiccalendar.econ;

import dagger.internal.Factory;

public final class FilterSettings_Factory implements Factory<FilterSettings> {
  @Override
  public FilterSettings get() {
    return newInstance();
  }

  public static FilterSettings_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterSettings newInstance() {
    return new FilterSettings();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which the JVM does on the first call to create.
     */
    private static final FilterSettings_Factory INSTANCE = new FilterSettings_Factory();
  }
}
