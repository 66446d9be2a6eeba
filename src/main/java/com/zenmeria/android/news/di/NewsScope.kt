/*
 * Dagger scope annotation, kept at runtime, that marks the news subcomponent.
 */
package com.zenmeria.android.news.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NewsScope
