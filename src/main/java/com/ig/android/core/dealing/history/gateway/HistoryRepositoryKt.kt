package com.ig.android.core.dealing.history.gateway
