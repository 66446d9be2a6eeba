package com.ig.android.core.dealing.format
