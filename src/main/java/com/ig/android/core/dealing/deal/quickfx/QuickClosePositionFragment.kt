/*
 * Shows one submit button for a quick close ticket in a single direction and leaves the logic to
 * the injected presenter. onCreate injects the presenter, onViewCreated attaches this view (which
 * sets the title), dispatchShown starts the presenter's subscriptions, dispatchHidden clears them
 * and onDestroyView detaches the view. A malformed aggregate status reaches
 * showMalformedAggregateError, and confirming that dialog goes back through the presenter to
 * closeParentFragment. The host activity must be a DealingComponentContainer and the parent
 * fragment a QuickFxParentFragment, or the casts throw.
 */
package com.ig.android.core.dealing.deal.quickfx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.dialog.SingleActionDialogFragment
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.tickets.AggregatedQuickClosePositionModule
import com.ig.android.core.dealing.di.tickets.QuickClosePositionTicketComponent
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.widget.DealSubmitButton
import com.ig.core.android.commons.view.hideKeyboard
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_submit_button_container.*

class QuickClosePositionFragment : PagerVisibilityAwareFragment(), QuickClosePositionView,
    SingleActionDialogFragment.Listener {

    // Read from the arguments written by withArgs; a missing key fails at !! and an unknown name
    // makes valueOf throw.
    private val direction: Direction by FragmentArgsDelegate.create {
        Direction.valueOf(getString(DIRECTION_KEY)!!)
    }

    @Inject lateinit var presenter: QuickClosePositionPresenter

    private fun inject() {
        createComponent().injectClosePositionFragment(this)
    }

    // Used from both onCreate and onCreateView, joining the activity's quick FX injector with a
    // module that carries this fragment's direction.
    private fun createComponent(): QuickClosePositionTicketComponent =
        (activity as DealingComponentContainer).quickFxInjector() +
        AggregatedQuickClosePositionModule(direction)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.view_submit_button_container, container, false).also {
            // The submit button gets its own injection from the component, separate from the
            // fragment's.
            createComponent().inject(it.findViewById<DealSubmitButton>(R.id.submit))
        }

    override fun submits(): Observable<Unit> = submit.debouncedClicks()

    override fun setSubmitTitle(title: String) {
        submit.text = title
    }

    // Informs the parent first, then shows the dialog on the child fragment manager under
    // MALFORMED_AGGREGATE; its positive button lands in onConfirm.
    override fun showMalformedAggregateError() {
        (parentFragment as QuickFxParentFragment).onMalformedAggregate()
        SingleActionDialogFragment.newInstance(
            MALFORMED_AGGREGATE,
            title = getString(R.string.sorry),
            message = getString(R.string.quick_fx_malformed_aggregate),
            positiveButtonText = getString(R.string.ok)
        ).replace(childFragmentManager)
    }

    override fun closeParentFragment() {
        (parentFragment as QuickFxParentFragment).closeDealScreen()
    }

    // The dialog tag is not checked; closing goes through the presenter, which calls
    // closeParentFragment on the attached view.
    override fun onConfirm(dialogTag: String, extras: Bundle) {
        presenter.closeParentFragment()
    }

    override fun onDismissed(tag: String, extras: Bundle) {}

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Placed here because attaching sets the title on submit, which exists only once the
        // layout is inflated.
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.clearView()

        super.onDestroyView()
    }

    override fun dispatchShown() {
        super.dispatchShown()

        // Subscriptions run only while the page is shown; start subscribes nothing if no view is
        // attached yet.
        presenter.start()
    }

    override fun dispatchHidden() {
        super.dispatchHidden()

        presenter.dispose()
    }

    companion object {
        private const val TAG_PREFIX = "quick_fx_close_position_"
        private const val DIRECTION_KEY = "direction"
        private const val MALFORMED_AGGREGATE = "malformed_aggregate"

        fun show(fragmentManager: FragmentManager, @IdRes containerViewId: Int, direction: Direction) {
            // Tags are per direction, e.g. SELL gives quick_fx_close_position_SELL, so a second
            // show for the same direction adds nothing.
            if (!fragmentManager.hasFragmentByTag(direction.buildTag())) {
                fragmentManager.beginTransaction().add(
                    containerViewId,
                    QuickClosePositionFragment().withArgs(direction),
                    direction.buildTag()
                ).commit()
            }
        }

        private fun Direction.buildTag() = "$TAG_PREFIX${name}"

        private fun QuickClosePositionFragment.withArgs(direction: Direction) =
            apply {
                // Copies any existing arguments, or starts from an empty bundle, before adding the
                // direction name.
                arguments = Bundle(arguments ?: Bundle.EMPTY).apply {
                    putString(DIRECTION_KEY, direction.name)
                }
            }
    }
}
