/*
 * Dagger scope tying bindings like FilterSettings to one component instance.
 */
package com.ig.legacy.economiccalendar.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EconomicCalendarScope
