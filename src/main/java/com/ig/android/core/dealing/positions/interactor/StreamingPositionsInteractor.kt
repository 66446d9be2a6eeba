/*
 * Loads, sorts and caches the position list for the selected list type and exposes it as a stream
 * of events. getRequest builds a new cached request only when the type changes, so repeated
 * emissions of the same type reuse its cache. refresh clears that cache. open and close drive
 * openedSubject, which every item's details stream depends on through the shared lifecycle
 * transformer.
 */
package com.ig.android.core.dealing.positions.interactor

import com.ig.android.core.base.SliderOpenedNotifier
import com.ig.android.core.base.connection.ConnectionAwareCachedRequest
import com.ig.android.core.commons.lifecycle.LifecycleSwitchTransformer
import com.ig.android.core.commons.request.Event
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.di.DealingListScope
import com.ig.android.core.dealing.positions.PositionListType
import com.ig.android.core.dealing.positions.PositionListTypeProvider
import com.ig.android.core.dealing.positions.data.models.PositionListItem
import com.ig.android.core.dealing.trade.PositionsListProvider
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlin.collections.sortedWith

@DealingListScope
class StreamingPositionsInteractor @Inject constructor(
    private val positionsListProvider: PositionsListProvider,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val positionListTypeProvider: PositionListTypeProvider
) {
    private var currentType: PositionListType? = null
    private var cachedRequest: ConnectionAwareCachedRequest<List<PositionListItem>>? = null
    /**
     * Created without an initial value, so it emits nothing until open or close is first called.
     */
    private val openedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()
    private val positionDetailsLifecycle = LifecycleSwitchTransformer<PositionDetails>(
        SliderOpenedNotifier.run { openedSubject.withIsNotOverlappedStream() }
    )
    /**
     * Reset to false when a new request is built, and set to true once that request's sorted list
     * succeeds.
     */
    private val dataArrived = AtomicReference(false)
    private fun getRequest(type: PositionListType): ConnectionAwareCachedRequest<List<PositionListItem>> {
        // On the first call currentType is null, so a request is always built.
        if (type != currentType) {
            dataArrived.set(false)
            val single = when (type) {
                PositionListType.Otc.Individual -> positionsListProvider.loadIndividualOtcPositions()
                PositionListType.Otc.Aggregate -> positionsListProvider.loadAggregatedOtcPositions()
                PositionListType.ShareDealing -> positionsListProvider.loadShareDealingPositions()
                PositionListType.Mtf -> positionsListProvider.loadMtfPositions()
            }
                .map { it.sortedWith(buildComparator()) }
                .map { attachDetails(it) }
                .doOnSuccess { dataArrived.set(true) }
            cachedRequest = ConnectionAwareCachedRequest(networkConnectionObserver, single)
            currentType = type
        }
        // Never null here, because a request was either just assigned or built by an earlier call
        // that set currentType.
        return cachedRequest!!
    }

    /**
     * The casts hold because each flowable is composed from the same item's own details stream.
     */
    @Suppress("UNCHECKED_CAST")
    private fun withDetails(item: PositionListItem, flowable: Flowable<out PositionDetails>) = when (item) {
        is PositionListItem.Otc.Aggregated ->
            item.copy(positionDetailsStream = flowable as Flowable<PositionDetails.Otc.Aggregated>)
        is PositionListItem.Otc.Individual ->
            item.copy(positionDetailsStream = flowable as Flowable<PositionDetails.Otc.List>)
        is PositionListItem.ShareDealing ->
            item.copy(positionDetailsStream = flowable as Flowable<PositionDetails.ShareDealing>)
        is PositionListItem.Mtf ->
            item.copy(positionDetailsStream = flowable as Flowable<PositionDetails.Mtf>)
    }

    private fun attachDetails(list: List<PositionListItem>): List<PositionListItem> =
        list.mapTo(ArrayList(list.size)) {
            // Every item shares positionDetailsLifecycle, so all details streams follow the same
            // opened state.
            val flowable = it.positionDetailsStream.compose(positionDetailsLifecycle)
            withDetails(it, flowable)
        }

    // Orders by name, then period, then creation date of individual positions
    private fun buildComparator() = compareBy<PositionListItem>(
        { it.displayName },
        PositionListItem::sortablePeriod,
        { (it as? PositionListItem.Otc.Individual)?.positionData?.createdDate }
    )

    fun isDataArrived(): Boolean = dataArrived.get()

    /**
     * switchMap stops observing the previous type's events when a new type arrives.
     */
    fun observeEvents(): Observable<Event<List<PositionListItem>>> = positionListTypeProvider.observePositionListType()
        .switchMap { getRequest(it).observeEvents() }

    /**
     * Does nothing and returns null until observeEvents has received a type and built a request.
     */
    fun refresh() = cachedRequest?.run { clearCache() }

    fun open() {
        openedSubject.onNext(true)
    }

    fun close() {
        openedSubject.onNext(false)
    }
}
