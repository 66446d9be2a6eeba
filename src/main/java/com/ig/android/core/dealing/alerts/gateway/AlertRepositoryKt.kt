package com.ig.android.core.dealing.alerts.gateway
