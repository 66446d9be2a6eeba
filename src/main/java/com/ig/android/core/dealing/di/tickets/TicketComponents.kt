package com.ig.android.core.dealing.di.tickets
