/*
 * A pager page that acts as the view for ClosedPositionsPresenter, showing the closed positions
 * list, the total profit and loss, a progress bar and the error or empty states. Dependencies are
 * injected in onCreate from the TradesComponent of the hosting activity. The list is set up and
 * the presenter attached in onViewCreated. Both are undone in onDestroyView. Loading starts the
 * first time the page becomes visible, and the list footer calls presenter.retry. The error and
 * empty states each show a container and add a child fragment into it, removing that fragment when
 * hidden.
 */
package com.ig.android.core.dealing.positions.closed.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.ValueToColorParser
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.TradesComponent
import com.ig.android.core.dealing.di.TradesComponentHolder
import com.ig.android.core.dealing.history.model.TransactionHistoryModel
import com.ig.android.core.dealing.history.presentation.HistorySelectionActivity
import javax.inject.Inject

class ClosedPositionsFragment : PagerVisibilityAwareFragment(), ClosedPositionsView, ErrorHandlingContainer {

    @Inject
    lateinit var presenter: ClosedPositionsPresenter

    @Inject
    lateinit var closedPositionsAdapter: ClosedPositionsAdapter

    /**
     * Looked up again on every access; activity!! throws if the fragment is not attached to an
     * activity.
     */
    private val tradesComponent: TradesComponent
        get() = TradesComponentHolder.fromActivity(activity!!)

    /**
     * The same trades component also provides error handling for this container.
     */
    override val errorHandlingComponent: ErrorHandlingComponent
        get() {
            return tradesComponent
        }

    override fun openHistorySelection() {
        // context!! throws if the fragment is not attached.
        startActivity(HistorySelectionActivity.getIntent(context!!))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_closed_positions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView().findViewById<RecyclerView>(R.id.closedPositionsList)) {
            // The listener is set before the adapter is attached, so the lateinit field is ready
            // before any footer row can be clicked.
            closedPositionsAdapter.onFooterClickListener = { presenter.retry() }
            adapter = closedPositionsAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Attached only after the list is set up, so presenter callbacks such as setPositions
        // reach an adapter that is already in place.
        presenter.attach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, because onViewCreated, which runs after onCreate, uses the
        // presenter and adapter.
        tradesComponent.injectClosedPositions(this)
    }

    override fun onDestroyView() {
        // Detached first, so the presenter stops calling setters that use requireView() before the
        // view is destroyed.
        presenter.detach()
        // The injected adapter is held by this fragment beyond the view's life, so it is unhooked
        // from the RecyclerView that is being destroyed.
        requireView().findViewById<RecyclerView>(R.id.closedPositionsList).adapter = null
        super.onDestroyView()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Loading is put off until the page is first shown in the pager, not done when the view is
        // created.
        presenter.refresh()
    }

    override fun setTotal(totalPnl: String) {
        requireView().findViewById<TextView>(R.id.totalPnl).text = totalPnl
        // The colour is parsed from the same total text that is displayed.
        requireView().findViewById<TextView>(R.id.totalPnl).setTextColor(
            ValueToColorParser.profitColorForText(
                totalPnl,
                requireContext()
            )
        )
    }

    override fun setPositions(closedPositions: List<TransactionHistoryModel>) {
        closedPositionsAdapter.setClosedPositions(closedPositions)
    }

    override fun setRefreshing(refreshing: Boolean) {
        // The progress bar's visibility follows the refreshing flag directly.
        requireView().findViewById<ProgressBar>(R.id.closedPositionsProgress).changeVisibility(refreshing)
    }

    override fun setTotalVisible(visible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.totalPnlContainer).changeVisibility(visible)
    }

    override fun setContentVisible(visible: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.content).changeVisibility(visible)
    }

    /**
     * The error container is shown or hidden, and an ErrorFragment is added or removed with it.
     */
    override fun setErrorVisible(visible: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.closedPositionsError).changeVisibility(visible)
        if (visible) {
            // The error content is a child fragment, so it is added into the container only while
            // the container is shown.
            ErrorFragment.addFragment(childFragmentManager, R.id.closedPositionsError)
        } else {
            ErrorFragment.removeFragment(childFragmentManager)
        }
    }

    override fun setEmptyStateVisible(visible: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.noClosedPositions).changeVisibility(visible)
        if (visible) {
            // Same pattern as the error state: the empty-state fragment lives in its container
            // only while the container is visible.
            NoClosedPositionsFragment.addFragment(childFragmentManager, R.id.noClosedPositions)
        } else {
            NoClosedPositionsFragment.removeFragment(childFragmentManager)
        }
    }

    companion object {
        /**
         * No arguments are passed; all state comes from the injected presenter.
         */
        fun newInstance() = ClosedPositionsFragment()
    }
}
