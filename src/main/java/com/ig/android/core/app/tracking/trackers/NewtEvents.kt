/*
 * Builds analytics events as NewtEvent values, each with a fixed event name and a map of
 * parameters taken from the arguments. Most functions pass a literal name plus a small flat map.
 * Screen-style events (helpGuide, marketEvent) go through screenOpened, so they share the
 * "screen_opened" name and nest their details. Domain types are turned into strings or maps by the
 * private helpers at the bottom, while dealToConfirm builds its map in stages according to the
 * deal outcome and statistics. The object holds no state, and each call returns a new event.
 */
package com.ig.android.core.app.tracking.trackers

import com.ig.android.core.analytics.trackers.newt.NewtEvent
import com.ig.android.core.biometric.facade.BiometricEvent
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.tracking.DealStatistics
import com.ig.android.core.dealing.tracking.DealingEvent
import com.ig.android.core.dealing.tracking.ErrorType
import com.ig.android.core.payments.tracking.PaymentMethod
import com.ig.legacy.utils.core.FileUtils
import java.io.File

/**
 * Factory object for constructing [NewtEvent] instances with predefined names and parameters.
 *
 * Each function represents a specific event to be tracked throughout the app,
 * ensuring consistent event naming, structure, and parameter formatting.
 */
object NewtEvents {

    // NewtEvent Definition
    fun login() = NewtEvent("login")
    /**
     * The caller's failure text is recorded unchanged under "reason"; loginFailure below uses the
     * same key.
     */
    fun signUpFailure(failureReason: String) = NewtEvent("sign_up_failure", mapOf("reason" to failureReason))
    fun registrationStarted() = NewtEvent("registration_started")
    fun editPaymentMethods() = NewtEvent("edit_payment_methods")
    fun signUpComplete() = NewtEvent("sign_up_complete")
    fun logout() = NewtEvent("logout")
    fun changeSelectedCard() = NewtEvent("change_selected_card")
    fun verifyBankAccountSubmit() = NewtEvent("verify_bank_account_submit")
    fun loginFailure(failureReason: String) = NewtEvent("login_failure", mapOf("reason" to failureReason))
    /**
     * Screen properties are nested as a single map value under "screen_properties" rather than
     * merged into the top level, so the default gives an empty nested map.
     */
    fun screenOpened(screenName: String, screenProperties: Map<String, Any> = emptyMap()) =
        NewtEvent("screen_opened", mapOf("screen_name" to screenName, "screen_properties" to screenProperties))
    /**
     * A null url is kept as a null map value rather than dropped, so the key is present either
     * way.
     */
    fun webViewLoadTime(webViewName: String, url: String?, loadTime: Long) =
        NewtEvent("web_view_load_time", mapOf("web_view_name" to webViewName, "url" to url, "load_time" to loadTime))
    fun replayHelpGuide() = NewtEvent("replay_help_guide")
    fun supportEmailClicked() = NewtEvent("support_email_clicked")
    fun supportNumberClicked() = NewtEvent("support_number_clicked")
    fun onlineHelpSupportClicked() = NewtEvent("online_help_support_clicked")
    /**
     * Both rate-app events share the "rate_app." prefix with the action after the dot, unlike the
     * underscore-only names elsewhere.
     */
    fun rateAppClicked(screen: String) = NewtEvent("rate_app.clicked", mapOf("screen" to screen))
    fun rateAppSkipped(screen: String) = NewtEvent("rate_app.skipped", mapOf("screen" to screen))
    fun igAcademyClicked() = NewtEvent("igacademy_clicked")
    fun shortcutOpened(shortcut: String) = NewtEvent("shortcut_opened", mapOf("shortcut" to shortcut))
    fun helpGuideClicked() = NewtEvent("help_guide_clicked")
    fun feedbackSubmitted() = NewtEvent("feedback_submitted")
    fun communityClicked() = NewtEvent("community_clicked")
    fun dailyfxClicked() = NewtEvent("dailyfx_clicked")
    fun callUsNumberClicked() = NewtEvent("call_us_number_clicked")
    fun search(searchQuery: String) = NewtEvent("search", mapOf("search_query" to searchQuery))
    /**
     * The three biometric events carry identical parameters from biometricResultParams and differ
     * only in event name.
     */
    fun biometricSetup(event: BiometricEvent) = NewtEvent("biometric_setup", biometricResultParams(event))
    fun biometricLogin(event: BiometricEvent) = NewtEvent("biometric_login", biometricResultParams(event))
    fun biometricRefresh(event: BiometricEvent) = NewtEvent("biometric_refresh", biometricResultParams(event))
    fun addFundsButtonClicked() = NewtEvent("add_funds_button_clicked")
    fun addFundsSuccess(paymentMethod: PaymentMethod) =
        NewtEvent("add_funds_success", mapOf("payment_method" to paymentMethodName(paymentMethod)))

