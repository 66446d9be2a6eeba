package com.ig.android.core.app

import android.os.Bundle
import com.ig.android.core.app.navigation.AppNavigator
import com.ig.android.core.base.BaseActivity
import javax.inject.Inject

/**
 * Shown while a kept session is refreshed at start; it hands over to the home screen once logged
 * in, or to the login screen when the refresh fails.
 */
class RefreshingActivity : BaseActivity(), RefreshingView {

    override val refreshSessionRequired: Boolean = true

    @Inject
    lateinit var presenter: RefreshingPresenter

    @Inject
    lateinit var navigator: AppNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        IgApplication.appComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refreshing)
    }

    override fun onStart() {
        super.onStart()
        presenter.startRefreshing(this)
    }

    override fun onStop() {
        presenter.stopRefreshing()
        super.onStop()
    }

    override fun onLoggedOut() {
        navigator.openHome(this)
        finish()
    }

    override fun onLoggedIn() {
        navigator.openFirstScreenAfterLogin(this)
        finish()
    }
}
