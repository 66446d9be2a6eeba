package com.zenmeria.onboarding.web

import javax.inject.Inject

/**
 * The events a web form sends to the app, each under its key; an event may carry its data after
 * "?data=", as in "flow/finished?data={"outcome":"SUCCESS"}".
 */
enum class IncomingInteropEvent(private val eventKey: String) {
    APP_LOADED("app/loaded"),
    FORM_COMPLETED("form/completed"),
    FORM_CANCELLED("form/cancelled"),
    FLOW_STARTED("flow/started"),
    FLOW_FINISHED("flow/finished"),
    LOGIN("user/login"),
    LOGOUT("user/logout"),
    FUND_ACCOUNT("account/fund"),
    PASSWORD_REMINDER("password/reminder"),
    EXPLORE_PLATFORM("platform/explore"),
    DOCUMENT_UPLOAD("document/upload"),
    TRACKING("tracking/event");

    /**
     * Tells which event a text from the page is, comparing its key case-insensitively.
     */
    class Factory @Inject constructor() {
        fun create(event: String): IncomingInteropEvent? {
            val key = event.substringBefore('?')
            return values().firstOrNull { it.eventKey.equals(key, ignoreCase = true) }
        }
    }
}