    /**
     * The message may be null and is stored as a null value beside the converted payment method
     * name.
     */
    fun addFundsError(paymentMethod: PaymentMethod, message: String?) =
        NewtEvent("add_funds_error", mapOf("payment_method" to paymentMethodName(paymentMethod), "message" to message))

    fun addFundsSubmitted(currency: String) = NewtEvent("add_funds_submitted", mapOf("currency" to currency))

    fun credentialsUsage(scenario: String, credentials: String) =
        NewtEvent("credentials_usage", mapOf("scenario" to scenario, "credentials" to credentials))

    /**
     * The three launch variants emit the same "app_launched" name and differ only by
     * "launch_type". Only the link variant adds "link_text", which may be null.
     */
    fun appLaunchedRegular() = NewtEvent("app_launched", mapOf("launch_type" to "regular"))
    fun appLaunchedPush() = NewtEvent("app_launched", mapOf("launch_type" to "push"))
    fun appLaunchedLink(linkText: String?) = NewtEvent("app_launched", mapOf("launch_type" to "link", "link_text" to linkText))
    /**
     * No separate event name is used here. helpGuide(2) yields "screen_opened" with screen_name
     * "help_guide" and screen_properties {step: 2}.
     */
    fun helpGuide(step: Int) =
        screenOpened("help_guide", mapOf("step" to step))

    /**
     * Unlike helpGuide, the step is a top-level parameter here rather than nested in screen
     * properties.
     */
    fun closeHelpGuide(step: Int) = NewtEvent("close_help_guide", mapOf("step" to step))
    fun helpGuideFinished() = NewtEvent("help_guide_finished")
    fun helpGuideFeedback(didFindUsefulAnswer: String, wouldLikeToSeeMoreAnswer: String, suggestions: String) =
        NewtEvent(
            "help_guide_feedback", mapOf(
                "did_find_useful" to didFindUsefulAnswer,
                "would_like_to_see_more" to wouldLikeToSeeMoreAnswer,
                "suggestions" to suggestions
            )
        )

    fun closeHelpGuideFeedback() = NewtEvent("close_help_guide_feedback")

