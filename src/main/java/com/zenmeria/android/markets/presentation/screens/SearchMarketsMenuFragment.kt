/*
 * Puts a search item in the host's toolbar. The fragment injects itself on attach, then declares
 * an options menu and attaches to SearchMarketsPresenter in onCreate. The presenter can call
 * refresh to make the host rebuild its menu. Choosing the item starts FindMarketsActivity with
 * isOpenedForDeal set to false.
 */
package com.zenmeria.android.markets.presentation.screens

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.di.FindMarketsComponentHolder
import com.zenmeria.android.markets.presentation.presenters.SearchMarketsPresenter
import javax.inject.Inject

/**
 * Headless fragment that puts a search action in the host's toolbar; it opens the find-markets
 * screen.
 */
class SearchMarketsMenuFragment : Fragment(), SearchMarketsView {

    @Inject
    lateinit var presenter: SearchMarketsPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting in onAttach makes the presenter available before onCreate attaches to it.
        FindMarketsComponentHolder.fromFragment(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the host would not ask this fragment for menu items or pass it
        // selections.
        setHasOptionsMenu(true)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_markets, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.searchMarkets -> {
            startActivity(FindMarketsActivity.getDealIntent(requireContext(), isOpenedForDeal = false))
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun refresh() {
        // Once the fragment is detached, activity is null and this does nothing; otherwise the
        // host rebuilds the menu through onCreateOptionsMenu.
        activity?.invalidateOptionsMenu()
    }
}
