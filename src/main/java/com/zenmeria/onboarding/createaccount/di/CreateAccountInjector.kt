package com.zenmeria.onboarding.createaccount.di

import com.ig.android.core.base.error.ErrorHandlingComponent
import com.zenmeria.onboarding.createaccount.presentation.CreateAccountActivity
import com.zenmeria.onboarding.createaccount.presentation.CreateAccountFormFragment

/**
 * Member-injection contract shared by all three flow components, adding activity and form-fragment
 * injection to error handling.
 */
interface CreateAccountInjector : ErrorHandlingComponent {

    fun inject(target: CreateAccountActivity)

    fun inject(target: CreateAccountFormFragment)
}
