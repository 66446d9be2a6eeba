/*
 * Translates the server's status strings for card delete, add and edit into domain enums by exact,
 * case-sensitive string matching. The internal wrappers are the only entry points, and each
 * delegates to a private `when` table. Delete falls back to `UNKNOWN` for anything it does not
 * recognise. Add and edit map "UNKNOWN_RESULT" and every unlisted string to null, and the trailing
 * elvis turns that null into `FAILURE`. For example, "success" in lower case becomes `FAILURE`.
 */
package com.ig.android.core.payments.card.details.repository

import com.ig.android.core.payments.card.details.model.PaymentCardAddStatus
import com.ig.android.core.payments.card.details.model.PaymentCardDeleteStatus
import com.ig.android.core.payments.card.details.model.PaymentCardEditStatus
import com.ig.android.core.payments.card.details.model.api.ApiPaymentCardAddEditResponse
import com.ig.android.core.payments.card.details.model.api.ApiPaymentCardDeleteResponse

/**
 * Add and edit read the same response type, but the two tables differ, so the same string can give
 * different outcomes.
 */
internal fun ApiPaymentCardAddEditResponse.toAddStatus(): PaymentCardAddStatus = this.parseAddStatus()

internal fun ApiPaymentCardAddEditResponse.toEditStatus(): PaymentCardEditStatus = this.parseEditStatus()

internal fun ApiPaymentCardDeleteResponse.toDeleteStatus(): PaymentCardDeleteStatus = this.parseDeleteStatus()

/**
 * The delete statuses use their own prefixed strings. A plain "SUCCESS" here matches nothing and
 * yields `UNKNOWN`.
 */
private fun ApiPaymentCardDeleteResponse.parseDeleteStatus(): PaymentCardDeleteStatus =
    when (this.status) {
        "PAYMENT_CARD_DELETE_SUCCESS" -> PaymentCardDeleteStatus.SUCCESS
        "PAYMENT_CARD_DELETE_FAILED_CARD_NOT_FOUND" -> PaymentCardDeleteStatus.CARD_NOT_FOUND
        "PAYMENT_CARD_DELETE_FAILED_NOT_VERIFIED" -> PaymentCardDeleteStatus.CARD_NOT_VERIFIED
        else -> PaymentCardDeleteStatus.UNKNOWN
    }

/**
 * Besides the edit table, this one also recognises INVALID_HOLDER_NAME, ADDRESS_CHECK_FAILED, both
 * MAX_CARD_EXCEEDED variants and CARD_NOT_ACCEPTED. The literal "ADD_CARD_SUCCESSFULL..." keeps
 * its double L, unlike the enum name. Matching is exact, so respelling the literal would send that
 * partial-success case to `FAILURE`. Listing "UNKNOWN_RESULT" separately has the same effect as
 * leaving it to `else`.
 */
private fun ApiPaymentCardAddEditResponse.parseAddStatus(): PaymentCardAddStatus =
    when (this.status) {
        "SUCCESS" -> PaymentCardAddStatus.SUCCESS
        "GENERIC_ERROR" -> PaymentCardAddStatus.GENERIC_ERROR
        "CARD_EXPIRED" -> PaymentCardAddStatus.CARD_EXPIRED
        "INVALID_DATE_FORMAT" -> PaymentCardAddStatus.INVALID_DATE_FORMAT
        "INVALID_CARD_NUMBER" -> PaymentCardAddStatus.INVALID_CARD_NUMBER
        "INVALID_CARD_CURRENCY" -> PaymentCardAddStatus.INVALID_CARD_CURRENCY
        "INVALID_CARD_SCHEME" -> PaymentCardAddStatus.INVALID_CARD_SCHEME
        "INVALID_HOLDER_NAME" -> PaymentCardAddStatus.INVALID_HOLDER_NAME
        "ONLY_CREDIT_DEBIT_ACCEPTED" -> PaymentCardAddStatus.ONLY_CREDIT_DEBIT_ACCEPTED
        "INVALID_LASER_CARD_CURRENCY" -> PaymentCardAddStatus.INVALID_LASER_CARD_CURRENCY
        "CREDIT_CARDS_NOT_ALLOWED" -> PaymentCardAddStatus.CREDIT_CARDS_NOT_ALLOWED
        "ADDRESS_CHECK_FAILED" -> PaymentCardAddStatus.ADDRESS_CHECK_FAILED
        "ACCOUNT_SUSPENDED" -> PaymentCardAddStatus.ACCOUNT_SUSPENDED
        "UNEXPECTED_SERVER_ERROR" -> PaymentCardAddStatus.UNEXPECTED_SERVER_ERROR
        "MAX_CARD_EXCEEDED_3" -> PaymentCardAddStatus.MAX_CARD_EXCEEDED_3
        "MAX_CARD_EXCEEDED_5" -> PaymentCardAddStatus.MAX_CARD_EXCEEDED_5
        "CORPORATE_ACCOUNTS_NOT_VALID" -> PaymentCardAddStatus.CORPORATE_ACCOUNTS_NOT_VALID
        "CARD_NOT_ACCEPTED" -> PaymentCardAddStatus.CARD_NOT_ACCEPTED
        "COMMERCIAL_CARD_NOT_SUPPORTED" -> PaymentCardAddStatus.COMMERCIAL_CARD_NOT_SUPPORTED
        "ACCOUNT_HAVING_BLOCKED_IB_CODE_FAILED" -> PaymentCardAddStatus.ACCOUNT_HAVING_BLOCKED_IB_CODE_FAILED
        "ADD_CARD_SUCCESSFULL_AND_CARD_NOT_PROPAGATED_TO_ALL_ACCOUNTS" -> PaymentCardAddStatus.ADD_CARD_SUCCESSFUL_AND_CARD_NOT_PROPAGATED_TO_ALL_ACCOUNTS
        "AMERICAN_EXPRESS_CARD_NOT_SUPPORTED" -> PaymentCardAddStatus.AMERICAN_EXPRESS_CARD_NOT_SUPPORTED
        "BLOCKED_CREDIT_CARD_FOR_DUBAI_CLIENTS" -> PaymentCardAddStatus.BLOCKED_CREDIT_CARD_FOR_DUBAI_CLIENTS
        "PREPAID_CARD_NOT_ACCEPTED" -> PaymentCardAddStatus.PREPAID_CARD_NOT_ACCEPTED
        "UNKNOWN_RESULT" -> null
        else -> null
    } ?: PaymentCardAddStatus.FAILURE

