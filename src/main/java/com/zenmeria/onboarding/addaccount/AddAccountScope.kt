/*
 * Scope for the objects that each add-account component creates only once.
 */
package com.zenmeria.onboarding.addaccount

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AddAccountScope
