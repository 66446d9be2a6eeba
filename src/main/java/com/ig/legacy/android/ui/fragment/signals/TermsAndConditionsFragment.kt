/*
 * Shows the signals terms and conditions screen and forwards its submit button to
 * TermsAndConditionsPresenter, which drives the screen back through the view interface.
 * Dependencies are injected in onViewCreated before attachView is called. detachView runs in
 * onDestroyView before the cached views are cleared, so the presenter reaches this fragment only
 * while its view exists. Views are looked up by id and kept in a map until the view is destroyed.
 * Loading and error states appear as dialogs in the child fragment manager.
 */
package com.ig.legacy.android.ui.fragment.signals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.button.MaterialButton
import com.ig.android.core.base.dialog.ProgressDialogFragment
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.hasFragmentByTag
import com.ig.legacy.R
import com.ig.legacy.android.ui.screen.signals.SignalsDealingDiContainer
import javax.inject.Inject

internal class TermsAndConditionsFragment : Fragment(),
        TermsAndConditionsPresenter.TermsAndConditionsView {

    /**
     * Set only by injectDependencies; because it is lateinit, reading it before onViewCreated
     * throws.
     */
    @Inject lateinit var presenter: TermsAndConditionsPresenter
    /**
     * Maps view ids to found views. findCachedViewById creates it lazily, and onDestroyView
     * empties it.
     */
    private var viewCache: MutableMap<Int, View?>? = null

    companion object {
        internal fun addTo(fragmentManager: FragmentManager, @IdRes containerViewId: Int) {
            // The add is skipped when a fragment with TAG already exists, so repeated calls leave
            // a single instance.
            if (!fragmentManager.hasFragmentByTag(TAG)) {
                // commitAllowingStateLoss lets the add go through even after the state has been
                // saved, but the add may then be lost if the activity is restored.
                fragmentManager.beginTransaction()
                        .add(containerViewId, TermsAndConditionsFragment(), TAG)
                        .commitAllowingStateLoss()
            }
        }

        private const val TAG = "terms_and_conditions_fragment_tag"
    }

    /**
     * The host activity must implement SignalsDealingDiContainer; any other activity makes this
     * cast throw.
     */
    private fun injectDependencies() {
        (activity as SignalsDealingDiContainer).signalsDealingComponent.inject(this)
    }

    private fun showErrorDialog(tag: String, title: String, message: String) {
        // Each error dialog has a single OK button and is shown in the child fragment manager
        // under the given tag.
        SingleActionDialogFragment.Companion.newInstance(tag, title, message, positiveButtonText = getString(R.string.ok))
                .show(childFragmentManager)
    }

    private fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * A missing entry and a stored null are treated alike, so an id that was not found is searched
     * again on the next call. Views that were found are reused until clearViewCache runs.
     */
    internal fun findCachedViewById(@IdRes viewId: Int): View? {
        var viewCache = viewCache

        if (viewCache == null) {
            viewCache = mutableMapOf()
            this.viewCache = viewCache
        }

        var cachedView = viewCache[viewId]
        if (cachedView == null) {
            // Before onCreateView or after onDestroyView, view is null, so nothing is found.
            cachedView = view?.findViewById(viewId)
            viewCache[viewId] = cachedView
        }

        return cachedView
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_terms_and_conditions_signal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        injectDependencies()
        // Must come after injectDependencies, since presenter is set only there.
        presenter.attachView(this)
        // The cast fails if R.id.submit is missing or is not a MaterialButton; each click calls
        // onSubmitClicked.
        InstrumentationCallbacks.setOnClickListenerCalled(findCachedViewById(R.id.submit) as MaterialButton,
                View.OnClickListener { presenter.onSubmitClicked() })
    }

    override fun showLoading(visible: Boolean) {
        if (visible) {
            // Shows a progress dialog with the loading message, or dismisses it, within the child
            // fragment manager.
            ProgressDialogFragment.show(childFragmentManager, R.string.service_connection_indicator_message_loading)
        } else {
            ProgressDialogFragment.dismiss(childFragmentManager)
        }
    }

    override fun showNoInternetError() {
        val tag = "no_internet_connection"
        val title = getString(R.string.error_no_internet_connection_title)
        val message = getString(R.string.error_no_internet_connection_message)
        showErrorDialog(tag, title, message)
    }

    override fun showError(message: String) {
        showErrorDialog("error_dialog", getString(R.string.error), message)
    }

    override fun onDestroyView() {
        // Detaching first clears the presenter's subscriptions, so no callback reaches a view that
        // is being destroyed.
        presenter.detachView()
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and are dropped; a recreated view refills
        // the cache.
        clearViewCache()
    }

    /**
     * Sets the activated state, not isEnabled, so the button still takes clicks while offline and
     * onSubmitClicked can report the missing connection.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        (findCachedViewById(R.id.submit) as MaterialButton).isActivated = enabled
    }
}
