/*
 * A Dagger scope for objects that live as long as one child component.
 */
package com.ig.android.core.dealing.news.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class NewsChildScope
