package com.ig.android.core.session;

public final class BuildConfig {
}
