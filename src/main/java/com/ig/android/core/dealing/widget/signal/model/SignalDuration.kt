/*
 * Signal time horizons. DurationParser turns each one into localized display text.
 */
package com.ig.android.core.dealing.widget.signal.model

import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize
enum class SignalDuration {
    INTRADAY, SHORT_TERM, MEDIUM_TERM, LONG_TERM
}
