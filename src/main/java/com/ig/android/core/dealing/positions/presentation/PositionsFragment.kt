/*
 * Hosts the positions list as a passive view that PositionsPresenter drives through the
 * PositionsView callbacks. Dependencies are injected in onCreate from the activity's trades
 * component. onViewCreated sets up the RecyclerView and attaches the presenter, which then toggles
 * the progress, list, empty and error states. Showing and hiding the fragment within the pager
 * starts and stops the presenter, and the first visible dispatch records a screen view. Empty and
 * error states are child fragments placed in their own containers, and spinner selections flow
 * back to the presenter as one shared stream.
 */
package com.ig.android.core.dealing.positions.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.unsafeLazy
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.TradesComponentHolder
import com.ig.android.core.dealing.positions.data.models.PositionListItem
import com.ig.android.core.dealing.trades.ListViewType
import com.jakewharton.rxbinding2.widget.itemSelections
import io.reactivex.Observable
import javax.inject.Inject

class PositionsFragment : PagerVisibilityAwareFragment(), PositionsView, ErrorHandlingContainer {

    /**
     * Set in onCreate by injectTradesComponent, so it is available before onViewCreated attaches
     * it.
     */
    @Inject lateinit var presenter: PositionsPresenter

    @Inject lateinit var positionsAdapter: PositionsAdapter

    // Shared stream of the modes picked in the aggregation spinner
    private val aggregationModeChangesLazy: Observable<AggregationModeModel> by unsafeLazy {
        // The spinner is looked up on each subscription because it only exists once the view is
        // inflated and is replaced when the view is recreated; subscribing before onViewCreated
        // throws from requireView.
        Observable.defer<Int> {
            // Repeated indices and the spinner's invalid position are dropped, and each index is
            // resolved through whichever adapter the spinner holds at that moment;
            // replay(1).refCount() lets the presenter's several subscribers share one listener,
            // and a late subscriber receives the latest mode straight away.
            requireView().findViewById<Spinner>(R.id.aggregationModeSpinner)
                .itemSelections()
        }
            .distinctUntilChanged()
            .filter(ValidSelectionPredicate)
            .map {
                (requireView().findViewById<Spinner>(R.id.aggregationModeSpinner).adapter.getItem(it) as AggregationModeAdapterItem).model
            }
            .replay(1)
            .refCount()
    }

    /**
     * Throws if the fragment is not attached to an activity; errorHandlingComponent resolves
     * through here too.
     */
    private fun tradesComponent() = TradesComponentHolder.fromActivity(activity!!)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_positions, container, false)

    /**
     * The adapter is installed before attach because attaching subscribes to positions, and
     * rendering may call showPositions from that point on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        presenter.attach(this)
    }

    /**
     * Opening and closing the interactor follows pager visibility, separately from the view's
     * lifecycle.
     */
    override fun dispatchShown() {
        super.dispatchShown()
        presenter.start()
    }

    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.stop()
    }

    /**
     * Records the screen view only on the first visible dispatch, not on every return to the page.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter.trackScreenView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectTradesComponent()
    }

    private fun setupRecyclerView() {
        val view = requireView().findViewById<RecyclerView>(R.id.positionsList)
        val viewPool = view.recycledViewPool
        configureViewPool(viewPool)

        val layoutManager = LinearLayoutManager(view.context)
        // Tells RecyclerView that item changes never alter its own size, so it can skip relayout.
        view.setHasFixedSize(true)
        view.layoutManager = layoutManager
        view.adapter = positionsAdapter
    }

    private fun injectTradesComponent() {
        tradesComponent().injectPositions(this)
    }

    /**
     * Pool keys are the ListViewType ordinals, so these limits only apply if the adapter reports
     * those ordinals as view types. Up to 20 large holders and 30 compact holders are kept for
     * reuse.
     */
    private fun configureViewPool(viewPool: RecyclerView.RecycledViewPool) {
        viewPool.setMaxRecycledViews(ListViewType.LARGE.ordinal, 20)
        viewPool.setMaxRecycledViews(ListViewType.COMPACT.ordinal, 30)
    }

    override fun setListVisible(visible: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.positionsList).changeVisibility(visible)
    }

    /**
     * Empty and error states are cleared first so that only the list remains visible.
     */
    override fun showPositions(positions: List<PositionListItem>, compact: Boolean) {
        hideEmptyPositions()
        hideError()
        positionsAdapter.setItems(positions, compact)
    }

    override fun setProgressVisible(visible: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.positionsProgress).changeVisibility(visible)
    }

    /**
     * The error container is hidden so the no-positions child fragment is the only state shown.
     */
    override fun showEmptyPositions() {
        requireView().findViewById<FrameLayout>(R.id.positionsError).changeVisibility(false)
        NoPositionsFragment.addFragment(childFragmentManager, R.id.empty_positions)
    }

    /**
     * A load error replaces the empty state instead of stacking on top of it.
     */
    override fun showLoadError() {
        hideEmptyPositions()
        showErrorFragment()
    }

    fun hideEmptyPositions() {
        NoPositionsFragment.removeFragment(childFragmentManager)
    }

    private fun showErrorFragment() {
        requireView().findViewById<FrameLayout>(R.id.positionsError).changeVisibility(true)
        ErrorFragment.addFragment(childFragmentManager, R.id.positionsError)
    }

    /**
     * The container is hidden first and then the error child fragment is removed.
     */
    override fun hideError() {
        requireView().findViewById<FrameLayout>(R.id.positionsError).changeVisibility(false)
        ErrorFragment.removeFragment(childFragmentManager)
    }

    /**
     * Returns the same lazy instance on every call, so all of the presenter's subscriptions share
     * it.
     */
    override fun aggregationModeChanges(): Observable<AggregationModeModel> = aggregationModeChangesLazy

    /**
     * The adapter is rebuilt on each call. The selection is applied without animation.
     */
    override fun showAggregationModes(modes: List<AggregationModeModel>, selectedIndex: Int) {
        val spinner = requireView().findViewById<Spinner>(R.id.aggregationModeSpinner)
        spinner.changeVisibility(true)
        spinner.adapter = createAggregationAdapter(modes)
        spinner.setSelection(selectedIndex, false)
    }

    override fun hideAggregationModes() {
        requireView().findViewById<Spinner>(R.id.aggregationModeSpinner).changeVisibility(false)
    }

    /**
     * Throws if there is no context. Models are wrapped so that the spinner rows show each model's
     * name.
     */
    private fun createAggregationAdapter(aggregationmodes: List<AggregationModeModel>) = ArrayAdapter(
        context!!,
        R.layout.aggregation_modes_spinner_item,
        aggregationmodes.map { AggregationModeAdapterItem(it) }
    ).also {
        it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    /**
     * Resolved from the activity on every access.
     */
    override val errorHandlingComponent: ErrorHandlingComponent get() = tradesComponent()

    /**
     * The presenter is detached while the view still exists. The injected adapter lives as long as
     * the fragment, so clearing it releases the old RecyclerView.
     */
    override fun onDestroyView() {
        presenter.detach()
        requireView().findViewById<RecyclerView>(R.id.positionsList).adapter = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = PositionsFragment()
    }

    /**
     * ArrayAdapter renders each item with toString, which here is the mode's name.
     */
    private class AggregationModeAdapterItem(val model: AggregationModeModel) {
        override fun toString() = model.name
    }
}
