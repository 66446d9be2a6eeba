/*
 * Headless fragment that ties the status processor to the host activity's lifecycle: it injects
 * the processor in onCreate, starts it in onResume and stops it in onPause, so status events only
 * reach the screen while it is resumed.
 */
package com.ig.android.core.dealing.deal.tabs

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.NoUiFragment
import com.ig.android.core.dealing.di.DealingComponentContainer
import javax.inject.Inject

class DealingStatusFragment : NoUiFragment() {
    @Inject
    lateinit var processor: DealingStatesEventsProcessor

    /**
     * The host activity must implement DealingComponentContainer; otherwise the cast throws
     * ClassCastException.
     */
    private fun injectDependencies() =
            (activity as DealingComponentContainer).dealingStateInjector().inject(this)

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
        injectDependencies()
    }

    override fun onResume() {
        super.onResume()
        processor.start()
    }

    override fun onPause() {
        processor.stop()
        super.onPause()
    }

    companion object {
        /**
         * Adds the fragment by tag with no container and commits asynchronously. Calling this
         * twice adds two instances.
         */
        fun show(fragmentManager: FragmentManager) {
            fragmentManager.beginTransaction()
                    .add(DealingStatusFragment(), "DealingStatusFragment")
                    .commit()
        }
    }
}
