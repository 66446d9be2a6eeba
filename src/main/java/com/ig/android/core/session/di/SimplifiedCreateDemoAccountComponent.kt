/*
 * Dagger subcomponent, in its own scope, that injects the simplified demo sign-up activity and its
 * five step fragments. Its modules supply the account creation settings, the local validators and
 * the username lookup API. Objects bound with SimplifiedCreateDemoAccountScope are shared between
 * the activity and its fragments because every one of them takes the component from the same
 * activity-scoped holder.
 */
package com.ig.android.core.session.di

import com.ig.android.core.session.presentation.simplifieddemoform.SimplifiedDemoFormActivity
import com.ig.android.core.session.presentation.simplifieddemoform.screens.email.DemoFormEmailFragment
import com.ig.android.core.session.presentation.simplifieddemoform.screens.name.DemoFormFullNameFragment
import com.ig.android.core.session.presentation.simplifieddemoform.screens.password.DemoFormPasswordFragment
import com.ig.android.core.session.presentation.simplifieddemoform.screens.phone.DemoFormPhoneFragment
import com.ig.android.core.session.presentation.simplifieddemoform.screens.username.DemoFormUsernameFragment
import dagger.Subcomponent

@SimplifiedCreateDemoAccountScope
@Subcomponent(modules = [SimplifiedSignUpValidationModule::class, UsernameLookupApiModule::class])
interface SimplifiedCreateDemoAccountComponent {

    fun inject(activity: SimplifiedDemoFormActivity)
    fun inject(fragment: DemoFormEmailFragment)
    fun inject(fragment: DemoFormPasswordFragment)
    fun inject(fragment: DemoFormFullNameFragment)
    fun inject(fragment: DemoFormUsernameFragment)
    fun inject(fragment: DemoFormPhoneFragment)
}
