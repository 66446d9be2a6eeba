/*
 * Converts protobuf results into domain values. Confirmation singles go through
 * ConfirmationParser, and availability streams map onto DealAvailability.
 */
package com.ig.mapping

import com.ig.android.core.dealing.trade.DealAvailability
import com.ig.android.core.dealing.trade.confirmation.data.DealConfirmation
import com.ig.mobile.ProtoDealAvailability
import com.ig.mobile.ProtoDealAvailabilityStream
import com.ig.mobile.ProtoDealConfirmationResult
import io.reactivex.Single

fun Single<ProtoDealConfirmationResult>.parseToDealConfirmationOrRethrow(): Single<DealConfirmation> {
    // A validation error thrown by ConfirmationParser becomes the error of the returned Single.
    return this.map(ConfirmationParser)
}

fun ProtoDealAvailabilityStream.parse(): DealAvailability? {
    return when (availability) {
        ProtoDealAvailability.DEAL_AVAILABILITY_OK -> DealAvailability.OK
        ProtoDealAvailability.DEAL_AVAILABILITY_DEAL_NO_LONGER_EXIST -> DealAvailability.DEAL_NO_LONGER_EXIST
        // An undefined availability yields null rather than an error.
        ProtoDealAvailability.DEAL_AVAILABILITY_UNDEFINED -> null
        ProtoDealAvailability.UNRECOGNIZED -> throwTypeError(this)
    }
}

/**
 * Reports an unrecognised value by naming its class, for example ProtoDealAvailabilityStream, in
 * an INTERNAL status exception.
 */
fun <T : Any> throwTypeError(value: T): Nothing {
    throwStatusException("OneOf type in ${value::class.java.simpleName} is not defined")
}
