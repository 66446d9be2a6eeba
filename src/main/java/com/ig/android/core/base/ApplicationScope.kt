package com.ig.android.core.base

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention.RUNTIME

/** Scope annotation for injectables that live once the application lives */
@Scope
@Retention(RUNTIME)
annotation class ApplicationScope
