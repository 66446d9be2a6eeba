/*
 * Adds position editing, position closing, OTC position details and deal availability to a
 * MarketDealer, forwarding every MarketDealer member to the marketDealer argument. The position
 * members come from PositionDealerService. Proto position details and availability messages pass
 * through the nested mapper objects on each emission. The edit and close tickets are built once by
 * RemoteTicketFactory and handed out unchanged.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.DealAvailability
import com.ig.android.core.dealing.trade.DealTicket
import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.positions.MarketDealer
import com.ig.android.core.dealing.trade.positions.PositionDealer
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import com.ig.mapping.parse
import com.ig.mobile.ProtoDealAvailabilityStream
import com.ig.mobile.ProtoPositionDetails
import com.ig.mobile.services.PositionDealerService
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function
import unnamed.DealingProtoMapper

class RemotePositionDealer(
    service: PositionDealerService,
    marketDealer: MarketDealer,
    remoteTicketFactory: RemoteTicketFactory
) : PositionDealer, MarketDealer by marketDealer {

    //--- streams

    private val positionDetailsStream: Flowable<PositionDetails.Otc.Detail> = service.otcPositionDetails().map(
        PositionDetailsMapper
    )

    //--- tickets

    private val editPositionDealTicket: DealTicket<EditPositionModel, EditPositionStreams> =
        remoteTicketFactory.editPositionTicket(service)

    /**
     * Both tickets get the same service instance that feeds the streams in this class.
     */
    private val closePositionDealTicket: DealTicket<ClosePositionModel, ClosePositionStreams> =
        remoteTicketFactory.closePositionTicket(service)

    //--- streams

    private val dealAvailabilityStream: Observable<DealAvailability> = service.availabilityStream()
        .toObservable().map(
            DealAvailabilityMapper
        )

    //--- overrides

    override val closePositionTicket: DealTicket<ClosePositionModel, ClosePositionStreams>
        get() = closePositionDealTicket

    override val editPositionTicket: DealTicket<EditPositionModel, EditPositionStreams>
        get() = editPositionDealTicket

    /**
     * Converted to Observable before map so it matches the PositionDealer property type; it is not
     * shared, so each subscriber subscribes upstream separately.
     */
    override val dealAvailability: Observable<DealAvailability>
        get() = dealAvailabilityStream

    /**
     * Neither shared nor replayed, so mapping runs once per subscriber for each emission, and a
     * late subscriber gets no earlier detail.
     */
    override val positionDetails: Flowable<PositionDetails.Otc.Detail>
        get() = positionDetailsStream

    //--- mappers

    private object DealAvailabilityMapper : Function<ProtoDealAvailabilityStream,
            DealAvailability?> {

        /**
         * RxJava 2 map does not accept null, so a null from parse ends dealAvailability with a
         * NullPointerException.
         */
        @Throws(Exception::class)
        override fun apply(stream: ProtoDealAvailabilityStream): DealAvailability? {
            return stream.parse()
        }
    }

    private object PositionDetailsMapper : Function<ProtoPositionDetails.Otc.Detail, PositionDetails.Otc.Detail> {

        /**
         * Stateless, so the single object instance can serve any number of subscribers at once.
         */
        @Throws(Exception::class)
        override fun apply(detail: ProtoPositionDetails.Otc.Detail): PositionDetails.Otc.Detail {
            return DealingProtoMapper.parsePositionDetailsOtcDetail(detail)
        }
    }
}
