/*
 * Screen operations the presenter calls. The tag strings passed to setSectionTag and
 * showConfirmDialog are the same ones the presenter's handleTag expects back.
 */
package com.zenmeria.onboarding.restrictedaccount

import android.content.Context
import com.ig.android.core.base.data.PreloginFormData
import com.ig.android.core.base.tracking.RegistrationSource

interface RestrictedAccountView {
    fun showPreloginForm(preloginFormData: PreloginFormData)
    fun showBannerText(text: String)
    fun showConfirmDialog(title: String,
                          message: String,
                          positiveButtonText: String,
                          negativeButtonText: String,
                          tag: String)

    fun openCustomerAgreements()

    fun openRegistrationFlow(source: RegistrationSource)
    fun showUrnRequirementScreen()
    fun setSectionTag(tag: String)
    /**
     * Takes a function that the view runs with a Context.
     */
    fun navigateTo(navigation: (Context) -> Unit)
}
