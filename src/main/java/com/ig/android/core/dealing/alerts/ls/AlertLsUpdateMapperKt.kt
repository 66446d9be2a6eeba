package com.ig.android.core.dealing.alerts.ls
