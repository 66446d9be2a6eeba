/*
 * Drives a market search screen that has three modes: browsing, automatic search and manual
 * search. Typed text from the view is deduplicated, filtered and debounced, then pushed into a
 * BehaviorSubject that holds the latest query. A second chain reads that subject, starts a fresh
 * interactor search for each non-empty query, and sends data, errors and loading flags back to the
 * view. Both chains share one CompositeDisposable, which is cleared on each mode change and on
 * detach. attachView sets the view and mode that the other calls read.
 */
package com.zenmeria.android.markets.presentation.presenters

import com.ig.android.core.base.PersistentState
import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.toOptional
import com.ig.android.core.commons.request.RequestObserver
import com.zenmeria.android.markets.network.interactors.FindMarketsInteractor
import com.zenmeria.android.markets.network.interactors.FindMarketsResult
import com.zenmeria.android.markets.tracking.MarketsTracker
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FindMarketsPresenter @Inject constructor(private val interactor: FindMarketsInteractor,
                                               private val tracker: MarketsTracker) {

    /**
     * Null while detached; view calls check it, except startSearch, which expects it to be set.
     */
    private var view: FindMarketsView? = null
    /**
     * Set on attach and on each mode change; read to decide back handling, search enablement and
     * whether to resume searching.
     */
    private lateinit var mode: Mode
    /**
     * As a BehaviorSubject it replays its current value to each new subscriber, so a query
     * restored in attachView is searched as soon as startSearch subscribes; the initial Empty is
     * ignored by the search chain.
     */
    private val inputChanges = BehaviorSubject.createDefault<Optional<String>>(Empty)
    /**
     * Cleared rather than disposed, so the same container accepts new subscriptions after each
     * mode change.
     */
    private val disposables = CompositeDisposable()

    private fun showResult(result: FindMarketsResult) {
        val viewRef = view ?: return
        // Cleared first so that only the message for this result stays on screen.
        viewRef.hideMessages()
        when (result) {
            FindMarketsResult.EmptyPhrase -> viewRef.showEnterPhraseMessage()
            is FindMarketsResult.Markets -> {
                // An empty list gets its own message instead of an empty list view.
                if (result.markets.isEmpty()) {
                    viewRef.showNoMarkets()
                } else {
                    viewRef.showMarkets(result.markets)
                }
            }
            FindMarketsResult.TooShort -> viewRef.showTooShortMessage()
        }
    }

    private fun setSearchMode(isManual: Boolean) {
        val viewRef = view ?: return
        mode = if (isManual) Mode.MANUAL_SEARCH else Mode.AUTOMATIC_SEARCH
        // Reset before startSearch subscribes, so the replayed value is Empty and no earlier query
        // is searched again.
        inputChanges.onNext(Empty)

        viewRef.hideMarketList()
        viewRef.clearSearchResults()
        // Search entry stays off in both search modes; updateBrowseEnabled turns it on only in
        // browse mode.
        viewRef.setSearchEnabled(false)
        startSearch()
    }

    private fun showBrowseMarkets() {
        // Stops both search chains, so no pending result can reach the screen after it switches to
        // browsing.
        disposables.clear()
        // Assigned before the view check, so the mode changes even while detached.
        mode = Mode.BROWSE_MARKETS
        val viewRef = view ?: return

        viewRef.showBrowseTitle()
        viewRef.showBrowseList()
        viewRef.hideKeyboard()
        viewRef.setSearchEnabled(true)
        viewRef.hideEmptyMessage()
        viewRef.hideMessages()
        viewRef.showEnterPhraseMessage()
    }

    private fun createMarketsObserver(): RequestObserver<FindMarketsResult> {
        return RequestObserver.builder<FindMarketsResult>()
                .onData { this.showResult(it) }
                .onError { showErrorMessage() }
                .onLoading { isLoading ->
                    view?.apply {
                        // True shows progress and clears messages; false only hides progress.
                        if (isLoading) {
                            showProgress()
                            hideMessages()
                        } else {
                            hideProgress()
                        }
                    }
                }
                .build()
    }

    private fun showErrorMessage() {
        (view ?: return).showError()
    }

    private fun showNoResults() {
        view?.apply {
            hideEmptyMessage()
            showSearchPrompt()
            hideMessages()
        }
    }

    private fun startSearch() {
        disposables.clear()
        // A text change passes only if it differs from the one before and is either empty or has a
        // non-space character; for example, "gold" and "" pass, while "   " is dropped.
        view!!.searchTextChanges()
                .distinctUntilChanged()
                .filter(NonBlankStringPredicate)
                // Empty input passes at once, other input only after 500 ms without a change
                .debounce { query ->
                    if (query.isEmpty()) {
                        Observable.empty<Long>()
                    } else {
                        // Called as soon as a non-empty query reaches debounce, so a query
                        // replaced within 500 ms is still tracked.
                        tracker.trackQuery(query)
                        Observable.timer(500, TimeUnit.MILLISECONDS, IgAndroidSchedulers.scheduler)
                    }
                }
                .subscribe { inputChanges.onNext(it.toOptional()) }
                .addTo(disposables)
        // Reads the latest query, including one replayed on subscribe, and skips Empty.
        inputChanges.hide()
                .filter(NotEmptyOptionalPredicate)
                .doOnNext {
                    // Runs before switchMap, which drops the running search when a new query comes
                    // in, so only results for the newest query reach the observer.
                    showNoResults()
                }
                .switchMap { interactor.observeSearch(it.orNull()!!) }
                .subscribeWith(createMarketsObserver())
                .addTo(disposables)
    }

    fun detachView() {
        // Cleared first so that no search result reaches a view that is being removed.
        disposables.clear()
        view = null
    }

    fun saveState(state: PersistentState<State>) {
        // lastInput is the held query, or null when none is held.
        state.setState(State(mode, inputChanges.value?.orNull()))
    }

    fun attachView(view: FindMarketsView, savedInstanceState: PersistentState<State>, firstStart: Boolean) {
        this.view = view
        savedInstanceState.getState()?.let {
            mode = it.mode
            // A missing or empty saved input leaves the subject's current value in place.
            val input = it.lastInput.orEmpty()
            if (input.isNotEmpty()) inputChanges.onNext(input.toOptional())
            if (mode === Mode.BROWSE_MARKETS) showBrowseMarkets()
        } ?: run {
            // With no saved state, a first start opens automatic search and any later start opens
            // browsing.
            if (firstStart) {
                setSearchMode(false)
                view.showEnterPhraseMessage()
            } else {
                showBrowseMarkets()
            }
        }
        // Every branch above assigns mode before it is read here; startSearch clears existing
        // chains, so after setSearchMode it replaces them rather than adding a second pair.
        if (mode === Mode.AUTOMATIC_SEARCH || mode === Mode.MANUAL_SEARCH) {
            startSearch()
        }
    }

    fun onBackPressed() {
        val viewRef = view ?: return
        // Back from manual search returns to browsing; from any other mode it hides the keyboard
        // and closes the screen.
        if (mode === Mode.MANUAL_SEARCH) {
            showBrowseMarkets()
        } else {
            viewRef.hideKeyboard()
            viewRef.close()
        }
    }

    fun onBrowseMarkets() {
        showBrowseMarkets()
    }

    fun onStop() {
        interactor.markOffline()
    }

    fun updateBrowseEnabled() {
        val viewRef = view ?: return
        viewRef.setSearchEnabled(mode === Mode.BROWSE_MARKETS)
    }

    fun onManualSearch() {
        setSearchMode(true)
    }

    fun onStart() {
        interactor.markOnline()
    }
}
