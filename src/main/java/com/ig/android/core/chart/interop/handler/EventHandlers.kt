package com.ig.android.core.chart.interop.handler
