package com.zenmeria.onboarding.web

/**
 * Handles the events every form sends (app loaded, form completed) and hands any other event to
 * [handleOtherEvent] with the whole event text.
 */
abstract class BaseInteropListener<L : FormEventListener>(
    private val listener: L,
    private val eventFactory: IncomingInteropEvent.Factory,
    @JvmField protected val dataParser: InteropDataParser
) : InteropListener {

    override fun handleEvent(event: String): Boolean {
        val incomingEvent = eventFactory.create(event) ?: return false
        return when (incomingEvent) {
            IncomingInteropEvent.APP_LOADED -> {
                listener.onAppLoaded()
                true
            }
            IncomingInteropEvent.FORM_COMPLETED -> {
                listener.onFormCompleted(dataParser.extractData(event))
                true
            }
            else -> handleOtherEvent(incomingEvent, event, listener)
        }
    }

    protected open fun handleOtherEvent(event: IncomingInteropEvent, eventUrl: String, eventListener: L): Boolean = false
}
