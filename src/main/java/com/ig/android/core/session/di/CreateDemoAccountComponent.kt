/*
 * Dagger subcomponent in CreateDemoAccountScope that injects the demo sign-up activity with
 * sign-up validators and the username lookup API.
 */
package com.ig.android.core.session.di

import com.ig.android.core.session.presentation.CreateDemoAccountActivity
import dagger.Subcomponent

@CreateDemoAccountScope
@Subcomponent(modules = [SignUpValidationModule::class, UsernameLookupApiModule::class])
interface CreateDemoAccountComponent {

    fun inject(activity: CreateDemoAccountActivity)
}
