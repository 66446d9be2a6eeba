/*
 * Parses streamer text of the form "MSG status=<n>|<text>" into a DepositConfirmation. Status 12
 * maps to Success and any other status to Failure, both keeping the text part. Input that does not
 * match is logged and returns nullObject.
 */
package com.ig.android.core.payments.confirmation.mapper

import com.ig.android.core.payments.confirmation.model.DepositConfirmation
import com.ig.android.core.payments.utils.LoggerHolder
import java.text.MessageFormat
import java.text.ParseException

class DepositConfirmationMapper {

    private companion object {
        // message format: MSG status=<status>|<text>
        private val messageFormat = MessageFormat("MSG status={0,number,integer}|{1}")
    }

    fun toConfirmation(update: String): DepositConfirmation {
        return try {
            val parsed = messageFormat.parse(update)
            val status = parsed[0] as Long
            // If parsing yields no text part, the message falls back to empty. For example, "MSG
            // status=12|Done" gives Success("Done").
            val message = if (parsed.size < 2) "" else parsed[1].toString()
            // status 12 marks a successful deposit
            if (12L == status) {
                DepositConfirmation.Success(message)
            } else {
                DepositConfirmation.Failure(message)
            }
        } catch (e: ParseException) {
            LoggerHolder.log("Parsing update failed: \"$update\"", e)
            // Returned instead of throwing, so callers can drop unparseable updates by comparing
            // against nullObject.
            DepositConfirmation.nullObject
        }
    }
}
