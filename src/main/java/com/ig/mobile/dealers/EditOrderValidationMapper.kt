/*
 * Maps an edit-order stream message to a ModelValidationStatus by reading its validation field and
 * converting it with DealingProtoMapper.parseModelValidationStatus.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.mobile.ProtoEditOrderStreams
import com.ig.mobile.ProtoModelValidationStatus

import io.reactivex.functions.Function

import unnamed.DealingProtoMapper

internal object EditOrderValidationMapper : Function<ProtoEditOrderStreams, ModelValidationStatus> {
    override fun apply(streams: ProtoEditOrderStreams): ModelValidationStatus {
        // hasValidation() is not checked here; EditOrderValidationFilter is the predicate that
        // tests it.
        val status: ProtoModelValidationStatus = streams.validation
        return DealingProtoMapper.parseModelValidationStatus(status)
    }
}
