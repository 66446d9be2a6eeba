/*
 * Hosts one screen chosen by LegacyScreenType inside a pager tab. newInstance stores the type's
 * name in the arguments, onCreate injects the provider through the activity's dealing component,
 * and onViewCreated adds the child fragment that the provider builds from data held by the host
 * activity. The child is added only when no fragment with its tag exists yet.
 */
package com.ig.android.core.dealing.deal.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.DealingDataContainer
import com.ig.android.core.dealing.deal.tabs.LegacyScreenType.LEGACY_EDIT_BOOK_COST
import com.ig.android.core.dealing.deal.tabs.LegacyScreenType.LEGACY_STOCKBROKING_EDIT
import com.ig.android.core.dealing.deal.tabs.LegacyScreenType.LEGACY_STOCKBROKING_TRADE
import com.ig.android.core.dealing.di.DealingComponentContainer
import javax.inject.Inject

class LegacyScreenWrapperFragment : PagerVisibilityAwareFragment() {

    @Inject
    lateinit var legacyFragmentProvider: LegacyScreenFragmentProvider

    /**
     * Read on first use from the name that newInstance stores. It throws if the arguments or the
     * name are missing, and valueOf throws if the name matches no LegacyScreenType constant.
     */
    private val legacyScreenType: LegacyScreenType by lazy {
        LegacyScreenType.valueOf(arguments!!.getString(LEGACY_SCREEN_NAME)!!)
    }

    // Adds the legacy screen fragment once; it survives configuration changes in the child manager
    private fun addLegacyFragment() {
        if (!childFragmentManager.hasFragmentByTag(LEGACY_TAB_FRAGMENT_TAG)) {
            childFragmentManager
                    .beginTransaction()
                    .add(R.id.legacyTabContainer, createLegacyFragment(), LEGACY_TAB_FRAGMENT_TAG)
                    .commit()

        }
    }

    /**
     * The host activity must implement DealingDataContainer, or the cast throws. Because this when
     * is an expression over an enum, it must cover every constant, so adding a LegacyScreenType
     * constant breaks compilation until it is handled here. The edit case needs a non-null dealId.
     */
    private fun createLegacyFragment(): Fragment = with(activity as DealingDataContainer) {
        when (legacyScreenType) {
            LEGACY_STOCKBROKING_TRADE -> legacyFragmentProvider.createDealFragment(epic, direction)
            LEGACY_STOCKBROKING_EDIT -> legacyFragmentProvider.createEditFragment(epic, dealId!!, isEnabled)
            LEGACY_EDIT_BOOK_COST -> legacyFragmentProvider.createScreenFragment(epic)
        }
    }

    private fun injectDependencies() = (activity as DealingComponentContainer)
            .dealingTabsInjector()
            .inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_legacy_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addLegacyFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so that legacyFragmentProvider is set before onViewCreated builds
        // the child.
        injectDependencies()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val LEGACY_SCREEN_NAME = "legacy_screen_name"
        private const val LEGACY_TAB_FRAGMENT_TAG = "LegacyTabFragment"

        fun newInstance(
                legacyFragmentType: LegacyScreenType
        ) = LegacyScreenWrapperFragment().also {
            // Keeps any existing arguments and adds the type's name, which legacyScreenType turns
            // back into the constant.
            it.arguments = Bundle(it.arguments ?: Bundle.EMPTY).apply {
                putString(LEGACY_SCREEN_NAME, legacyFragmentType.name)
            }
        }
    }
}
