/*
 * Lists the reasons the presenter gives when it asks the view to log out.
 */
package com.ig.android.core.session.refresh

interface SessionRefresherView {

    enum class LogoutReason {
        LOGIN_WITH_PASSWORD_SELECTED,
        BIOMETRIC_DECRYPTION_FAILURE,
        SESSION_REFRESH_FAILURE
    }

    fun onLogout(logoutReason: LogoutReason)

}
