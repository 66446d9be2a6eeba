package com.zenmeria.android.markets.presentation.presenters
