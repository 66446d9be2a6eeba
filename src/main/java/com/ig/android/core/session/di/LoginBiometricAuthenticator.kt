/*
 * Qualifier selecting the login authenticator built around the decrypt cipher.
 */
package com.ig.android.core.session.di

import kotlin.annotation.AnnotationRetention.RUNTIME
import javax.inject.Qualifier

@Qualifier
@Retention(RUNTIME)
annotation class LoginBiometricAuthenticator
