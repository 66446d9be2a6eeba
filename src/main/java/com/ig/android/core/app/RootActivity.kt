/*
 * Launch activity that asks RootPresenter where to go and sends each answer to an AppNavigator
 * screen. It binds the presenter on create and disposes it on destroy.
 */
package com.ig.android.core.app

import android.content.Intent
import android.os.Bundle
import com.ig.android.core.app.navigation.AppNavigator
import com.ig.android.core.base.BaseActivity
import javax.inject.Inject

class RootActivity : BaseActivity(),
    RootView {

    override val refreshSessionRequired: Boolean = false

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var presenter: RootPresenter

    override fun navigateToLogin() {
        navigator.openHome(this)
    }

    override fun navigateToBiometricUnlock() {
        // Biometric unlock is routed to the navigator's refreshing screen.
        navigator.openRefreshing(this)
    }

    override fun navigateToHome() {
        navigator.openFirstScreenAfterLogin(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so navigator and presenter are set before any
        // base-class code in onCreate runs.
        IgApplication.resourceStringResolverProvider().inject(this)
        super.onCreate(savedInstanceState)
        with(this) {
            // A task is already running underneath; close this extra launch
            if (!isTaskRoot && intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
                finish()
                return
            }
        }
        presenter.bindView(this)
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }
}
