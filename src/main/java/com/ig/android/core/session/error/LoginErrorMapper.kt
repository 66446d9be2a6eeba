/*
 * Turns login and sign-up error types into a title and message built from string resources.
 * mapLoginError picks one private builder per case, and each builder resolves its strings through
 * StringResolver. Several messages embed the primary support phone number. When
 * ContactDetailsProvider returns an empty number, a separate no-phone resource is resolved instead
 * of formatting one. The when has no else branch, so every ErrorType it matches must have a branch
 * here.
 */
package com.ig.android.core.session.error

import androidx.annotation.StringRes
import com.ig.android.core.base.ContactDetailsProvider
import com.ig.android.core.session.R
import com.ig.android.core.session.presentation.ErrorMessage
import com.ig.core.android.commons.resources.StringResolver
import com.ig.core.session.data.ErrorType
import javax.inject.Inject

class LoginErrorMapper @Inject constructor(
    private val stringResolver: StringResolver,
    private val contactDetailsProvider: ContactDetailsProvider
) {

    fun mapLoginError(error: ErrorType): ErrorMessage {
        return when (error) {
            ErrorType.Login.AccountPendingActivation -> {
                buildErrorMessage(R.string.login_failure_account_not_activated)
            }
            ErrorType.Login.InvalidCredentials -> {
                buildErrorMessage(R.string.login_failure_incorrect_credentials)
            }
            // The three suspension kinds and the max-attempts error share one account-unavailable
            // message, so the user sees the same text for each of them.
            ErrorType.Login.Suspended.AllAccounts,
            ErrorType.Login.Suspended.Client,
            ErrorType.Login.Suspended.CurrentAccount,
            ErrorType.Login.MaxAttempts -> {
                buildAccountUnavailableError()
            }
            // A rejected client version shows the hard-update text under the generic login-failed
            // title. It is not formatted with a phone number.
            ErrorType.Login.RejectedInvalidClientVersion -> {
                buildHardUpdateError()
            }
            // An unknown login error falls back to the unexpected-service message, which includes
            // the support number when one exists.
            ErrorType.Login.Unknown -> buildUnexpectedError()
            // Sign-up errors use their own titles instead of the login-failed one. An unknown
            // sign-up error maps to the social media server error text.
            ErrorType.SignUp.DuplicateUsername -> buildDuplicateUsernameError()
            ErrorType.SignUp.DuplicateEmail -> buildDuplicateEmailError()
            ErrorType.SignUp.Unknown -> buildSocialMediaServerError()
        }
    }

    /**
     * Common shape for plain login failures: the fixed login-failed title plus the given message,
     * resolved without arguments.
     */
    private fun buildErrorMessage(@StringRes messageId: Int): ErrorMessage {
        return ErrorMessage(
            title = resolveString(R.string.login_failed_title),
            message = resolveString(messageId)
        )
    }

    private fun buildDuplicateUsernameError(): ErrorMessage {
        return ErrorMessage(
            title = resolveString(R.string.create_account_error_duplicate_username_title),
            message = resolveString(R.string.create_account_error_duplicate_username_message)
        )
    }

    private fun buildDuplicateEmailError(): ErrorMessage {
        return ErrorMessage(
            title = resolveString(R.string.create_account_error_duplicate_email_title),
            message = resolveStringWithPhoneFallback(
                R.string.create_account_error_duplicate_email_message,
                R.string.create_account_error_duplicate_email_message_no_phone
            )
        )
    }

    private fun buildUnexpectedError(): ErrorMessage {
        return ErrorMessage(
            title = resolveString(R.string.login_failed_title),
            message = resolveStringWithPhoneFallback(
                R.string.service_unexpected_error,
                R.string.service_unexpected_error_no_phone_number
            )
        )
    }

    private fun buildAccountUnavailableError(): ErrorMessage {
        return ErrorMessage(
            title = resolveString(R.string.login_failed_title),
            message = resolveStringWithPhoneFallback(
                R.string.login_failure_account_unavailable,
                R.string.login_failure_account_unavailable_no_phone_number
            )
        )
    }

    private fun buildHardUpdateError(): ErrorMessage {
        return ErrorMessage(
            title = resolveString(R.string.login_failed_title),
            message = resolveString(R.string.market_android_hard_update)
        )
    }

    private fun buildSocialMediaServerError(): ErrorMessage {
        return ErrorMessage(
            title = resolveString(R.string.social_media_generic_server_error_title),
            message = resolveStringWithPhoneFallback(
                R.string.social_media_generic_server_error_message,
                R.string.social_media_generic_server_error_message_no_phone
            )
        )
    }

    private fun resolveString(@StringRes id: Int): String {
        return stringResolver.getString(id)
    }

    /**
     * The vararg is spread into the resolver, so each value fills its own placeholder in the
     * formatted resource.
     */
    private fun formatString(@StringRes id: Int, vararg args: Any): String {
        return stringResolver.getFormattedString(id, *args)
    }

    /**
     * Picks between two resources based on the support number. A non-empty number is formatted
     * into id as its only argument. An empty string selects noPhoneId instead, which is resolved
     * with no arguments. The number is fetched once per call.
     */
    private fun resolveStringWithPhoneFallback(@StringRes id: Int, @StringRes noPhoneId: Int): String {
        return with(contactDetailsProvider.getPrimarySupportPhoneNumber()) {
            if (isEmpty()) {
                resolveString(noPhoneId)
            } else {
                formatString(id, this)
            }
        }
    }
}
