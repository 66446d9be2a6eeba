/*
 * Extends BaseInteropListener to react to trading quiz flow events: handleOtherEvent forwards a
 * flow start to onQuizStarted and a flow finish to onQuizFinished, with the result parsed from the
 * event URL's outcome value.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge

import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation.TradingQuizEventListener
import com.zenmeria.onboarding.web.BaseInteropListener
import com.zenmeria.onboarding.web.FormEventListener
import com.zenmeria.onboarding.web.IncomingInteropEvent
import com.zenmeria.onboarding.web.InteropDataParser
import javax.inject.Inject

class TradingQuizInteropListener @Inject constructor(
    private val tradingQuizEventListener : TradingQuizEventListener,
    incomingInteropEventFactory : IncomingInteropEvent.Factory,
    interopDataParser : InteropDataParser
) : BaseInteropListener<FormEventListener>(tradingQuizEventListener, incomingInteropEventFactory, interopDataParser) {

    override fun handleOtherEvent(
        incomingInteropEvent: IncomingInteropEvent,
        eventUrl: String,
        eventListener: FormEventListener
    ): Boolean {
        // The injected listener is used here rather than the eventListener parameter; true is
        // returned only for the two flow events, and any other event returns false.
        when (incomingInteropEvent) {
            IncomingInteropEvent.FLOW_STARTED -> tradingQuizEventListener.onQuizStarted()
            IncomingInteropEvent.FLOW_FINISHED -> tradingQuizEventListener.onQuizFinished(parseQuizResult(eventUrl))
            else -> return false
        }
        return true
    }

    private fun parseQuizResult(eventUrl: String) : QuizResult {
        // dataParser comes from the base class; a null or unrecognised outcome value becomes
        // UNKNOWN through fromValue.
        return QuizResult.fromValue(dataParser.extractValue(eventUrl, "outcome"))
    }
}
