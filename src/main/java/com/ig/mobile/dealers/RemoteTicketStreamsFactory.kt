package com.ig.mobile.dealers

import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.orders.data.models.CreateOrderModel
import com.ig.android.core.dealing.trade.positions.commission.Commission
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus
import com.ig.mobile.ProtoClosePositionStreams
import com.ig.mobile.ProtoCreateOrderModel
import com.ig.mobile.ProtoCreateOrderStreams
import com.ig.mobile.ProtoCreatePositionModel
import com.ig.mobile.ProtoCreatePositionStreams
import com.ig.mobile.ProtoDeleteOrderStreams
import com.ig.mobile.ProtoEditPositionModel
import com.ig.mobile.ProtoEditPositionStreams
import com.ig.mobile.ProtoKnockoutCreatePositionStreams
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Holds stateless singletons that implement the RxJava Predicate and Function interfaces, so one
 * shared instance can be passed to filter or map on each ticket stream without allocating a new
 * lambda per subscription. Because they keep no state, the same object can serve several streams
 * at once.
 */
internal class RemoteTicketStreamsFactory {
    /**
     * Filters like this one forward the boolean accessor unchanged. They are usually applied
     * before the matching mapper, so the mapper only sees items that passed.
     */
    internal object CreateOrderXFilter : Predicate<ProtoCreateOrderStreams> {
        override fun test(it: ProtoCreateOrderStreams): Boolean = it.x()
    }

    /**
     * Converts the outgoing domain order into its proto form through toProtoCreateOrder.
     */
    internal object CreateOrderModelMapper : Function<CreateOrderModel, ProtoCreateOrderModel> {
        override fun apply(it: CreateOrderModel): ProtoCreateOrderModel = it.toProtoCreateOrder()
    }

    internal object CreateOrderVFilter : Predicate<ProtoCreateOrderStreams> {
        override fun test(it: ProtoCreateOrderStreams): Boolean = it.v()
    }

    /**
     * Each ValidationMapper reads its own accessor on its stream type (s, r, y, n) and passes the
     * result to parseModelValidationStatus. The accessor letter differs by type, so copying one
     * mapper to another stream type must also change the accessor.
     */
    internal object EditPositionValidationMapper : Function<ProtoEditPositionStreams, ModelValidationStatus> {
        override fun apply(it: ProtoEditPositionStreams): ModelValidationStatus =
                    it.s().parseModelValidationStatus()
    }

    /**
     * Passes an item only when the stream's active case is STOPHINT. Any other case, including the
     * unset one, is dropped, so downstream code never sees a message without a stop hint set.
     */
    internal object EditPositionStopHintFilter : Predicate<ProtoEditPositionStreams> {
        override fun test(it: ProtoEditPositionStreams): Boolean =
             it.m() ==  ProtoEditPositionStreams.EditPositionStreamsCase.STOPHINT
    }

    internal object CreateOrderZFilter : Predicate<ProtoCreateOrderStreams> {
        override fun test(it: ProtoCreateOrderStreams): Boolean = it.z()
    }

    /**
     * Converts the outgoing domain edit into its proto form through toProtoEditPosition.
     */
    internal object EditPositionModelMapper : Function<EditPositionModel, ProtoEditPositionModel> {
        override fun apply(it: EditPositionModel): ProtoEditPositionModel = it.toProtoEditPosition()
    }

    internal object DeleteOrderOFilter : Predicate<ProtoDeleteOrderStreams> {
        override fun test(it: ProtoDeleteOrderStreams): Boolean = it.o()
    }

    internal object DeleteOrderPFilter : Predicate<ProtoDeleteOrderStreams> {
        override fun test(it: ProtoDeleteOrderStreams): Boolean = it.p()
    }

    internal object EditPositionVFilter : Predicate<ProtoEditPositionStreams> {
        override fun test(it: ProtoEditPositionStreams): Boolean = it.v()
    }

    internal object ClosePositionValidationMapper : Function<ProtoClosePositionStreams, ModelValidationStatus> {
        override fun apply(it: ProtoClosePositionStreams): ModelValidationStatus =
                it.r().parseModelValidationStatus()
    }

    internal object ClosePositionUFilter : Predicate<ProtoClosePositionStreams> {
        override fun test(it: ProtoClosePositionStreams): Boolean = it.u()
    }

