package com.ig.android.core.dealing.widget.incremental
