/*
 * Declares a javax.inject qualifier, kept at runtime, that marks bindings and injection points as
 * NewAccountId.
 */
package com.ig.legacy.myaccounts.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NewAccountId