    /**
     * Margin mappers read p, q or m depending on the stream type. These are not interchangeable,
     * since p on ProtoClosePositionStreams feeds the commission mapper instead.
     */
    internal object EditPositionMarginMapper : Function<ProtoEditPositionStreams, Margin> {
        override fun apply(it: ProtoEditPositionStreams): Margin =
                it.p().parseMargin()
    }

    internal object EditPositionWFilter : Predicate<ProtoEditPositionStreams> {
        override fun test(it: ProtoEditPositionStreams): Boolean = it.w()
    }

    internal object CreatePositionValidationMapper : Function<ProtoCreatePositionStreams, ModelValidationStatus> {
        override fun apply(it: ProtoCreatePositionStreams): ModelValidationStatus =
                it.y().parseModelValidationStatus()
    }

    internal object DeleteOrderValidationMapper : Function<ProtoDeleteOrderStreams, ModelValidationStatus> {
        override fun apply(it: ProtoDeleteOrderStreams): ModelValidationStatus =
                it.n().parseModelValidationStatus()
    }

    internal object ClosePositionWFilter : Predicate<ProtoClosePositionStreams> {
        override fun test(it: ProtoClosePositionStreams): Boolean = it.w()
    }

    /**
     * Converts a domain create-position model into its proto form by calling
     * toProtoCreatePosition. See CreatePositionModelMapper, which does the same.
     */
    internal object CreatePositionModelConverter : Function<CreatePositionModel, ProtoCreatePositionModel> {
        override fun apply(it: CreatePositionModel): ProtoCreatePositionModel = it.toProtoCreatePosition()
    }

    internal object ClosePositionMarginMapper : Function<ProtoClosePositionStreams, Margin> {
        override fun apply(it: ProtoClosePositionStreams): Margin = it.q().parseMargin()
    }

    /**
     * On close-position streams, p supplies the commission and q supplies the margin.
     */
    internal object ClosePositionCommissionMapper : Function<ProtoClosePositionStreams, Commission> {
        override fun apply(it: ProtoClosePositionStreams): Commission = it.p().parseCommission()
    }
    
    internal object CreatePositionEFilter : Predicate<ProtoCreatePositionStreams> {
        override fun test(it: ProtoCreatePositionStreams): Boolean = it.E()
    }

    internal object DeleteOrderMarginMapper : Function<ProtoDeleteOrderStreams, Margin> {
        override fun apply(it: ProtoDeleteOrderStreams): Margin = it.m().parseMargin()
    }

    internal object CreatePositionHFilter : Predicate<ProtoCreatePositionStreams> {
        override fun test(it: ProtoCreatePositionStreams): Boolean = it.H()
    }

    internal object CreatePositionCFilter : Predicate<ProtoCreatePositionStreams> {
        override fun test(it: ProtoCreatePositionStreams): Boolean = it.C()
    }

    internal object EditPositionTFilter : Predicate<ProtoEditPositionStreams> {
        override fun test(it: ProtoEditPositionStreams): Boolean = it.t()
    }

    internal object KnockoutCreatePositionAFilter : Predicate<ProtoKnockoutCreatePositionStreams> {
        override fun test(it: ProtoKnockoutCreatePositionStreams): Boolean = it.A()
    }

    internal object KnockoutCreatePositionFFilter : Predicate<ProtoKnockoutCreatePositionStreams> {
        override fun test(it: ProtoKnockoutCreatePositionStreams): Boolean = it.F()
    }

    /**
     * This does the same conversion as CreatePositionModelConverter. Both call
     * toProtoCreatePosition, so a change to how one converts must be made in the other too, or the
     * two paths will diverge.
     */
    internal object CreatePositionModelMapper : Function<CreatePositionModel, ProtoCreatePositionModel> {
        override fun apply(it: CreatePositionModel): ProtoCreatePositionModel = it.toProtoCreatePosition()
    }

    internal object KnockoutCreatePositionXFilter : Predicate<ProtoKnockoutCreatePositionStreams> {
        override fun test(it: ProtoKnockoutCreatePositionStreams): Boolean = it.x()
    }

    internal object ClosePositionXFilter : Predicate<ProtoClosePositionStreams> {
        override fun test(it: ProtoClosePositionStreams): Boolean = it.x()
    }
}
