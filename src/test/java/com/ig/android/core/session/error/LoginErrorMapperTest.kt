/*
 * Checks how LoginErrorMapper turns login error types into the login-failed title plus a message
 * read from string resources, using Robolectric's application context. The contact details
 * provider is an anonymous object that reads the mutable phoneNumber field on every call. This
 * lets the test blank the number between two mappings of the same suspended-client error and see
 * the message switch to its no-number form.
 */
package com.ig.android.core.session.error

import android.content.Context
import com.ig.android.core.base.ContactDetailsProvider
import com.ig.android.core.session.R
import com.ig.android.core.session.presentation.ErrorMessage
import com.ig.core.android.commons.resources.ResourceStringResolver
import com.ig.core.session.data.ErrorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginErrorMapperTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A var so the test can clear it after the first suspension case, since the provider below
     * returns its current value each time.
     */
    private var phoneNumber = "020 7896 0011"
    private val mapper = LoginErrorMapper(ResourceStringResolver(context.resources), object : ContactDetailsProvider {
        override fun getPrimarySupportPhoneNumber() = phoneNumber
        override fun getSecondarySupportPhoneNumber() = ""
        override fun getSupportEmailAddress() = ""
        override fun getSalesEmailAddress() = ""
        override fun getSalesPhoneNumber() = ""
        override fun getPrimaryDealingPhoneNumber() = ""
    })

    /**
     * Every expected error shares the login-failed title, so only the message varies between
     * cases.
     */
    private fun loginFailed(message: String) = ErrorMessage(context.getString(R.string.login_failed_title), message)

    @Test
    fun tellsWhyTheLoginWasRefused() {
        assertEquals(loginFailed(context.getString(R.string.login_failure_incorrect_credentials)), mapper.mapLoginError(ErrorType.Login.InvalidCredentials))
        assertEquals(loginFailed(context.getString(R.string.login_failure_account_not_activated)), mapper.mapLoginError(ErrorType.Login.AccountPendingActivation))
        assertEquals(loginFailed(context.getString(R.string.market_android_hard_update)), mapper.mapLoginError(ErrorType.Login.RejectedInvalidClientVersion))
        assertEquals(
            loginFailed(context.getString(R.string.login_failure_account_unavailable, phoneNumber)),
            mapper.mapLoginError(ErrorType.Login.Suspended.Client)
        )

        // With an empty primary support number, the expected message is the variant with no phone
        // number rather than the formatted one.
        phoneNumber = ""
        assertEquals(
            loginFailed(context.getString(R.string.login_failure_account_unavailable_no_phone_number)),
            mapper.mapLoginError(ErrorType.Login.Suspended.Client)
        )
    }
}
