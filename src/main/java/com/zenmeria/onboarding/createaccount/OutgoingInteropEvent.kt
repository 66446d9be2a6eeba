package com.zenmeria.onboarding.createaccount

/**
 * Holds the already-serialized string body of an outgoing interop event.
 */
data class OutgoingInteropEvent(val eventBody: String)
