/*
 * Scope tying bindings to the lifetime of one HistoryComponent instance.
 */
package com.ig.android.core.dealing.history.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HistoryScope
