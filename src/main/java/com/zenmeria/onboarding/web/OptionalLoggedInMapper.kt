/*
 * RxJava map function that turns account info into an Optional: LoggedIn is wrapped and LoggedOut
 * becomes Empty. The when is an expression with no else branch, so any added OnboardingAccountInfo
 * subtype needs a branch here to compile.
 */
package com.zenmeria.onboarding.web

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.zenmeria.onboarding.OnboardingAccountInfo
import com.zenmeria.onboarding.OnboardingAccountInfo.LoggedIn
import com.zenmeria.onboarding.OnboardingAccountInfo.LoggedOut
import io.reactivex.functions.Function

internal object OptionalLoggedInMapper : Function<OnboardingAccountInfo, Optional<LoggedIn>> {
    override fun apply(accountInfo: OnboardingAccountInfo): Optional<LoggedIn> = when (accountInfo) {
        LoggedOut -> Empty
        is LoggedIn -> accountInfo.optionalOf()
    }
}