    /**
     * Builds "deal_to_confirm" in three stages: a status string with epic and deal type, then an
     * optional nested "stats" map, then an outcome-specific reason or exception.
     */
    fun dealToConfirm(
        dealToConfirm: DealingEvent.DealToConfirm,
        dealType: String
    ): NewtEvent {
        // Failure is split by error type, and the sealed-type when forces every subtype and
        // ErrorType to be handled. A ValidationFailed argument throws IllegalArgumentException, so
        // such outcomes have to be reported through dealValidationFailed instead.
        val dealResult = when (dealToConfirm) {
            is DealingEvent.DealToConfirm.Accepted -> "accepted"
            is DealingEvent.DealToConfirm.Rejected -> "rejected"
            is DealingEvent.DealToConfirm.Submitted -> "submitted"
            is DealingEvent.DealToConfirm.Failure -> when (dealToConfirm.errorType) {
                ErrorType.TIMED_OUT -> "timeout"
                ErrorType.UNEXPECTED_ERROR -> "unexpected_error"
            }
            is DealingEvent.DealToConfirm.ValidationFailed -> throw IllegalArgumentException()
        }
        // The map is mutable because later steps add keys conditionally, and it is typed Any? so
        // nullable statistics values fit.
        val params = mutableMapOf<String, Any?>(
            "epic" to dealToConfirm.epic,
            "deal_type" to dealType,
            "status" to dealResult,
        )
        // When statistics is null, the event has no "stats" key at all rather than a null entry.
        dealToConfirm.statistics?.let { statistics ->
            val confirmationReceived = when (statistics) {
                is DealStatistics.ConfirmationNotReceived -> false
                is DealStatistics.ConfirmationReceived -> true
            }
            // Negative elapsed values become null via takeIf, so -1 records null while 0 is kept.
            // "received_via" holds the confirm source's enum name only for ConfirmationReceived
            // and is null otherwise.
            params["stats"] = mapOf(
                "deal_reference" to statistics.dealReference,
                "lightstreamer_mode" to statistics.lightstreamerMode,
                "initial_deal_response_time" to statistics.initialDealResponseTime,
                "full_execution_time" to statistics.fullExecutionTime,
                "first_poll_elapsed" to statistics.firstPollElapsed.takeIf { it.toLong() >= 0 },
                "manual_deal_response_elapsed" to statistics.manualDealResponseElapsed.takeIf { it.toLong() >= 0 },
                "received" to confirmationReceived,
                "received_via" to if (statistics is DealStatistics.ConfirmationReceived) statistics.confirmSource.name else null,
            )
        }
        // Only Rejected adds "reason". Failure adds "exception" just for UNEXPECTED_ERROR, so a
        // timeout carries only its "timeout" status. ValidationFailed never gets here because it
        // threw earlier.
        when (dealToConfirm) {
            is DealingEvent.DealToConfirm.Rejected -> params["reason"] = dealToConfirm.reason
            is DealingEvent.DealToConfirm.Failure -> if (dealToConfirm.errorType == ErrorType.UNEXPECTED_ERROR) {
                params["exception"] = dealToConfirm.reason
            }
            else -> {}
        }

        return NewtEvent("deal_to_confirm", params)
    }

    /**
     * Validation failures get their own flat event, with the reason text at top level and no
     * status or stats.
     */
    fun dealValidationFailed(
        epic: String,
        reason: String,
        dealType: String
    ) =
        NewtEvent(
            "deal_validation_failed", mapOf(
                "epic" to epic,
                "deal_type" to dealType,
                "reason" to reason
            )
        )

    fun dealTicketDataLoaded(
        epic: String,
        dealerType: String,
        time: Long
    ) =
        NewtEvent(
            "deal_ticket_data_loaded", mapOf(
                "epic" to epic,
                "dealer_type" to dealerType,
                "time" to time
            )
        )

    /**
     * The Throwable object itself, not its message, is placed under "exception"; deeplinkError
     * does the same with its Exception.
     */
    fun dealTicketDataLoadingFailed(
        epic: String,
        dealerType: String,
        time: Long,
        reason: Throwable
    ) =
        NewtEvent(
            "deal_ticket_data_loading_failed", mapOf(
                "epic" to epic,
                "dealer_type" to dealerType,
                "time" to time,
                "exception" to reason
            )
        )

    /**
     * Recorded as a "screen_opened" event with screen_name "market". The direction is stored by
     * its enum constant name inside screen_properties.
     */
    fun marketEvent(
        epic: String,
        marketName: String,
        direction: DealDirection
    ) =
        screenOpened(
            "market", mapOf(
                "epic" to epic,
                "market_name" to marketName,
                "direction" to direction.name
            )
        )

