/*
 * Subcomponent created per activity from a LoginActivityModule; the login activity, logging-in
 * fragment and session refresher service it injects all receive objects built around that module's
 * activity.
 */
package com.ig.android.core.session.di

import com.ig.android.core.session.presentation.LoggingInFragment
import com.ig.android.core.session.presentation.LoginActivity
import com.ig.android.core.session.refresh.SessionRefresherService
import dagger.Subcomponent

@Subcomponent(modules = [LoginActivityModule::class])
interface LoginActivityComponent {

    fun inject(activity: LoginActivity)

    fun inject(fragment: LoggingInFragment)

    fun inject(sessionRefresherService: SessionRefresherService)
}
