/*
 * Maps logged-in account info to its igCommunityEnabled flag, which decides whether the community
 * entry is shown and bound.
 */
package com.zenmeria.onboarding.communityandsupport.presentation

import com.zenmeria.onboarding.OnboardingAccountInfo
import io.reactivex.functions.Function

internal object CommunityEnabledMapper : Function<OnboardingAccountInfo.LoggedIn, Boolean> {
    override fun apply(accountInfo: OnboardingAccountInfo.LoggedIn): Boolean {
        return accountInfo.igCommunityEnabled
    }
}
