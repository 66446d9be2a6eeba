package com.ig.android.core.session.presentation.simplifieddemoform

import com.ig.android.core.session.data.Credentials

/**
 * The host of the demo form pages.
 */
interface SimplifiedDemoFormView {
    fun showPage(page: FormPage)

    /**
     * Every page is filled in: the account is created and the user logged in.
     */
    fun signUp(credentials: Credentials.DemoSignUp)
}
