package com.ig.android.core.app;

public final class BuildConfig {
  public static final String VERSION_NAME = null;
  public static final String DEEP_LINK_SCHEME = null;
  public static final String BUILD_TYPE = "debug";
}
