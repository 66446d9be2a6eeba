/*
 * Adds handling for the form-cancelled interop event to the shared base listener. The generic
 * pending-requirement event listener is passed to the base constructor and is also kept as a
 * field. The cancel event is forwarded to that field.
 */
package com.zenmeria.onboarding.pendingrequirements.generic

import com.zenmeria.onboarding.pendingrequirements.generic.presentation.GenericPendingRequirementEventListener
import com.zenmeria.onboarding.web.BaseInteropListener
import com.zenmeria.onboarding.web.FormEventListener
import com.zenmeria.onboarding.web.IncomingInteropEvent
import com.zenmeria.onboarding.web.InteropDataParser

import javax.inject.Inject

class GenericPendingRequirementInteropListener @Inject constructor(
    private val genericPendingRequirementEventListener: GenericPendingRequirementEventListener,
    incomingInteropEventFactory: IncomingInteropEvent.Factory,
    interopDataParser: InteropDataParser
) : BaseInteropListener<FormEventListener>(genericPendingRequirementEventListener, incomingInteropEventFactory, interopDataParser) {

    /**
     * Returns whether the event was consumed: true after forwarding FORM_CANCELLED, false for any
     * other event. The eventListener argument is not used; the stored field is called instead.
     */
    override fun handleOtherEvent(
        event: IncomingInteropEvent,
        eventUrl: String,
        eventListener: FormEventListener
    ): Boolean = when (event) {
        IncomingInteropEvent.FORM_CANCELLED -> {
            this.genericPendingRequirementEventListener.onFormCancelled(); true
        }
        else -> false
    }
}
