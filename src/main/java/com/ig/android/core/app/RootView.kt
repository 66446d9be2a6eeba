/*
 * Three destinations that RootPresenter picks between when the app launches.
 */
package com.ig.android.core.app

interface RootView {

    fun navigateToLogin()
    fun navigateToBiometricUnlock()
    fun navigateToHome()
}
