/*
 * A Dagger scope for objects shared within one news component.
 */
package com.ig.android.core.dealing.news.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class NewsScope
