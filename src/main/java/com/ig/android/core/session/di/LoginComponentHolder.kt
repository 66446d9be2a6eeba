/*
 * Hands activities the LoginComponent taken from the application, keeping it in an activity-scoped
 * ViewModel that survives configuration changes.
 */
package com.ig.android.core.session.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

class LoginComponentHolder(app: Application) : AndroidViewModel(app) {

    private val component: LoginComponent = (app as LoginParentApp)
            .loginParentComponent
            .loginComponent

    companion object {
        fun getComponent(activity: FragmentActivity): LoginComponent = ViewModelProviders.of(activity)
                .get(LoginComponentHolder::class.java)
                .let {
                    it.component
                }

        /**
         * Creates a new LoginActivityComponent on every call, with a module wrapping the given
         * activity, so callers get no per-activity reuse.
         */
        fun getLoginActivityComponent(activity: FragmentActivity): LoginActivityComponent = getComponent(activity)
                .loginActivityComponent(LoginActivityModule(activity))
    }
}
