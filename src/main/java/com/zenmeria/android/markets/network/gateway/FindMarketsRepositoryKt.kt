package com.zenmeria.android.markets.network.gateway