/**
 * Add-only strings such as "MAX_CARD_EXCEEDED_3" or "INVALID_HOLDER_NAME" are not listed here. An
 * edit response carrying one of them therefore becomes `FAILURE`.
 */
private fun ApiPaymentCardAddEditResponse.parseEditStatus(): PaymentCardEditStatus =
    when (this.status) {
        "SUCCESS" -> PaymentCardEditStatus.SUCCESS
        "GENERIC_ERROR" -> PaymentCardEditStatus.GENERIC_ERROR
        "CARD_EXPIRED" -> PaymentCardEditStatus.CARD_EXPIRED
        "INVALID_DATE_FORMAT" -> PaymentCardEditStatus.INVALID_DATE_FORMAT
        "INVALID_CARD_NUMBER" -> PaymentCardEditStatus.INVALID_CARD_NUMBER
        "INVALID_CARD_CURRENCY" -> PaymentCardEditStatus.INVALID_CARD_CURRENCY
        "INVALID_CARD_SCHEME" -> PaymentCardEditStatus.INVALID_CARD_SCHEME
        "ONLY_CREDIT_DEBIT_ACCEPTED" -> PaymentCardEditStatus.ONLY_CREDIT_DEBIT_ACCEPTED
        "INVALID_LASER_CARD_CURRENCY" -> PaymentCardEditStatus.INVALID_LASER_CARD_CURRENCY
        "CREDIT_CARDS_NOT_ALLOWED" -> PaymentCardEditStatus.CREDIT_CARDS_NOT_ALLOWED
        "ACCOUNT_SUSPENDED" -> PaymentCardEditStatus.ACCOUNT_SUSPENDED
        "UNEXPECTED_SERVER_ERROR" -> PaymentCardEditStatus.UNEXPECTED_SERVER_ERROR
        "CORPORATE_ACCOUNTS_NOT_VALID" -> PaymentCardEditStatus.CORPORATE_ACCOUNTS_NOT_VALID
        "COMMERCIAL_CARD_NOT_SUPPORTED" -> PaymentCardEditStatus.COMMERCIAL_CARD_NOT_SUPPORTED
        "ACCOUNT_HAVING_BLOCKED_IB_CODE_FAILED" -> PaymentCardEditStatus.ACCOUNT_HAVING_BLOCKED_IB_CODE_FAILED
        "ADD_CARD_SUCCESSFULL_AND_CARD_NOT_PROPAGATED_TO_ALL_ACCOUNTS" -> PaymentCardEditStatus.ADD_CARD_SUCCESSFUL_AND_CARD_NOT_PROPAGATED_TO_ALL_ACCOUNTS
        "AMERICAN_EXPRESS_CARD_NOT_SUPPORTED" -> PaymentCardEditStatus.AMERICAN_EXPRESS_CARD_NOT_SUPPORTED
        "BLOCKED_CREDIT_CARD_FOR_DUBAI_CLIENTS" -> PaymentCardEditStatus.BLOCKED_CREDIT_CARD_FOR_DUBAI_CLIENTS
        "PREPAID_CARD_NOT_ACCEPTED" -> PaymentCardEditStatus.PREPAID_CARD_NOT_ACCEPTED
        "UNKNOWN_RESULT" -> null
        else -> null
    } ?: PaymentCardEditStatus.FAILURE
