package com.zenmeria.android.payments;

public final class BuildConfig {
}
