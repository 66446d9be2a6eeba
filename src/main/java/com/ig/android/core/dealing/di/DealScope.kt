/*
 * Runtime-retained Dagger scope; DealingListenerModule scopes its DealInProgressSubject binding to
 * it.
 */
package com.ig.android.core.dealing.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@Retention(RUNTIME)
annotation class DealScope
