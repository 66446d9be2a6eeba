package com.zenmeria.android.contactdetails;

public final class BuildConfig {
}
