/*
 * Supplies LightstreamerMarketNameParser instances to Dagger; the parser has no constructor
 * arguments, so get delegates to newInstance, which returns a new parser on every call.
 */
package com.zenmeria.android.markets.network.subscription;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class LightstreamerMarketNameParser_Factory implements Factory<LightstreamerMarketNameParser> {
  public LightstreamerMarketNameParser_Factory() {
  }

  @Override
  public LightstreamerMarketNameParser get() {
    return newInstance();
  }

  public static LightstreamerMarketNameParser newInstance() {
    return new LightstreamerMarketNameParser();
  }

  private static final class LightstreamerMarketNameParserFactoryHolder {
    private static final LightstreamerMarketNameParser_Factory INSTANCE = new LightstreamerMarketNameParser_Factory();
  }
}
