/*
 * Shows a turbo market's info as a bottom sheet of key/value rows. onCreateView inflates the
 * layout and wires the KID link view. onViewCreated then injects the fragment, fills each row's
 * label and attaches the presenter with the host activity's epic. From then on the presenter
 * drives the sheet through the TurboInfoView callbacks: loading, content and error visibility,
 * each row's value, and closing. onDestroyView detaches the presenter before the views go away.
 * The host activity must implement both DealingComponentContainer and DealingDataContainer,
 * because both are reached by casting activity.
 */
package com.ig.android.core.dealing.deal.mtf.deal.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.dialog.ExpandedBottomSheetDialogFragment
import com.ig.android.core.base.dialog.showAllowingStateLoss
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.unsafeLazy
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.deal.mtf.deal.kid.KidUrlLinkView
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.MtfDealInjector
import javax.inject.Inject

/**
 * Each show method writes into the row it is named after, so each row's label must stay matched
 * to the value the presenter sends.
 */
class TurboInfoDialogFragment :
    ExpandedBottomSheetDialogFragment(),
    TurboInfoView {
    companion object {
        /**
         * The tag turbo_info_dialog names this dialog inside the given fragment manager.
         */
        fun show(fragmentManager: FragmentManager) {
            TurboInfoDialogFragment().showAllowingStateLoss(fragmentManager, "turbo_info_dialog")
        }
    }

    @Inject
    lateinit var presenter: TurboInfoPresenter

    /**
     * Built on first access by casting the host activity, so it needs an attached activity. It
     * fails with ClassCastException if the host does not implement DealingComponentContainer.
     */
    private val component: MtfDealInjector by unsafeLazy {
        (activity as DealingComponentContainer).mtfDealInjector()
    }

    /**
     * Fills the lateinit presenter. It must run before presenter.attach in onViewCreated, or
     * reading presenter throws UninitializedPropertyAccessException.
     */
    private fun injectMembers() {
        component.injectTurboInfoDialogFragment(this)
    }

    /**
     * Each row is a container holding a key and a value TextView. Only the keys are set here, and
     * the presenter fills the values later. Expiry has no show method, so its value is fixed to
     * the not-available text.
     */
    private fun bindLabels() {
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener { presenter.closeView() }

        requireView().findViewById<View>(R.id.isin).findViewById<TextView>(R.id.key)
            .setText(R.string.market_info_codes_isin)
        requireView().findViewById<View>(R.id.minimumSize).findViewById<TextView>(R.id.key)
            .setText(R.string.market_info_dealing_min_size)
        requireView().findViewById<View>(R.id.multiplier).findViewById<TextView>(R.id.key)
            .setText(R.string.turbo_info_multiplier)
        requireView().findViewById<View>(R.id.underlying).findViewById<TextView>(R.id.key)
            .setText(R.string.turbo_info_underlying)

        requireView().findViewById<View>(R.id.currency).findViewById<TextView>(R.id.key)
            .setText(R.string.currency)

        requireView().findViewById<View>(R.id.expiry).findViewById<TextView>(R.id.key)
            .setText(R.string.market_info_expiry)

        requireView().findViewById<View>(R.id.expiry).findViewById<TextView>(R.id.value)
            .setText(R.string.value_na)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_turbo_info, container, false).apply {
            // The KID link view is injected here, before the fragment's own injection in
            // onViewCreated, because it lives in the freshly inflated layout.
            component.injectKidUrlLinkView(findViewById<KidUrlLinkView>(R.id.kidUrl))
            // The divider only appears once the KID link is shown
            findViewById<KidUrlLinkView>(R.id.kidUrl).onShownListener = {
                findViewById<View>(R.id.kidDivider).changeVisibility(visible = true)
            }
        }
    }

    /**
     * The order matters: inject first, then set the labels, then attach. Attaching last means any
     * show call from the presenter finds the presenter set and the labels already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        injectMembers()
        bindLabels()

        presenter.attach(
            view = this,
            epic = (activity as DealingDataContainer).epic
        )
    }

    override fun setLoading(isLoading: Boolean) {
        // Shows the progress bar while loading and hides it otherwise.
        requireView().findViewById<ProgressBar>(R.id.progressBar).changeVisibility(isLoading)
    }

    override fun showIsin(value: String) {
        requireView().findViewById<View>(R.id.isin).findViewById<TextView>(R.id.value)
            .setText(value)
    }

    override fun showMultiplier(value: String) {
        requireView().findViewById<View>(R.id.multiplier).findViewById<TextView>(R.id.value)
            .setText(value)
    }

    override fun showMinimumSize(value: String) {
        requireView().findViewById<View>(R.id.minimumSize).findViewById<TextView>(R.id.value)
            .setText(value)
    }

    override fun showUnderlyingName(value: String) {
        requireView().findViewById<View>(R.id.underlying).findViewById<TextView>(R.id.value)
            .setText(value)
    }

    override fun showCurrency(value: String) {
        requireView().findViewById<View>(R.id.currency).findViewById<TextView>(R.id.value)
            .setText(value)
    }

    override fun close() {
        dismiss()
    }

    /**
     * Hidden content uses View.INVISIBLE, not GONE, so the scroll view keeps its layout space
     * while loading or showing an error.
     */
    override fun setContentVisible(visible: Boolean) {
        requireView().findViewById<NestedScrollView>(R.id.content)
            .changeVisibility(visible = visible, hiddenVisibility = View.INVISIBLE)
    }

    override fun setErrorVisible(visible: Boolean) {
        // The error screen is a child fragment placed in R.id.root, and hiding it removes that
        // fragment from childFragmentManager.
        when {
            visible -> ErrorFragment.addFragment(childFragmentManager, R.id.root)
            else -> ErrorFragment.removeFragment(childFragmentManager)
        }
    }

    override fun onDestroyView() {
        // Detaching before super stops presenter callbacks, which call requireView, once the view
        // is being destroyed.
        presenter.detach()
        super.onDestroyView()
    }
}
