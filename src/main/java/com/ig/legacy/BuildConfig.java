package com.ig.legacy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
