/*
 * Shows one level of a market category tree in a single list. Once dependencies are injected, the
 * presenter is attached with a Data built from the category id and title arguments. The presenter
 * then drives the screen through the view callbacks: progress, title, categories, markets and
 * errors. When the presenter calls showCategory, this screen is replaced by a new instance for
 * that category and pushed onto the back stack, so Back returns to the parent level. The same
 * RecyclerView holds either the category adapter or the market adapter, and it is cleared when the
 * view is destroyed.
 */
package com.zenmeria.android.markets.presentation.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.error.ErrorFragment
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.ig.android.core.base.hasFragmentByTag
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.di.FindMarketsComponent
import com.zenmeria.android.markets.di.FindMarketsComponentHolder
import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.network.responses.MarketCategory
import com.zenmeria.android.markets.presentation.presenters.BrowseMarketsPresenter
import com.zenmeria.android.markets.presentation.presenters.BrowseMarketsView
import com.zenmeria.android.markets.presentation.presenters.Data
import com.zenmeria.android.markets.presentation.presenters.MarketCategoryAdapter
import com.zenmeria.android.markets.presentation.presenters.MarketItemsAdapter
import dagger.Lazy
import javax.inject.Inject

class BrowseMarketsFragment : Fragment(), BrowseMarketsView, ErrorHandlingContainer {

    @Inject
    lateinit var presenter: BrowseMarketsPresenter

    /**
     * Wrapped in Lazy so each adapter is built only when first used; get() then keeps returning
     * that same instance.
     */
    @Inject
    lateinit var marketAdapter: Lazy<MarketItemsAdapter>

    @Inject
    lateinit var marketCategoryAdapter: Lazy<MarketCategoryAdapter>

    /**
     * Kept after injection so errorHandlingComponent can expose it; reading it before
     * injectDependencies throws.
     */
    private lateinit var component: FindMarketsComponent

    /**
     * Rebuilt from the arguments on every read, and throws if the arguments or either key is
     * missing, so instances must come from newInstance; its defaults store empty strings.
     */
    private val createData
        get() = arguments?.run {
            Data(getString(KEY_CATEGORY_ID)!!, getString(KEY_TITLE)!!)
        }!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_browse_market, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run first, because setupRecyclerView and attachView both use fields that
        // only injection sets.
        injectDependencies()
        setupRecyclerView()
        presenter.attachView(this, createData)
    }

    private fun setupRecyclerView() {
        // The divider takes its orientation from the LinearLayoutManager, which is vertical by
        // default.
        requireView().findViewById<RecyclerView>(R.id.categoriesList).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    (layoutManager as LinearLayoutManager).orientation
                )
            )
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).changeVisibility(visible)
    }

    override fun showCategories(categories: List<MarketCategory>) {
        // Sets the category adapter on every call, replacing a market adapter if one was attached.
        requireView().findViewById<RecyclerView>(R.id.categoriesList).adapter = marketCategoryAdapter.get()
        marketCategoryAdapter.get().setCategories(categories)
    }

    override fun showCategory(marketCategory: MarketCategory) {
        // Uses the manager that holds this fragment, so the new category screen replaces this one
        // in browseMarketsContainer and the back stack entry is named after the category; if the
        // fragment is detached, the null chain does nothing.
        fragmentManager?.beginTransaction()
            ?.replace(R.id.browseMarketsContainer, newInstance(marketCategory.id, marketCategory.name))
            ?.addToBackStack(marketCategory.name)
            ?.commit()
    }

    override fun showTitle(title: String) {
        (activity as AppCompatActivity).supportActionBar?.title = title
    }

    override fun showMarkets(markets: List<MarketListItemModel>) {
        // Attaches the market adapter only when the list has none yet; later calls just hand new
        // data to the same adapter.
        if (requireView().findViewById<RecyclerView>(R.id.categoriesList).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.categoriesList).adapter = marketAdapter.get()
        }

        marketAdapter.get().setWatchlist(markets)
    }

    /**
     * Exposes the injected component to error handling, so it is valid only after
     * injectDependencies.
     */
    override val errorHandlingComponent: ErrorHandlingComponent get() = component

    override fun showError() {
        // The container is shown before the error fragment is added into it; hideError undoes
        // both.
        requireView().findViewById<FrameLayout>(R.id.browseMarketsErrorContainer).changeVisibility(true)

        ErrorFragment.addFragment(childFragmentManager, R.id.browseMarketsErrorContainer)
    }

    override fun showDefaultTitle() {
        showTitle(getString(R.string.find_markets_title))
    }

    override fun hideError() {
        requireView().findViewById<FrameLayout>(R.id.browseMarketsErrorContainer).changeVisibility(false)
        ErrorFragment.removeFragment(childFragmentManager)
    }

    private fun injectDependencies() {
        // activity!! throws if the fragment is not attached to an activity.
        component = FindMarketsComponentHolder.fromActivity(activity!!)

        component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        // The view still exists here, and dropping the adapter keeps the RecyclerView from holding
        // it past the view's life.
        requireView().findViewById<RecyclerView>(R.id.categoriesList).adapter = null
    }

    override fun onResume() {
        super.onResume()
        // The interactor is marked online on resume and offline on pause.
        presenter.markOnline()
    }

    override fun onPause() {
        super.onPause()
        presenter.markOffline()
    }

    companion object {

        /**
         * With no arguments, both values are stored as empty strings, which is what addFragment
         * uses for the first screen.
         */
        fun newInstance(categoryId: String = "", name: String = ""): BrowseMarketsFragment {
            return BrowseMarketsFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CATEGORY_ID, categoryId)
                    putString(KEY_TITLE, name)
                }
            }
        }

        // Pops the whole back stack when the browse screen is present
        fun removeFragment(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag(BROWSE_MARKET_FRAGMENT_TAG)?.run {
                // Popping after state is saved would throw, so the stack is left unchanged in that
                // case.
                if (!fragmentManager.isStateSaved) {
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        }

        fun addFragment(fragmentManager: FragmentManager, @IdRes id: Int) {
            // The tag check stops a second top-level browse screen from being added, and replace
            // clears whatever else that container holds. This first screen is not put on the back
            // stack, unlike the category screens pushed by showCategory.
            if (!fragmentManager.hasFragmentByTag(BROWSE_MARKET_FRAGMENT_TAG)) {
                fragmentManager.beginTransaction()
                    .replace(id, newInstance(), BROWSE_MARKET_FRAGMENT_TAG)
                    .commit()
            }
        }
    }
}
