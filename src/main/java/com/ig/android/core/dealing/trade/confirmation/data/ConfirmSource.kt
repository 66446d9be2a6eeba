package com.ig.android.core.dealing.trade.confirmation.data

/**
 * Defines source from which confirmation data was received.
 */
public enum class ConfirmSource {
    /**
     * Marks whether the confirmation came back from the REST call or from a Lightstreamer update.
     */
    REST,
    LIGHTSTREAMER
}
