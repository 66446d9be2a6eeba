/*
 * Maps logged-in account info to its igCommunityEnabled flag, which the presenter uses to choose
 * the screen title.
 */
package com.zenmeria.onboarding.communityandsupport.presentation

import com.zenmeria.onboarding.OnboardingAccountInfo
import io.reactivex.functions.Function

internal object TitleEnabledMapper : Function<OnboardingAccountInfo.LoggedIn, Boolean> {
    override fun apply(accountInfo: OnboardingAccountInfo.LoggedIn): Boolean {
        return accountInfo.igCommunityEnabled
    }
}
