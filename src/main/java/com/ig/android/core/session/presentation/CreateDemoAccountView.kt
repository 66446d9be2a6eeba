/*
 * Callbacks that the demo sign-up presenter drives: progress, spinners, hints and per-field
 * errors, the terms texts, the network and GDPR screens, and delivery of the built DemoSignUp
 * credentials.
 */
package com.ig.android.core.session.presentation

import com.ig.android.core.session.data.Credentials

interface CreateDemoAccountView {
  fun setProgressVisibility(isVisible: Boolean)

  fun setEmailSpinnerVisible(isVisible: Boolean)

  fun setForenameSpinnerVisible(isVisible: Boolean)

  fun setSurnameSpinnerVisible(isVisible: Boolean)

  fun showGdprConsent()

  fun showNetworkError()

  fun onCredentialsReady(signUpData: Credentials.DemoSignUp)

  fun setTermsText(termsText: String)

  fun setMoreInfoText(moreInfoText: String)

  /**
   * The presenter leaves out errorMessage only when it hides an error, so the empty default goes
   * with isVisible false.
   */
  fun setEmailErrorVisibility(isVisible: Boolean, errorMessage: String = "")

  fun setPasswordErrorVisibility(isVisible: Boolean, errorMessage: String = "")

  fun setUsernameErrorVisibility(isVisible: Boolean, errorMessage: String = "")

  fun setForenameErrorVisibility(isVisible: Boolean, errorMessage: String = "")

  fun setSurnameErrorVisibility(isVisible: Boolean, errorMessage: String = "")

  fun setUsernameHintVisibility(isVisible: Boolean, hint: String? = null)

  fun setPasswordHintVisibility(isVisible: Boolean, hint: String? = null)
}
