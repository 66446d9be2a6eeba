/*
 * Dagger scope annotation for bindings living as long as a HowToPayUsComponent.
 */
package com.zenmeria.android.payments.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HowToPayUsScope
