/*
 * Shows a no-closed-positions screen whose single button opens history selection. Button clicks
 * are debounced and subscribed to when the view is created, and the subscription is released in
 * onDestroy. The companion object adds or removes one instance under a fixed tag, so repeated adds
 * do not stack copies, and a remove does nothing when no copy is present.
 */
package com.ig.android.core.dealing.positions.closed.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.history.presentation.HistorySelectionActivity
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class NoClosedPositionsFragment : Fragment() {

	private var disposable: Disposable = Disposables.disposed()

	private fun navigateToHistory() {
		// context!! throws if a click arrives after the fragment has been detached.
		HistorySelectionActivity.getIntent(context!!).apply {
			startActivity(this)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_no_closed_positions, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Drops any subscription from an earlier view creation before subscribing to the new
		// button, because onViewCreated can run again on the same fragment instance.
		disposable.dispose()
		disposable = requireView().findViewById<MaterialButton>(R.id.viewHistory)
			.debouncedClicks()
			.subscribe { navigateToHistory() }
	}

	override fun onDestroy() {
		// The handle that disposeSafely returns replaces the field, so the field stays non-null.
		disposable = RxUtils.disposeSafely(disposable)

		super.onDestroy()
	}

	companion object {
		private const val NO_CLOSED_POSITIONS_FRAGMENT_TAG = "no_closed_positions_fragment"

		fun removeFragment(fragmentManager: FragmentManager) {
			val fragment = fragmentManager
					.findFragmentByTag(NO_CLOSED_POSITIONS_FRAGMENT_TAG)

			// Does nothing when no fragment holds the tag.
			if (fragment != null) {
				fragmentManager
						.beginTransaction()
						.remove(fragment)
						.commit()
			}
		}

		fun addFragment(fragmentManager: FragmentManager, @IdRes containerId: Int) {
			// Skips the add when a fragment already holds the tag, so repeated calls leave one
			// instance in containerId.
			if (!fragmentManager.hasFragmentByTag(NO_CLOSED_POSITIONS_FRAGMENT_TAG)) {
				fragmentManager
						.beginTransaction()
						.add(containerId,
								NoClosedPositionsFragment(),
								NO_CLOSED_POSITIONS_FRAGMENT_TAG)
						.commit()
			}
		}
	}
}
