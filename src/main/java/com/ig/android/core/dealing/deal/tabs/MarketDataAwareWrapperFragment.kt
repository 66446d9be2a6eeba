/*
 * Wraps a MarketDataAwareScreen in a fragment that shows progress, the screen, or an error,
 * according to the states its presenter pushes. show adds the wrapper synchronously with the
 * screen in its arguments. onViewCreated injects the presenter and binds this view, and
 * onDestroyView clears the presenter's subscriptions. The screen's own fragment is created only
 * the first time data becomes visible.
 */
package com.ig.android.core.dealing.deal.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.error.ErrorFragmentType
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.DealingComponentContainer
import kotlinx.android.synthetic.main.fragment_deal_screen_state.*
import javax.inject.Inject

class MarketDataAwareWrapperFragment : Fragment(), DealingStateView {

    @Inject
    lateinit var presenter: MarketDataAwareWrapperPresenter

    /**
     * Read from the arguments by ScreenArgumentReader, under the key that newInstance writes.
     */
    private val screen: MarketDataAwareScreen by FragmentArgsDelegate(ScreenArgumentReader)

    private fun injectDependencies() = (activity as DealingComponentContainer)
            .dealingStateInjector()
            .inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_deal_screen_state, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        injectDependencies()
        presenter.bindView(this)
    }

    override fun setProgressVisible(visible: Boolean) {
        progress.changeVisibility(visible)
    }

    override fun setDataVisible(visible: Boolean) {
        dataContainer.changeVisibility(visible)
        if (visible) {
            // Every LOADED state calls this method. The tag check keeps a single child, so after
            // an error the same child shows again instead of a second one being added.
            if (!childFragmentManager.hasFragmentByTag(MARKET_ONLY_TAG)) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(R.id.dataContainer, screen.createFragment(), MARKET_ONLY_TAG)
                transaction.commit()
            }
        }
    }

    override fun setErrorVisible(visible: Boolean) {
        errorContainer.changeVisibility(visible)
        // Unlike the data child, the error fragment is removed whenever errors are hidden.
        if (visible) {
            ErrorFragment.addFragment(childFragmentManager, R.id.errorContainer, ErrorFragmentType.ALLOW_TO_DETECT)
        } else {
            ErrorFragment.removeFragment(childFragmentManager)
        }
    }

    override fun onDestroyView() {
        // Clearing before super stops state events from reaching views that are being torn down.
        presenter.clearDisposables()
        super.onDestroyView()
    }

    companion object {
        private const val MARKET_ONLY_TAG = "dealing_state_fragment_tag"

        /**
         * commitNow adds the wrapper at once, so it is in the manager when this call returns.
         */
        fun show(screen: MarketDataAwareScreen, fragmentManager: FragmentManager, @IdRes containerId: Int) {
            fragmentManager
                    .beginTransaction()
                    .add(containerId, newInstance(screen), MARKET_ONLY_TAG)
                    .commitNow()
        }

        private fun newInstance(screen: MarketDataAwareScreen): MarketDataAwareWrapperFragment {
            return MarketDataAwareWrapperFragment().apply {
                arguments = Bundle(arguments ?: Bundle.EMPTY).apply {
                    putParcelable("screen", screen)
                }
            }
        }
    }
}
