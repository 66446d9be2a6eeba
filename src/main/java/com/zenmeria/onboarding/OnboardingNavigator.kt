/*
 * Abstracts the screen transitions that onboarding needs, including home, web pages, account
 * creation, upgrade, resume, add-account, document upload and session refresh, so that the host
 * app supplies the implementations.
 */
package com.zenmeria.onboarding

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.ig.android.core.base.locale.AccountCreationSettings
import com.ig.android.core.base.tracking.RegistrationSource

interface OnboardingNavigator {

    fun isOnboardingInProgress(activity: Activity): Boolean
    fun canOpenOnboarding(activity: Activity): Boolean

    fun openSubmitUrn(context: Context)

    fun openHome(context: Context)

    fun openWebPage(context: Context, url: String)

    fun navigateToCreateAccount(context: Context, settings: AccountCreationSettings)

    fun navigateToUpgradeAccount(context: Context, settings: AccountCreationSettings)

    fun navigateToResumeRegistration(context: Context, registrationSource: RegistrationSource)

    fun navigateToAddAccount(context: Context)
    /**
     * Takes a FragmentActivity rather than a plain Context, like showDialog; loggedIn is false
     * unless a value is passed.
     */
    fun navigateToRefreshSession(context: FragmentActivity, loggedIn: Boolean = false)
    fun showDialog(context: FragmentActivity, title: String, message: String)
    fun navigateToDocumentUpload(context: Context)
}