    /**
     * The initial mode and later changes share the "mode" key but use distinct event names, so the
     * two can be told apart.
     */
    fun initialPositionsAggregationMode(mode: String) = NewtEvent("initial_positions_aggregation_mode", mapOf("mode" to mode))
    fun positionsAggregationModeChanged(mode: String) = NewtEvent("positions_aggregation_mode_changed", mapOf("mode" to mode))
    fun addNewCardError(message: String): NewtEvent = NewtEvent("add_new_card_error", mapOf("message" to message))
    fun addNewCardSubmitted(currency: String) = NewtEvent("add_new_card_submitted", mapOf("currency" to currency))
    fun addNewCardSuccess() = NewtEvent("add_new_card_success")
    fun policyClicked(policyType: String) = NewtEvent("policy_clicked", mapOf("policy" to policyType))
    /**
     * The local hour and the resulting dark flag are recorded side by side, letting a mode switch
     * be related to the time of day it happened.
     */
    fun darkModeChanged(localHour: Int, dark: Boolean) = NewtEvent("dark_mode_changed", mapOf("local_hour" to localHour, "dark" to dark))
    fun darkModeToggleInterval(intervalMs: Long, dark: Boolean) = NewtEvent("dark_mode_toggle_interval", mapOf("interval_ms" to intervalMs, "dark" to dark))
    fun preferredDarkModeSetting(dark: Boolean) = NewtEvent("preferred_dark_mode_setting", mapOf("dark" to dark))
    fun compactModeFeatureChanged(enabled: Boolean) = NewtEvent("compact_mode_feature_changed", mapOf("is_enabled" to enabled))
    fun alertsFeatureChanged(enabled: Boolean) = NewtEvent("alerts_feature_changed", mapOf("is_enabled" to enabled))
    /**
     * Upload success and error use the same fileUploadParams map and differ only in event name.
     */
    fun documentUploadSuccess(fileName: String, fileExtension: String, document: File, documentType: String) =
        NewtEvent("document_upload_success", fileUploadParams(fileName, fileExtension, document, documentType))

    fun documentUploadError(fileName: String, fileExtension: String, document: File, documentType: String) =
        NewtEvent("document_upload_error", fileUploadParams(fileName, fileExtension, document, documentType))

    fun accountOpeningFormCancelled() = NewtEvent("account_opening_form_cancelled")
    fun watchlistLoaded(watchlistId: String) = NewtEvent("watchlist_loaded", mapOf("watchlist_id" to watchlistId))

    // Utils

    private fun paymentMethodName(paymentMethod: PaymentMethod): String =
        when (paymentMethod) {
            // Each constant maps to an explicit literal. Because the when is an expression body, a
            // new PaymentMethod constant will not compile until it is mapped here.
            PaymentMethod.CREDIT_CARD -> "CREDIT_CARD"
            PaymentMethod.BANK_ACCOUNT -> "BANK_ACCOUNT"
            PaymentMethod.US_BANK_ACCOUNT -> "US_BANK_ACCOUNT"
            PaymentMethod.PAYPAL -> "PAYPAL"
            PaymentMethod.VIRTUAL_PAYMENT -> "VIRTUAL_PAYMENT"
        }

    /**
     * Returns a mutable map holding "result", and adds "error_code" and "error_message" only for
     * an Error event.
     */
    private fun biometricResultParams(event: BiometricEvent): MutableMap<String, Any?> {
        val isError = event is BiometricEvent.Error
        val resultString = when (event) {
            is BiometricEvent.Success -> "success"
            is BiometricEvent.Error -> "error"
            // NotRecognized is matched by equality rather than a type check, since it is used as a
            // single object.
            BiometricEvent.NotRecognized -> "not_recognized"
        }
        return mutableMapOf<String, Any?>(
            "result" to resultString
        ).apply {
            if (isError) {
                // This cast succeeds because isError was true only when event is a
                // BiometricEvent.Error.
                val error = event as BiometricEvent.Error
                put("error_code", error.errorCode)
                put("error_message", error.errorString)
            }
        }
    }

    /**
     * fileExtension must be at least one character, since substring(1) on an empty string throws.
     * ".pdf" gives "pdf", but "pdf" without a dot would give "df". The file size is whatever
     * FileUtils.getFileSize returns for the document.
     */
    private fun fileUploadParams(fileName: String, fileExtension: String, document: File, documentType: String) =
        mapOf(
            "file_name" to fileName,
            // drops the leading dot of the extension
            "file_type" to fileExtension.substring(1),
            "file_size" to FileUtils.getFileSize(document),
            "document_type" to documentType
        )

    fun deeplinkError(error: Exception) = NewtEvent("deeplink_error", mapOf("exception" to error))
}
