package com.zenmeria.onboarding;

public final class BuildConfig {
}
