/*
 * Qualifier for the injected Boolean that makes device sending wait for login.
 */
package com.zenmeria.onboarding.web

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Qualifier
@Retention(RUNTIME)
annotation class CstRequired
