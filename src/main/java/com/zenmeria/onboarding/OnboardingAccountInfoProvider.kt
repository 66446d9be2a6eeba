/*
 * Supplies a stream of account-state changes plus the current account type and locale.
 */
package com.zenmeria.onboarding

import com.ig.android.core.base.AccountType

import io.reactivex.Observable

interface OnboardingAccountInfoProvider {
    fun observeAccountInfo(): Observable<OnboardingAccountInfo>

    val accountType: AccountType

    val locale: String
}
