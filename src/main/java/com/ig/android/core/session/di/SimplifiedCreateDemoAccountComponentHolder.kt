/*
 * Keeps one SimplifiedCreateDemoAccountComponent per activity in a ViewModel and creates it lazily
 * from the first account creation settings it is given.
 */
package com.ig.android.core.session.di

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.ig.android.core.base.locale.AccountCreationSettings

class SimplifiedCreateDemoAccountComponentHolder(app: Application) : AndroidViewModel(app) {

    private var component: SimplifiedCreateDemoAccountComponent? = null

    /**
     * The settings are used only when the component is first created; later calls return the
     * stored component and ignore their argument.
     */
    private fun getOrCreateComponent(accountCreationSettings: AccountCreationSettings): SimplifiedCreateDemoAccountComponent {
        if(component == null){
            component = (getApplication<Application>() as LoginParentApp)
                    .loginParentComponent
                    .loginComponent
                    .simplifiedCreateDemoAccountComponent(SimplifiedSignUpValidationModule(accountCreationSettings))
        }
        return component!!
    }

    companion object {

        /**
         * Requires that getComponentWithSettings has already run for this fragment's activity;
         * otherwise component is null and the !! throws a NullPointerException.
         */
        fun getComponent(fragment: Fragment): SimplifiedCreateDemoAccountComponent {
            return ViewModelProviders.of(fragment.requireActivity())
                    .get(SimplifiedCreateDemoAccountComponentHolder::class.java)
                    .let { it.component!! }
        }

        /**
         * The activity has to call this before its fragments call getComponent, so that the
         * component exists by then.
         */
        fun getComponentWithSettings(activity: FragmentActivity,
                                     accountCreationSettings: AccountCreationSettings) =
                ViewModelProviders.of(activity).get(SimplifiedCreateDemoAccountComponentHolder::class.java)
                        .let { it.getOrCreateComponent(accountCreationSettings) }
    }
}
