package com.ig.core.session.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
