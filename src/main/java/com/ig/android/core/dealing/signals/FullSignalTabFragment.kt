/*
 * Shows the full details of one trading signal as a passive view. A presenter, injected from the
 * hosting activity's component, pushes text and visibility changes in through the
 * FullSignalTabView methods. The fragment reports chart-image results and pager tab visibility
 * back to that presenter. Injection happens in onCreate, the presenter is attached once the view
 * is inflated and detached in onDestroyView, and the setters read synthetic view references that
 * exist only between those points. Only the latest chart load is tracked, and the update rows are
 * rebuilt from scratch on each call.
 */
package com.ig.android.core.dealing.signals

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.imageloader.ImageLoader
import com.ig.android.core.base.imageloader.ImageLoaderFuture
import com.ig.android.core.base.imageloader.ImageLoaderRequest
import com.ig.android.core.base.imageloader.callback.ImageLoaderCallback
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.toDirectionArrow
import com.ig.android.core.instruments.data.Direction
import com.ig.core.android.commons.view.setDrawables
import kotlinx.android.synthetic.main.fragment_signal_full.*
import javax.inject.Inject

public class FullSignalTabFragment : PagerVisibilityAwareFragment(), FullSignalTabView {

    @Inject
    lateinit var presenter: FullSignalTabPresenter
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var updateFormatter: UpdateFormatter

    /**
     * Handle to the most recent chart image request. It stays null until the first loadChartImage
     * call and is used to cancel that request on a reload or on view teardown.
     */
    private var imageLoaderFuture: ImageLoaderFuture? = null

    private fun injectDependencies() {
        // The cast throws if the hosting activity does not implement DealingComponentContainer, so
        // this fragment can only be hosted by such an activity.
        val dealingComponentContainer = activity as DealingComponentContainer

        dealingComponentContainer.marketInjector().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting here, before any view exists, means presenter is initialised by the time
        // onViewCreated calls attach. Reading a lateinit field earlier throws
        // UninitializedPropertyAccessException.
        injectDependencies()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_signal_full, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching only after inflation lets the presenter call the view setters at once, because
        // the synthetic view lookups need the created view.
        presenter.attach(this)
    }

    override fun setChartContainerVisible(visible: Boolean) {
        signalImageContainer.changeVisibility(visible)
    }

    override fun setResistanceLevelVisible(visible: Boolean) {
        resistanceLevelHeader.changeVisibility(visible)
        resistanceLevelContent.changeVisibility(visible)
    }

    override fun setErrorVisible(visible: Boolean) {
        errorContainer.changeVisibility(visible)
        if (visible) {
            // The error content is a child fragment placed into errorContainer. Hiding it removes
            // that fragment as well as collapsing the container.
            ErrorFragment.addFragment(childFragmentManager, R.id.errorContainer)
        } else {
            ErrorFragment.removeFragment(childFragmentManager)
        }
    }

    override fun setConfidenceVisible(visible: Boolean) {
        confidenceLabel.changeVisibility(visible)
        confidenceValue.changeVisibility(visible)
    }

    override fun setAnalysisVisible(visible: Boolean) {
        originalAnalysisHeader.changeVisibility(visible)
        originalAnalysisContent.changeVisibility(visible)
    }

    override fun setUpdatesVisible(visible: Boolean) {
        signalUpdatesLayout.changeVisibility(visible)
    }

    override fun setDuration(duration: String) {
        durationValue.text = duration
    }

    override fun setSource(source: String) {
        sourceValue.text = source
    }

    override fun setUpdatedTimeVisible(visible: Boolean) {
        updatedLabel.changeVisibility(visible)
        updatedValue.changeVisibility(visible)
    }

    override fun setSupportLevelVisible(visible: Boolean) {
        supportLevelHeader.changeVisibility(visible)
        supportLevelContent.changeVisibility(visible)
    }

