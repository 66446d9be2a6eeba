package com.zenmeria.android.news;

public final class BuildConfig {
}
