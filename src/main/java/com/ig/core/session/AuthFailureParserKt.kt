/*
 * Maps server error codes from an ErrorResponse to typed login and sign-up error categories. Login
 * codes come from ErrorMessageFormatter.formatErrors and sign-up codes from firstError. Several
 * login codes share one category; for example, both activation codes mean pending activation. Any
 * unmatched code is logged as a warning under the SessionSDK tag and mapped to the matching
 * Unknown variant instead of being thrown.
 */
package com.ig.core.session

import com.ig.core.session.data.ErrorType
import com.ig.core.session.internal.LoggerHolder
import com.ig.core.session.internal.data.ErrorResponse

/**
 * Extension function to parse [ErrorResponse] into [ErrorType.Login]
 * */
internal fun ErrorResponse.toLoginErrorType(): ErrorType.Login = when (val errorCode = ErrorMessageFormatter.formatErrors(this)) {
    "service.security.authentication.failure-account-not-activated",
    "service.security.authentication.failure-client-requires-activation" -> ErrorType.Login.AccountPendingActivation
    "service.security.authentication.failure-all-accounts-suspended" -> ErrorType.Login.Suspended.AllAccounts
    "service.security.authentication.failure-account-suspended" -> ErrorType.Login.Suspended.CurrentAccount
    "service.security.authentication.failure-client-suspended" -> ErrorType.Login.Suspended.Client
    "service.security.authentication.failure-max-attempts" -> ErrorType.Login.MaxAttempts
    "service.security.authentication.failure-invalid-details",
    "service.security.twofactor.authentication-invalid-usercredentials" -> ErrorType.Login.InvalidCredentials
    "REJECTED_INVALID_CLIENT_VERSION" -> ErrorType.Login.RejectedInvalidClientVersion
    else -> {
        // Logging the raw code keeps new server codes visible while callers still get a usable
        // Unknown value.
        LoggerHolder.logger.warn("SessionSDK", "Unknown login error type: $errorCode")
        ErrorType.Login.Unknown
    }
}

/**
 * Extension function to parse [ErrorResponse] into [ErrorType.SignUp]
 * */
internal fun ErrorResponse.toSignUpErrorType(): ErrorType.SignUp = when (val errorCode = ErrorMessageFormatter.firstError(this)) {
    "DUPLICATE_USERNAME" -> ErrorType.SignUp.DuplicateUsername
    "DUPLICATE_FAILURE" -> ErrorType.SignUp.DuplicateEmail
    else -> {
        // Only DUPLICATE_USERNAME and DUPLICATE_FAILURE are recognised, the latter mapping to a
        // duplicate email; every other code lands here.
        LoggerHolder.logger.warn("SessionSDK", "Unknown sign up error type: $errorCode")
        ErrorType.SignUp.Unknown
    }
}
