package com.ig.android.core.chart;

public final class R {}
