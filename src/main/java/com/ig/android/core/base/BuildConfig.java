package com.ig.android.core.base;

public final class BuildConfig {
}