    override fun setContentVisible(visible: Boolean) {
        signalDetailsRoot.changeVisibility(visible)
    }

    override fun setPublishedTime(publishedTime: String) {
        publishedValue.text = publishedTime
    }

    override fun setUpdatedTime(updatedTime: String) {
        updatedValue.text = updatedTime
    }

    override fun setSupportLevel(supportLevel: String) {
        supportLevelContent.text = supportLevel
    }

    override fun setChartProgressVisible(visible: Boolean) {
        signalChartProgressBar.changeVisibility(visible)
    }

    override fun loadChartImage(url: String) {
        // Uri.parse does not validate the string.
        val uri = Uri.parse(url)
        val callback = object : ImageLoaderCallback {
            override fun onSuccess() {
                presenter.onChartLoaded()
            }

            override fun onFailure() {
                presenter.onChartLoadFailed()
            }
        }

        val request = ImageLoaderRequest(
            uri = uri,
            target = signalChartImage,
            callback = callback
        )

        // Only the latest load is kept, so an earlier, still-running request is cancelled here
        // before the new one starts.
        imageLoaderFuture?.cancel()
        imageLoaderFuture = imageLoader.load(request)
    }

    override fun setLoading(visible: Boolean) {
        this.progressBar.changeVisibility(visible)
    }

    override fun setPrice(value: String) {
        this.latestValue.text = value
    }

    override fun setPriceDirection(priceDirection: Direction) {
        // The price direction becomes the right-hand arrow drawable.
        this.latestValue.setDrawables(right = priceDirection.toDirectionArrow())
    }

    override fun setConfidence(confidence: String) {
        confidenceValue.text = confidence
    }

    override fun setChartErrorVisible(visible: Boolean) {
        errorLoadingChart.changeVisibility(visible)
    }

    override fun showFullSignalStats() {
        // The switch to full stats is delegated to the signalInfoLayout view.
        signalInfoLayout.showFullSignalStats()
    }

    override fun setChartImageVisible(visible: Boolean) {
        signalChartImage.changeVisibility(visible)
    }

    override fun setResistanceLevel(resistanceLevel: String) {
        this.resistanceLevelContent.text = resistanceLevel
    }

    override fun setAnalysis(analysis: String) {
        this.originalAnalysisContent.text = analysis
    }

    override fun setUpdates(updates: List<UpdateMetadata>) {
        // Clearing first makes each call replace the list. For example, a call with two updates
        // followed by one with three leaves three rows, not five, and an empty list leaves the
        // layout empty.
        signalUpdatesLayout.removeAllViews()

        updates.forEach { update ->
            val view: View? = activity!!.layoutInflater.inflate(
                R.layout.view_signal_details_update,
                signalUpdatesLayout,
                false
            )
            // The update layout's root must be an AppCompatTextView, or this cast throws.
            val textView = view as AppCompatTextView
            // The header part (from 0 to its length) gets the medium font
            textView.text = updateFormatter.applyTypeface(
                update.header + update.content,
                "sans-serif-medium",
                0,
                update.header.length
            )
            signalUpdatesLayout.addView(textView)
        }
    }

    override fun onDestroyView() {
        // Detaching before teardown stops the presenter from pushing values into views that are
        // about to be destroyed.
        presenter.detach()
        // Cancelling the pending load stops the callback from calling presenter.onChartLoaded or
        // onChartLoadFailed after the view is gone.
        imageLoaderFuture?.cancel()
        super.onDestroyView()
    }

    /**
     * Hidden and shown events from the pager-aware base class are forwarded, so the presenter
     * learns when this tab leaves or enters view.
     */
    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.setTabHidden()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        presenter.setTabShown()
    }

    public companion object {
        /**
         * No arguments Bundle is set, so everything the fragment displays reaches it through the
         * injected presenter.
         */
        public fun newInstance(): FullSignalTabFragment {
            return FullSignalTabFragment()
        }
    }
}
