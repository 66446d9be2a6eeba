/*
 * Dagger subcomponent in LoginScope that injects login screens and creates the activity-level
 * component and both demo sign-up components.
 */
package com.ig.android.core.session.di

import com.ig.android.core.session.lgt.LGTFragment
import com.ig.android.core.session.presentation.CreateDemoOrLiveAccountActivity
import com.ig.android.core.session.presentation.LogoutDialogFragment
import dagger.Subcomponent

@LoginScope
@Subcomponent
interface LoginComponent {

    fun inject(fragment: LogoutDialogFragment)

    /**
     * Takes a new LoginActivityModule for each activity, because the module holds that activity.
     */
    fun loginActivityComponent(loginActivityModule: LoginActivityModule): LoginActivityComponent

    fun inject(fragment: LGTFragment)

    fun inject(activity: CreateDemoOrLiveAccountActivity)

    /**
     * Returns the CreateDemoAccountComponent.
     */
    fun createDemoAccountComponent(): CreateDemoAccountComponent

    /**
     * The caller supplies the module, which is how account creation settings become injectable.
     */
    fun simplifiedCreateDemoAccountComponent(module: SimplifiedSignUpValidationModule): SimplifiedCreateDemoAccountComponent
}
