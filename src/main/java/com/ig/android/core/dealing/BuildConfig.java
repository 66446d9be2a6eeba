package com.ig.android.core.dealing;

public final class BuildConfig {}
