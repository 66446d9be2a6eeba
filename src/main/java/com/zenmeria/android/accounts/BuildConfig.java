package com.zenmeria.android.accounts;

public final class BuildConfig {
}
