package com.ig.android.core.analytics;

public final class BuildConfig {
}
