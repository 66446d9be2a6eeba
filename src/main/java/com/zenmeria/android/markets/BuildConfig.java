package com.zenmeria.android.markets;

public final class BuildConfig {
}
