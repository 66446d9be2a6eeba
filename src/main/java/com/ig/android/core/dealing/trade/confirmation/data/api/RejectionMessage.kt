/*
 * Wire form of a rejection with reason, title and body, the same three strings as
 * DealConfirmationRejection, though the reason field is named rejectionReason here.
 */
package com.ig.android.core.dealing.trade.confirmation.data.api

public class RejectionMessage(
    public val rejectionReason: String,
    public val title: String,
    public val body: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RejectionMessage) return false
        return rejectionReason == other.rejectionReason
                && title == other.title
                && body == other.body
    }

    override fun hashCode(): Int {
        var result = rejectionReason.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String {
        return "RejectionMessage(rejectionReason=$rejectionReason, title=$title, body=$body)"
    }

}
