package com.ig.android.core.dealing.markets
