/*
 * Shows the turbo instruments for one direction, with MtfTurbosPresenter driving it through the
 * MtfTurbosView calls. The direction and reference epic are stored in the arguments bundle and
 * read lazily. They pick the dependency graph that injects the presenter and adapter in onCreate.
 * onViewCreated sets up the list and attaches the presenter, which then sends back the label,
 * loading, data and error state. onDestroyView reverses this setup. Pager visibility changes are
 * passed on to the presenter.
 */
package com.ig.android.core.dealing.deal.mtf.turbos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.TurbosDirection
import com.ig.android.core.dealing.deal.mtf.di.TurbosListComponentHolder
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.core.android.commons.view.setDrawables
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_turbos.*

class MtfTurbosFragment : PagerVisibilityAwareFragment(), MtfTurbosView, ErrorHandlingContainer {

    @Inject
    lateinit var presenter: MtfTurbosPresenter

    @Inject
    lateinit var turbosAdapter: TurbosGridAdapter

    // The enum is stored by name, so valueOf restores it. A missing key fails on !!, and an
    // unknown name throws IllegalArgumentException.
    private val turbosDirection by FragmentArgsDelegate.create<TurbosDirection> {
        TurbosDirection.valueOf(getString(TURBOS_DIRECTION_KEY)!!)
    }

    // Read on first use; throws if the fragment was built without this argument, which only
    // happens when newInstance or show is bypassed.
    private val referenceEpic by FragmentArgsDelegate.create<String> { getString(ARGUMENT_REFERENCE_EPIC)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_turbos, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initList runs before attachView so the adapter is already on the list when the presenter
        // starts loading and pushes instruments.
        initList()
        presenter.attachView(this)
    }

    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.resumeUpdates()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        presenter.pauseUpdates()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onViewCreated uses presenter and turbosAdapter; it reads
        // the lazy arguments, so arguments must already be set.
        injectDependencies()
    }

    // Casts the host activity and throws ClassCastException if it does not implement
    // DealingComponentContainer.
    override val errorHandlingComponent: ErrorHandlingComponent
        get() = (activity as DealingComponentContainer).mtfInjector()

    override fun onDestroyView() {
        // The injected adapter outlives the view, so it is detached from the old RecyclerView here
        // and set again by initList. detachView then ends the subscription so no callback reaches
        // the destroyed views.
        items.adapter = null
        presenter.detachView()
        super.onDestroyView()
    }

    private fun initList() {
        with(items) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
            adapter = turbosAdapter
        }
    }

    private fun injectDependencies() {
        // activity!! throws if the fragment is not attached, which is never the case during
        // onCreate.
        TurbosListComponentHolder.forActivity(activity!!, turbosDirection, referenceEpic)
            .inject(this)
    }

    override fun setLabel(@StringRes labelId: Int) {
        // Uppercased with the default locale.
        turboLabel.text = getString(labelId).toUpperCase()
    }

    override fun setTurboLabelColor(@AttrRes colorAttr: Int) {
        turboLabel.setTextColor(requireContext().getColorFromAttribute(colorAttr))
    }

    override fun setTurboLabelIcon(@DrawableRes icon: Int) {
        turboLabel.setDrawables(right = icon)
    }

    override fun showInstruments(instruments: List<TurboInstrument>) {
        content.changeVisibility(true)
        turbosAdapter.setItems(instruments)
    }

    override fun setLoading(isLoading: Boolean) {
        // Content is only hidden here and becomes visible again only through showInstruments, so a
        // load that ends without data leaves it hidden.
        if (isLoading) {
            content.changeVisibility(false)
        }
        turbosProgressBar.changeVisibility(isLoading)
    }

    // Showing adds an ErrorFragment into this container; hiding removes it from
    // childFragmentManager.
    override fun setErrorVisible(isVisible: Boolean) {
        turbosErrorContainer.changeVisibility(isVisible)
        if (isVisible) {
            ErrorFragment.addFragment(childFragmentManager, R.id.turbosErrorContainer)
        } else {
            ErrorFragment.removeFragment(childFragmentManager)
        }
    }

    companion object {

        private const val TURBOS_DIRECTION_KEY = "turbos_direction"
        private const val ARGUMENT_REFERENCE_EPIC = "reference_epic"

        fun show(
            fragmentManager: FragmentManager,
            turbosDirection: TurbosDirection,
            referenceEpic: String,
            @IdRes containerId: Int
        ) {
            // The fragment is added, not replaced, so calling show twice on the same container
            // stacks two lists.
            fragmentManager.beginTransaction().add(containerId, newInstance(turbosDirection, referenceEpic)).commit()
        }

        fun newInstance(turbosDirection: TurbosDirection, referenceEpic: String): MtfTurbosFragment =
            MtfTurbosFragment().apply {
                // Copies any existing arguments (none on a new fragment, hence Bundle.EMPTY) and
                // then adds both keys; the direction goes in by enum name to match the valueOf
                // read.
                arguments = Bundle(arguments ?: Bundle.EMPTY).apply {
                    putString(TURBOS_DIRECTION_KEY, turbosDirection.name)
                    putString(ARGUMENT_REFERENCE_EPIC, referenceEpic)
                }
            }
    }
}
