package com.zenmeria.android.markets.watchlist.add

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.zenmeria.android.markets.R

/**
 * Headless fragment that adds an "Add to watchlist" item to its activity's options menu; the item
 * opens the add-to-watchlist screen for the market it was created for.
 */
class AddToWatchlistMenuFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_add_to_watchlist, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.add_to_watchlist) return super.onOptionsItemSelected(item)
        startActivity(AddToWatchlistActivity.getIntent(requireContext(), requireArguments().getString(EXTRA_EPIC)!!))
        return true
    }

    companion object {
        private const val EXTRA_EPIC = "epic"

        fun newInstance(epic: String): AddToWatchlistMenuFragment =
            AddToWatchlistMenuFragment().apply { arguments = Bundle().apply { putString(EXTRA_EPIC, epic) } }
    }
}
