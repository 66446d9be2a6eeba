/*
 * Empty-state screen for the positions list. It hosts an inspirations list in a container inside
 * its own layout. A parent adds or removes it through the companion methods, which find it by a
 * fixed tag. Adding is skipped when a fragment with that tag already exists, and removing does
 * nothing when none is found.
 */
package com.ig.android.core.dealing.positions.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.tabs.InitialScreen
import com.ig.android.core.dealing.inspirations.presentation.InspirationsFragment

class NoPositionsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_empty_positions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown through the child fragment manager, so the inspirations fragment is tied to this
        // fragment's lifecycle. The two InitialScreen values are passed to it as given.
        InspirationsFragment.show(R.id.inspirationsListContainer, childFragmentManager, InitialScreen.NEW_POSITION, InitialScreen.NEW_KNOCKOUT_POSITION)
    }

    companion object {

        /**
         * Shared by addFragment and removeFragment. This is how removal finds the instance that
         * adding created.
         */
        private const val TAG = "no_positions_fragment"

        fun removeFragment(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag(TAG)?.also { incompleteFragment ->
                fragmentManager.beginTransaction().remove(incompleteFragment).commit()
            }
        }

        fun addFragment(fragmentManager: FragmentManager, @IdRes container: Int) {
            // The tag check keeps repeated calls from stacking duplicate empty screens in the
            // container.
            if (!fragmentManager.hasFragmentByTag(TAG)) {
                fragmentManager.beginTransaction().add(container, NoPositionsFragment(), TAG).commit()
            }
        }
    }
}
