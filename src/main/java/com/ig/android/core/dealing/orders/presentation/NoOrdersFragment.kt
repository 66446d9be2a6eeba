/*
 * Shows an empty-orders screen that hosts an inspirations list, and lets callers add or remove it
 * by a fixed tag in a given FragmentManager. addTo does nothing when a fragment with that tag is
 * already there, and removeFrom does nothing when none is found.
 */
package com.ig.android.core.dealing.orders.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit

import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.tabs.InitialScreen
import com.ig.android.core.dealing.inspirations.presentation.InspirationsFragment

class NoOrdersFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        return inflater.inflate(R.layout.fragment_empty_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using the child fragment manager puts the inspirations fragment inside this fragment's
        // own layout container, so it is removed along with this one.
        InspirationsFragment.show(R.id.inspirationsListContainer, childFragmentManager, InitialScreen.NEW_ORDER)
    }

    companion object {
        private const val FRAGMENT_TAG = "no_orders_fragment"

        fun removeFrom(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let {
                fragmentManager.commit { remove(it) }
            }
        }

        fun addTo(fragmentManager: FragmentManager, @IdRes containerViewId: Int) {
            if (!fragmentManager.hasFragmentByTag(FRAGMENT_TAG)) {
                fragmentManager.commit {
                    add(containerViewId, NoOrdersFragment(), FRAGMENT_TAG)
                }
            }
        }
    }
}
