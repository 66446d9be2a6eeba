/*
 * Shows an empty-watchlist screen with an add-markets button and a row of watchlist buttons. After
 * injection, a click on the add-markets button goes to the parent fragment, which must implement
 * AddMarketsClickListener. The presenter is then attached with the editable flag read from the
 * arguments. setVisible and showWatchlists are left for the presenter to call. Each watchlist
 * button gets a WatchlistItemClickListener that passes the tapped model back to the presenter. The
 * companion adds at most one instance under a fixed tag and removes it by that same tag.
 */
package com.zenmeria.android.markets.presentation.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.hasFragmentByTag
import com.ig.core.android.commons.view.inflate
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.di.WatchlistsComponentHolder
import com.zenmeria.android.markets.network.models.WatchlistModel
import com.zenmeria.android.markets.presentation.presenters.EmptyWatchlistPresenter
import com.zenmeria.android.markets.presentation.presenters.EmptyWatchlistView
import javax.inject.Inject

class EmptyWatchlistFragment : Fragment(), EmptyWatchlistView {

    @Inject
    lateinit var presenter: EmptyWatchlistPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container must be non-null, so this fragment cannot be used without a container
        // view.
        return container!!.inflate(R.layout.fragment_empty_watchlist)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WatchlistsComponentHolder.fromActivity(activity!!).inject(this)

        // The cast throws on click unless the parent fragment implements AddMarketsClickListener.
        requireView().findViewById<MaterialButton>(R.id.addMarkets).setOnClickListener {
            (parentFragment as AddMarketsClickListener).onAddMarketsClicked()
        }
        // arguments!! throws unless arguments were set, as addFragment does; a missing key reads
        // as false.
        presenter.attachView(this, arguments!!.getBoolean(KEY_WATCHLIST_EDITABLE))
    }

    override fun setVisible(visible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.content).changeVisibility(visible)
        requireView().findViewById<MaterialButton>(R.id.addMarkets).changeVisibility(visible)
        requireView().findViewById<TextView>(R.id.inspirationsTitle).changeVisibility(visible)
        // The safe call skips rightColumn when the inflated layout has no such view.
        requireView().findViewById<LinearLayout>(R.id.rightColumn)?.changeVisibility(visible)
    }

    override fun showWatchlists(items: List<WatchlistModel>) {
        // Buttons are appended after any already in content, and nothing is removed first.
        items.forEach {
            // Inflated with content as parent only for its layout params, then added by hand; the
            // layout root must be a MaterialButton or the cast below fails.
            val inspiration = layoutInflater.inflate(
                R.layout.list_item_inspiration,
                requireView().findViewById<LinearLayout>(R.id.content),
                false
            )
            requireView().findViewById<LinearLayout>(R.id.content).addView(inspiration)
            (inspiration as MaterialButton).apply {
                text = it.name
                setOnClickListener(WatchlistItemClickListener(it, this@EmptyWatchlistFragment))
            }
        }
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    companion object {

        private const val NO_WATCHLIST_FRAGMENT_TAG = "NoWatchlistFragment"

        private const val KEY_WATCHLIST_EDITABLE = "key_watchlist_editable"

        fun addFragment(fragmentManager: FragmentManager, @IdRes containerId: Int, editable: Boolean) {
            // The tag check keeps at most one instance, and add places it over whatever the
            // container already shows.
            if (!fragmentManager.hasFragmentByTag(NO_WATCHLIST_FRAGMENT_TAG)) {
                val fragment = EmptyWatchlistFragment()
                val args = Bundle()

                args.putBoolean(KEY_WATCHLIST_EDITABLE, editable)
                fragment.arguments = args
                fragmentManager.beginTransaction()
                    .add(containerId, fragment, NO_WATCHLIST_FRAGMENT_TAG)
                    .commit()
            }
        }

        fun removeFragment(fragmentManager: FragmentManager) {
            // Does nothing when no fragment has the tag.
            fragmentManager.findFragmentByTag(NO_WATCHLIST_FRAGMENT_TAG)?.let {
                fragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commit()
            }
        }
    }
}
