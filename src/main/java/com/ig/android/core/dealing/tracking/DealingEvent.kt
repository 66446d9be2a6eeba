/*
 * Models dealing tracking events as a sealed hierarchy passed to DealingTracker.track, covering
 * how deal ticket data loaded and each stage of confirming a deal. Both levels are sealed, so a
 * when over them can be exhaustive without an else, and a new subtype must be handled there,
 * including in the statistics getter.
 */
package com.ig.android.core.dealing.tracking

import com.ig.android.core.dealing.account.AccountSubtype
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

sealed class DealingEvent {

    /**
     * Outcome of loading deal ticket data; both cases record dealer, account subtype, epic and a
     * Long time, and Failed adds the cause.
     */
    sealed class DealTicketDataStatus : DealingEvent() {
        data class Loaded(
            val dealerType: DealerType,
            val accountSubtype: AccountSubtype,
            val epic: String,
            val time: Long,
        ) : DealTicketDataStatus()

        data class Failed(
            val dealerType: DealerType,
            val accountSubtype: AccountSubtype,
            val epic: String,
            val time: Long,
            val reason: Throwable,
        ) : DealTicketDataStatus()
    }

    sealed class DealToConfirm : DealingEvent() {
        abstract val dealType: DealType
        abstract val epic: String
        abstract val ticketType: String
        /**
         * Runs only for Submitted and ValidationFailed, which give null; Accepted, Rejected and
         * Failure override it with a non-null type.
         */
        open val statistics: DealStatistics?
            get() = when (this) {
                is Accepted -> statistics
                is Rejected -> statistics
                is Failure -> statistics
                is Submitted, is ValidationFailed -> null
            }

        /**
         * Nullable at every stage, so a deal can be tracked without an order type.
         */
        abstract val orderType: String?

        data class Submitted(
            override val dealType: DealType,
            override val epic: String,
            val accountSubtype: AccountSubtype,
            override val ticketType: String,
            override val orderType: String?,
        ) : DealToConfirm()

        /**
         * Holds statistics in a private constructor property so the public override can narrow the
         * type to non-null; that value still takes part in equals, hashCode and copy.
         */
        data class Accepted(
            override val dealType: DealType,
            override val epic: String,
            val accountSubtype: AccountSubtype,
            private val dealStatistics: DealStatistics,
            override val ticketType: String,
            override val orderType: String?,
        ) : DealToConfirm() {
            override val statistics: DealStatistics get() = dealStatistics
        }

        data class Rejected(
            override val dealType: DealType,
            override val epic: String,
            val accountSubtype: AccountSubtype,
            private val dealStatistics: DealStatistics,
            override val ticketType: String,
            override val orderType: String?,
            val reason: String,
        ) : DealToConfirm() {
            override val statistics: DealStatistics get() = dealStatistics
        }

        /**
         * Carries the validation error in place of statistics, so statistics reads null.
         */
        data class ValidationFailed(
            override val dealType: DealType,
            override val epic: String,
            val accountSubtype: AccountSubtype,
            override val ticketType: String,
            override val orderType: String?,
            val modelValidationStatus: ModelValidationStatus.Error,
        ) : DealToConfirm()

        /**
         * Keeps both the thrown cause and its ErrorType, such as TIMED_OUT.
         */
        data class Failure(
            override val dealType: DealType,
            override val epic: String,
            val accountSubtype: AccountSubtype,
            private val dealStatistics: DealStatistics,
            override val ticketType: String,
            override val orderType: String?,
            val reason: Throwable,
            val errorType: ErrorType,
        ) : DealToConfirm() {
            override val statistics: DealStatistics get() = dealStatistics
        }
    }
}
