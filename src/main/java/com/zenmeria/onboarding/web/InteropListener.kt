package com.zenmeria.onboarding.web

/**
 * Receives each event the web page sends through [InteropEventManager]; returns true when it
 * handled the event.
 */
interface InteropListener {
    fun handleEvent(event: String): Boolean
}
