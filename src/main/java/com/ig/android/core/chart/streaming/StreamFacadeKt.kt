package com.ig.android.core.chart.streaming
