/*
 * Injects itself from the markets component, wires the list to the injected adapter, hides the
 * site type spinner and attaches the presenter. The presenter is resumed and paused along with the
 * activity and disposed on destroy, and it drives the screen through the LivePricesView calls.
 * Once it supplies site type options, the spinner is filled and shown, and its selections feed
 * back as site ids.
 */
package com.zenmeria.android.markets.liveprices

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.changeVisibility
import com.jakewharton.rxbinding2.widget.RxAdapterView
import com.zenmeria.android.markets.R
import com.zenmeria.android.markets.di.MarketsParentApp
import com.zenmeria.android.markets.network.models.LivePriceItemModel
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_live_prices.*

/**
 * Streaming prices of a few sample markets, open to anyone before logging in.
 */
class LivePricesActivity : BaseActivity(), LivePricesView {

    @Inject
    lateinit var presenter: LivePricesPresenter

    @Inject
    lateinit var adapter: LivePricesAdapter

    override val refreshSessionRequired: Boolean = false

    private var siteTypeAdapter: SiteTypeOptionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as MarketsParentApp).parentComponent.marketsComponent.livePricesComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_prices)
        livePricesList.layoutManager = LinearLayoutManager(this)
        livePricesList.adapter = adapter
        // Stays hidden until setSiteTypeOptions supplies options.
        siteTypeSpinner.changeVisibility(false)
        presenter.attach(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        presenter.pause()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun setProgressVisible(visibility: Boolean) = progressBar.changeVisibility(visibility)

    override fun setErrorVisible(visibility: Boolean) = livePricesError.changeVisibility(visibility)

    override fun showMarkets(markets: List<LivePriceItemModel>) = adapter.setItems(markets)

    override fun setContentVisible(visibility: Boolean) = livePricesList.changeVisibility(visibility)

    override fun setSiteTypeOptions(options: List<SiteTypeOption>) {
        siteTypeAdapter = SiteTypeOptionAdapter(this, options)
        siteTypeSpinner.adapter = siteTypeAdapter
        siteTypeSpinner.changeVisibility(true)
    }

    // Drops negative positions, which mean nothing is selected, and repeats of the same position.
    // It then maps each position through the current siteTypeAdapter, which must be set by then,
    // because !! throws on null.
    override fun siteIdSelections(): Observable<String> =
            RxAdapterView.itemSelections(siteTypeSpinner)
                    .filter { it >= 0 }
                    .distinctUntilChanged()
                    .map { siteTypeAdapter!!.getSafeItem(it) }
}
