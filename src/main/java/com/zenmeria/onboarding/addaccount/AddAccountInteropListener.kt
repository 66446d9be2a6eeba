/*
 * Adds the add-account cancel event to the common form events that BaseInteropListener handles.
 */
package com.zenmeria.onboarding.addaccount

import com.zenmeria.onboarding.web.BaseInteropListener
import com.zenmeria.onboarding.web.IncomingInteropEvent
import com.zenmeria.onboarding.web.InteropDataParser
import javax.inject.Inject

/**
 * Hands the add-account form's cancel event to its listener, besides the common form events.
 */
class AddAccountInteropListener @Inject constructor(
    listener: AddAccountEventListener,
    incomingInteropEventFactory: IncomingInteropEvent.Factory,
    interopDataParser: InteropDataParser
) : BaseInteropListener<AddAccountEventListener>(listener, incomingInteropEventFactory, interopDataParser) {

    /**
     * For FORM_CANCELLED, tells the listener and returns true. Any other event returns false and
     * is left unhandled here.
     */
    override fun handleOtherEvent(event: IncomingInteropEvent, eventUrl: String, eventListener: AddAccountEventListener): Boolean =
        when (event) {
            IncomingInteropEvent.FORM_CANCELLED -> {
                eventListener.onFormCancelled()
                true
            }
            else -> false
        }
}
