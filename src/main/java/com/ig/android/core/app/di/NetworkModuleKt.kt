/*
 * A top-level time unit, seconds, applied to every OkHttp timeout in NetworkModule.
 */
package com.ig.android.core.app.di

import java.util.concurrent.TimeUnit

val timeoutUnit = TimeUnit.SECONDS
