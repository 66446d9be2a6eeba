/*
 * Turns watchlist management actions into watchlist API calls and hands each resulting Single to
 * one of four SingleRequest holders, one per action. Callers start an action through a command
 * method and read its outcome from the matching results stream. Create and rename results are
 * reduced to their status enum; remove and edit, which yield no body, are reduced to Unit.
 */
package com.zenmeria.android.markets.watchlist.manage

import com.ig.android.core.commons.request.SingleRequest
import com.zenmeria.android.markets.di.MarketsListScope
import com.zenmeria.android.markets.network.gateway.CreateWatchlistResponse
import com.zenmeria.android.markets.network.gateway.CreateWatchlistStatus
import com.zenmeria.android.markets.network.gateway.EditWatchlistRequest
import com.zenmeria.android.markets.network.gateway.RenameWatchlistRequest
import com.zenmeria.android.markets.network.gateway.RenameWatchlistResponse
import com.zenmeria.android.markets.network.gateway.RenameWatchlistStatus
import com.zenmeria.android.markets.network.gateway.WatchlistApi
import com.zenmeria.android.markets.network.gateway.WatchlistCreateRequest
import com.zenmeria.android.markets.network.models.Id
import com.zenmeria.android.markets.network.models.WatchlistModel
import io.reactivex.Completable
import io.reactivex.functions.Function
import javax.inject.Inject

@MarketsListScope
class ManageWatchlistsInteractor @Inject constructor(private val watchlistApi: WatchlistApi) {

    /**
     * Carries only the status taken from the create response by CreateStatusMapper, not the whole
     * response.
     */
    private val createRequest = SingleRequest<CreateWatchlistStatus>()
    private val removeRequest = SingleRequest<Unit>()
    private val renameRequest = SingleRequest<RenameWatchlistStatus>()
    private val editRequest = SingleRequest<Unit>()

    fun createWatchlistResults() = createRequest.observe()
    fun removeResults() = removeRequest.observe()
    fun editResults() = editRequest.observe()
    fun renameResults() = renameRequest.observe()

    /**
     * The rename response is reduced to its status, so observers can branch on success or a
     * duplicate name.
     */
    fun renameWatchlist(id: Id, newName: String) {
        val result = watchlistApi.renameWatchlist(id.value, RenameWatchlistRequest(newName))
                .map(RenameStatusMapper)
        renameRequest.request(result)
    }

    fun createWatchlist(name: String) {
        val response = watchlistApi.createWatchlist(WatchlistCreateRequest(name))
                .map(CreateStatusMapper)
        createRequest.request(response)
    }

    /**
     * Completable.merge runs every delete together and completes only when all complete, failing
     * on the first error. For example, three selected watchlists give three delete calls and a
     * single Unit. An empty set completes at once and emits Unit without any call.
     */
    fun removeWatchlists(selectedItems: Set<WatchlistModel>) {
        val result = Completable.merge(selectedItems
                .map { watchlistApi.deleteWatchlist(it.id.value) })
                .toSingleDefault(Unit)
        removeRequest.request(result)
    }

    /**
     * The edit call yields no value, so success is turned into Unit to fit the Single-based
     * editRequest.
     */
    fun editWatchlistEpics(watchlistId: Id, epics: List<String>) {
        val result = watchlistApi.editWatchlist(watchlistId.value, EditWatchlistRequest(epics))
                .toSingleDefault(Unit)
        editRequest.request(result)
    }

    /**
     * Stateless singleton, so the same mapper is reused by every create call.
     */
    private object CreateStatusMapper : Function<CreateWatchlistResponse, CreateWatchlistStatus> {
        override fun apply(response: CreateWatchlistResponse) = response.status
    }

    private object RenameStatusMapper : Function<RenameWatchlistResponse, RenameWatchlistStatus> {
        override fun apply(response: RenameWatchlistResponse) = response.status
    }
}
