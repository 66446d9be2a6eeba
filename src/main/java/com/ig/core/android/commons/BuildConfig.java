package com.ig.core.android.commons;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
