/*
 * Developer tooling hooks whose defaults do nothing and add no network interceptors.
 */
package com.ig.android.core.app.tools

import android.app.Application
import android.content.Context
import okhttp3.Interceptor

interface DeveloperTools {
    fun initialize(application: Application) {}
    fun getInterceptors(context: Context): List<Interceptor> = emptyList()
}
