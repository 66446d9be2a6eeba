package com.zenmeria.android.markets.network.interactors
