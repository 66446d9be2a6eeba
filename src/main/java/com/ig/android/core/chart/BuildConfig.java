package com.ig.android.core.chart;

public final class BuildConfig {}
