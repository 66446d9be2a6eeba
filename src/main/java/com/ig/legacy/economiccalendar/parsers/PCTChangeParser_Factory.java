/*
 * Supplies PCTChangeParser instances for Dagger; get() returns a new parser on each call, and
 * InstanceHolder keeps one shared factory.
 */
package com.ig.legacy.economiccalendar.parsers;

import dagger.internal.Factory;

public final class PCTChangeParser_Factory implements Factory<PCTChangeParser> {
  @Override
  public PCTChangeParser get() {
    return newInstance();
  }

  public static PCTChangeParser newInstance() {
    return new PCTChangeParser();
  }

  private static final class InstanceHolder {
    private static final PCTChangeParser_Factory INSTANCE = new PCTChangeParser_Factory();
  }
}
