/*
 * ViewModel that keeps one AccountsComponent alive for as long as its activity or fragment's
 * ViewModel store lives. The Application must implement AccountsParentApp, or the cast throws
 * ClassCastException.
 */
package com.zenmeria.android.accounts.di

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

class AccountsComponentHolder(app: Application) : AndroidViewModel(app) {

    private val component: AccountsComponent =
        (app as AccountsParentApp).parentComponent().accountsComponent()

    companion object {
        fun componentFor(activity: FragmentActivity) =
            ViewModelProviders.of(activity).get(AccountsComponentHolder::class.java).component

        fun componentFor(fragment: Fragment) =
            ViewModelProviders.of(fragment).get(AccountsComponentHolder::class.java).component

        // Uses the fragment's own holder, not the activity's, and builds a new child component on
        // every call.
        fun activityComponentFor(fragment: Fragment): AccountsActivityComponent {
            val component = componentFor(fragment)

            return component.activityComponent(AccountsActivityModule(fragment.requireActivity()))
        }
    }
}
