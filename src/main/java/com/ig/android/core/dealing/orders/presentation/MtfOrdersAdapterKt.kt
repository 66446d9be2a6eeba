package com.ig.android.core.dealing.orders.presentation
