/*
 * Declares the callbacks that session screens call to report login, sign-up, biometric, demo-form,
 * logout and link events to a tracking implementation. It holds no state and sets no call order of
 * its own.
 */
package com.ig.android.core.session.tracking

import com.ig.android.core.biometric.facade.BiometricEvent
import com.ig.android.core.session.presentation.simplifieddemoform.FormPage
import com.ig.core.session.data.ErrorType

interface SessionTracker {

    fun onBiometricLogin()
    fun onSignUpComplete()

    fun onLoginSuccess()
    fun onNewUsernameLoginWithBiometricsSetUp()

    /**
     * The three biometric result callbacks take the BiometricEvent for refresh, setup and login,
     * so each flow is reported separately.
     */
    fun onBiometricRefreshResult(event: BiometricEvent)
    fun onBiometricSetupResult(event: BiometricEvent)
    fun onBiometricLoginResult(event: BiometricEvent)

    /**
     * The control-group and treatment-group demo form starts have separate callbacks, so an
     * implementation can tell the two variants apart.
     */
    fun onControlGroupDemoFormStart()
    fun onLoginError(error: ErrorType.Login)

    fun onSignUpError(error: ErrorType.SignUp)

    fun onLogoutStart()
    fun onPasswordLoginWithBiometricsSetUp()
    fun onTreatmentGroupDemoFormStart()

    fun onCallUsClicked()
    fun onBiometricRefresh()

    fun onFormPageShown(page: FormPage)

    /**
     * A session refresh without biometrics is tracked with the stored credential state, as a
     * password login is by onPasswordLogin.
     */
    fun onNonBiometricRefresh(credentialState : Int)
    fun onPolicyClicked(url: String)
    fun onPasswordLogin(credentialState: Int)
}
