/*
 * Keeps one DeeplinkComponent per activity by storing it in an AndroidViewModel, so the component
 * and its scoped objects survive configuration changes.
 */
package com.ig.android.core.app.navigation.deeplinks.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.app.IgApplication

class DeeplinkComponentHolder(app: Application) : AndroidViewModel(app) {

    private val component = IgApplication.appComponent().deeplinkComponent()

    companion object {
        // Gets this activity's existing holder or creates one, which then builds the component
        // from the application component.
        fun from(activity: FragmentActivity): DeeplinkComponent =
                ViewModelProviders.of(activity).get(DeeplinkComponentHolder::class.java).component

    }
}
