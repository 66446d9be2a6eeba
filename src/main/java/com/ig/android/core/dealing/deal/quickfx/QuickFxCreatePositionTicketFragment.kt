/*
 * Hosts the quick FX create-position ticket. It inflates the layout, has the parent fragment's
 * component inject the presenter and each dealing widget, and exposes the inputs and buy/sell
 * clicks through QuickFxCreatePositionTicketView. The fragment itself is injected in onCreate, and
 * the widgets are injected in onCreateView before the view is returned. The size layout gets its
 * presenter in onViewCreated, and the presenter is attached in dispatchShown and detached in
 * dispatchHidden.
 */
package com.ig.android.core.dealing.deal.quickfx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.SizeLayout
import com.ig.android.core.dealing.di.tickets.QuickFxCreatePositionComponent
import com.ig.android.core.dealing.widget.MarketRatesView
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import com.ig.android.core.dealing.widget.incremental.IncrementalSizeEditText
import com.ig.core.android.commons.view.hideSoftKeyboard
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_quick_fx_create_position.*
import kotlinx.android.synthetic.main.emphasise_price_buy_sell_buttons.buyButton
import kotlinx.android.synthetic.main.emphasise_price_buy_sell_buttons.sellButton
import kotlinx.android.synthetic.main.view_size.size

class QuickFxCreatePositionTicketFragment : PagerVisibilityAwareFragment(),
                                            QuickFxCreatePositionTicketView {

    @Inject lateinit var presenter: QuickFxCreatePositionTicketPresenter

    /**
     * Re-evaluated on every access; the cast throws if there is no parent fragment or the parent
     * is not a QuickFxParentFragment, so this fragment must be added inside one.
     */
    private val createPositionComponent: QuickFxCreatePositionComponent
        get() =
            (parentFragment as QuickFxParentFragment).getComponent().quickFxCreatePositionComponent()

    private fun injectDependencies() {
        createPositionComponent.injectCreatePositionFragment(this)
    }

    private fun bindViews(view: View) {
        // Reads the getter once, so the parent lookup is not repeated for each injection below.
        val createPositionComponent = createPositionComponent

        createPositionComponent.inject(view.findViewById<EmphasisePriceDealButton>(R.id.buyButton))
        createPositionComponent.inject(view.findViewById<EmphasisePriceDealButton>(R.id.sellButton))
        // Each additional-info view is nested inside its deal button, so it is looked up through
        // the button rather than the root.
        createPositionComponent.inject(view.findViewById<EmphasisePriceDealButton>(R.id.buyButton)
            .findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))
        createPositionComponent.inject(view.findViewById<EmphasisePriceDealButton>(R.id.sellButton)
            .findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo))
        createPositionComponent.injectSizeLayout(view.findViewById(R.id.sizeLayout))
        createPositionComponent.inject(
                view.findViewById<SizeLayout>(R.id.sizeLayout)
                    .findViewById<IncrementalSizeEditText>(R.id.size))
        // The plus and minus buttons sit inside the size edit text, which itself sits inside the
        // size layout.
        createPositionComponent.injectLongClickableButton(
                view.findViewById<SizeLayout>(R.id.sizeLayout)
                    .findViewById<IncrementalSizeEditText>(R.id.size)
                    .findViewById(R.id.plusButton))
        createPositionComponent.injectLongClickableButton(
                view.findViewById<SizeLayout>(R.id.sizeLayout)
                    .findViewById<IncrementalSizeEditText>(R.id.size)
                    .findViewById(R.id.minusButton))
        createPositionComponent.injectSizeAdditionalInfoTextView(
                view.findViewById(R.id.sizeAdditionalInfo))
        createPositionComponent.injectCurrencyTextView(
                view.findViewById(R.id.currencyTextView))
        createPositionComponent.injectForceOpenNetOffLayout(
                view.findViewById(R.id.forceOpenNetOff))
        createPositionComponent.injectSpreadTextView(view.findViewById(R.id.spreadTextView))
        createPositionComponent.inject(view.findViewById<MarketRatesView>(R.id.marketRates))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_quick_fx_create_position, container,
                false)
        bindViews(rootView)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes true only on a fresh creation and false when the fragment is restored from saved
        // state.
        sizeLayout.attachPresenter(savedInstanceState == null)
    }

    override fun dispatchHidden() {
        super.dispatchHidden()

        // Clears the presenter's view and all of its subscriptions, so no input or click is
        // handled while hidden.
        presenter.detachView()
    }

    override fun dispatchShown() {
        super.dispatchShown()

        // Each attach rebinds every stream from scratch, which is why the detach above must clear
        // the previous subscriptions.
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        injectDependencies()
    }

    /**
     * Emits nothing until the size text, currency and force-open state have each emitted once.
     * After that, any change yields a new Data with direction NONE, because the presenter fills in
     * the real direction from a button click.
     */
    override fun inputChanges(): Observable<Data> =
        Observables
            .combineLatest(
                    size.value.afterTextChanged(),
                    currencyTextView.observeCurrency(),
                    forceOpenNetOff.forceOpenChanges()) { creatingSize,
                    currency, forceOpen ->
                Data(creatingSize, currency, DealDirection.NONE, forceOpen)
            }

    override fun hideKeyboard() {
        activity?.hideSoftKeyboard()
    }

    override fun setDealButtonsEnabled(enabled: Boolean) {
        buyButton.isEnabled = enabled
        sellButton.isEnabled = enabled
    }

    /**
     * Merges buy and sell clicks into one stream, each tagged with its direction.
     */
    override fun dealButtonClicks(): Observable<DealDirection> =
        buyButton.debouncedClicks()
            .map { DealDirection.BUY }
            .mergeWith(sellButton.debouncedClicks()
                    .map { DealDirection.SELL })

    companion object {
        fun show(fragmentManager: FragmentManager, @IdRes containerId: Int) {
            // The tag check stops a second call from adding another ticket while one is already
            // registered under this tag.
            if (!fragmentManager.hasFragmentByTag("quick_fx_create_position")) {
                fragmentManager.beginTransaction()
                    .add(containerId, QuickFxCreatePositionTicketFragment(),
                            "quick_fx_create_position")
                    .commit()
            }
        }
    }
}
