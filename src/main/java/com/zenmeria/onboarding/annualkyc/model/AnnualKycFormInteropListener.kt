/*
 * Turns a cancellation from the annual KYC web form into a call on its event listener. The
 * override answers only FORM_CANCELLED and leaves every other event to whatever the base class
 * does with a false result.
 */
package com.zenmeria.onboarding.annualkyc.model

import com.zenmeria.onboarding.annualkyc.presentation.AnnualKYCEventListener
import com.zenmeria.onboarding.web.BaseInteropListener
import com.zenmeria.onboarding.web.IncomingInteropEvent
import com.zenmeria.onboarding.web.InteropDataParser
import javax.inject.Inject

/**
 * Hands the annual KYC form's cancel event to its listener, besides the common form events.
 */
class AnnualKycFormInteropListener @Inject constructor(
    private val eventListener: AnnualKYCEventListener,
    incomingInteropEventFactory: IncomingInteropEvent.Factory,
    interopDataParser: InteropDataParser
) : BaseInteropListener<AnnualKYCEventListener>(eventListener, incomingInteropEventFactory, interopDataParser) {

    /**
     * Returns true once the cancellation has been passed on; any other event returns false,
     * meaning it was not handled here.
     */
    override fun handleOtherEvent(event: IncomingInteropEvent, eventUrl: String, eventListener: AnnualKYCEventListener): Boolean =
        when (event) {
            IncomingInteropEvent.FORM_CANCELLED -> {
                eventListener.onFormCancelled()
                true
            }
            else -> false
        }
}
