/*
 * Keeps one CreateDemoAccountComponent per activity inside a ViewModel, so the same component and
 * its scoped objects survive configuration changes.
 */
package com.ig.android.core.session.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

class CreateDemoAccountComponentHolder(app: Application) : AndroidViewModel(app) {

    /**
     * Built once per holder; the application must implement LoginParentApp, or this cast throws.
     */
    private val component: CreateDemoAccountComponent = (app as LoginParentApp)
            .loginParentComponent
            .loginComponent
            .createDemoAccountComponent()

    companion object {
        fun getComponent(activity: FragmentActivity): CreateDemoAccountComponent {
            return ViewModelProviders.of(activity).get(CreateDemoAccountComponentHolder::class.java).component
        }
    }
}
