package com.ig.android.core.dealing.utils.cache
