package com.ig.android.core.dealing.trade.positions.aggregation
