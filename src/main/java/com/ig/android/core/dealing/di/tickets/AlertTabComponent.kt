package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.di.AlertInjector

/**
 * Alert tab graph that only adds alert injection.
 */
interface AlertTabComponent : AlertInjector
