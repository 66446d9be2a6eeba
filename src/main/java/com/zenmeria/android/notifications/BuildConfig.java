package com.zenmeria.android.notifications;

public final class BuildConfig {
}
