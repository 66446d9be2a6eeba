/*
 * Direction an alert watches for, with each constant paired with the name the API uses for it.
 */
package com.ig.android.core.dealing.alerts.model

enum class AlertLevelDirection (val apiName: String) {
    NONE("NONE"),
    HIGHER("PRICE_RISE"),
    LOWER("PRICE_FALL"),;

    /**
     * Only LOWER gives the less-than-or-equal sign; HIGHER and NONE both give
     * greater-than-or-equal.
     */
    fun toSign (): String {
        return if (this == LOWER) "\u2264" else "\u2265"
    }

    companion object {
        /**
         * Any name that matches no constant yields NONE instead of null.
         */
        fun fromApiName (apiName: String): AlertLevelDirection {
            return values().find { direction -> direction.apiName == apiName } ?: return NONE
        }
    }
}
