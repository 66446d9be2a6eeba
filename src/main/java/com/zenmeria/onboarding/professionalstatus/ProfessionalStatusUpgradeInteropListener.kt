/*
 * Extends the web interop listener to handle form-cancelled and flow-finished events, forwarding
 * each to the professional status upgrade event listener.
 */
package com.zenmeria.onboarding.professionalstatus

import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeEventListener
import com.zenmeria.onboarding.web.BaseInteropListener
import com.zenmeria.onboarding.web.FormEventListener
import com.zenmeria.onboarding.web.IncomingInteropEvent
import com.zenmeria.onboarding.web.InteropDataParser

import javax.inject.Inject

class ProfessionalStatusUpgradeInteropListener @Inject constructor(
        private val eventListener: ProfessionalStatusUpgradeEventListener,
        incomingInteropEventFactory: IncomingInteropEvent.Factory,
        interopDataParser: InteropDataParser)
    : BaseInteropListener<FormEventListener>(eventListener, incomingInteropEventFactory, interopDataParser) {

    /**
     * Dispatches to the injected ProfessionalStatusUpgradeEventListener field rather than the
     * FormEventListener parameter, and returns true only for the two events it forwards and false
     * for every other event.
     */
    override fun handleOtherEvent(event: IncomingInteropEvent, eventUrl: String, eventListener: FormEventListener): Boolean =
            when (event) {
                IncomingInteropEvent.FORM_CANCELLED -> {
                    this.eventListener.onFormCancelled()
                    true
                }
                IncomingInteropEvent.FLOW_FINISHED -> {
                    this.eventListener.onFlowFinished()
                    true
                }
                else -> false
            }
}
