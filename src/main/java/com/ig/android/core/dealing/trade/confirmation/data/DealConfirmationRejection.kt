/*
 * Carries a rejected deal's reason plus the title and body text; equality and hash use all three
 * strings, which lets DealConfirmation compare rejections by value.
 */
package com.ig.android.core.dealing.trade.confirmation.data

public class DealConfirmationRejection(
    public val reason: String,
    public val title: String,
    public val body: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DealConfirmationRejection) return false
        return reason == other.reason
                && title == other.title
                && body == other.body
    }

    override fun hashCode(): Int {
        var result = reason.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String {
        return "DealConfirmationRejection(reason=$reason, title=$title, body=$body)"
    }
}
