/*
 * Runs the close-FX-position ticket screen and serves as the view for CloseFxPositionPresenter. In
 * onCreate it injects its fields from the host activity's ticket component. In onCreateView it
 * inflates the layout, injects each child widget and decorates the result, and in onViewCreated it
 * attaches the presenter. The presenter reads user input through viewDataChanges,
 * fillOptionChanges and closeClicks, and writes back through the direction and closing-size
 * setters. Pager visibility starts and clears the presenter's input subscriptions, while the first
 * visible event starts tracking.
 */
package com.ig.android.core.dealing.deal.fxticket.close

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.addDecimalInputFilter
import com.ig.android.core.base.afterTextChanged
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DealScreenDecorator
import com.ig.android.core.dealing.deal.advanced.FillOption
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer
import com.ig.android.core.dealing.di.ClosePositionOrderTypeDeterminer
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.android.core.dealing.di.tickets.CloseFxPositionTicketComponent
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import com.ig.android.core.dealing.widget.incremental.IncrementalSlippageEditText
import com.ig.core.android.commons.view.hideKeyboard
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_fx_close_position.*
import kotlinx.android.synthetic.main.fragment_fx_close_position.view.*

class CloseFxPositionFragment : PagerVisibilityAwareFragment(), CloseFxPositionView {

    // This getter casts the host activity and asks it for the component again on every read, so an
    // activity that is not a DealingComponentContainer throws ClassCastException here.
    private val ticketComponent: CloseFxPositionTicketComponent
        get() = (activity as DealingComponentContainer).positionInjector().closeFxPositionTicketComponent()

    @Inject
    lateinit var decorator: DealScreenDecorator

    @Inject
    lateinit var presenter: CloseFxPositionPresenter

    // The qualifier picks the close-position binding of the determiner, which onCreate registers
    // as a lifecycle observer of this fragment.
    @Inject
    @field:ClosePositionOrderTypeDeterminer
    lateinit var positionOrderTypeDeterminer: PositionOrderTypeDeterminer

    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addClosingSizeInputFilter()
        view.submit.setText(getString(R.string.close_position_title))
        // This runs after the input filter is set and after onCreateView has injected the widgets,
        // because attachView restores the saved close size and subscribes to the position
        // direction straight away.
        presenter.attachView(this, savedInstanceState)

        // This passes true only on a fresh creation, because on a restore savedInstanceState is
        // non-null.
        view.fillOptionsLayout.attachPresenter(savedInstanceState == null)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Tracking of the close-position screen starts on the first visibility only, not on every
        // dispatchShown.
        presenter.resumeTracking()
    }

    // Must run before decorator, presenter or positionOrderTypeDeterminer are read.
    private fun injectDependencies() = ticketComponent.inject(this)

    private fun addClosingSizeInputFilter() {
        closingSize.addDecimalInputFilter()
    }

    override fun setBuyDirection(direction: DealDirection) {
        buySellButtons.setDirection(direction)
    }

    override fun setSellDirection(dealDirection: DealDirection) {
        buySellButtons.updateEnabledState(dealDirection)
    }

    override fun dispatchHidden() {
        super.dispatchHidden()
        // Dropping the presenter's input subscriptions while the page is hidden pairs with
        // presenter.start in dispatchShown, so each show rebinds them from scratch.
        presenter.clearSubscriptions()
    }

    override fun dispatchShown() {
        super.dispatchShown()
        // start adds a new set of subscriptions each time it is called, so it relies on
        // dispatchHidden having cleared the previous set.
        presenter.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before addObserver, because positionOrderTypeDeterminer is lateinit
        // and reading it uninjected throws UninitializedPropertyAccessException.
        injectDependencies()
        lifecycle.addObserver(positionOrderTypeDeterminer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_fx_close_position, container, false)!!
        // Widgets are injected before decorate runs, so the decorator works on fully injected
        // children.
        injectViews(view)
        decorator.decorate(view)
        return view
    }

    // combineLatest emits nothing until both the size field and the slippage have produced a
    // value, after which any change re-emits the latest pair; for example, size "1000" with
    // slippage "2" gives ViewData("1000", "2"), and then changing slippage to "3" gives
    // ViewData("1000", "3").
    override fun viewDataChanges(): Observable<ViewData> {
        return Observable.combineLatest(
            closingSize.afterTextChanged(),
            slippageLayout.slippageChanges(),
            BiFunction { closingSize: String, slippage: String ->
                ViewData(closingSize, slippage)
            }
        )
    }

    override fun reset() {
        // The presenter's submit consumer calls reset right after each deal submission.
        activity?.hideKeyboard()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
    }

    override fun onDestroyView() {
        // The presenter is detached before super so it drops its view reference and position
        // subscription while the views still exist.
        presenter.detachView()
        disposables.clear()
        super.onDestroyView()
    }

    // Each widget is found by id and asserted with !!, so a layout without one of these ids throws
    // NullPointerException here. The plus and minus buttons go through injectLongClickableButton,
    // while every other widget uses inject.
    private fun injectViews(view: View) {
        ticketComponent.run {
            view.buySellButtons.findViewById<EmphasisePriceDealButton>(R.id.buyButton)!!.apply {
                inject(this)
            }
            view.buySellButtons.findViewById<EmphasisePriceDealButton>(R.id.sellButton)!!.apply {
                inject(this)
            }
            // The buy and sell buttons are looked up again to reach the additionalInfo view nested
            // inside each one.
            view.buySellButtons.findViewById<EmphasisePriceDealButton>(R.id.buyButton)!!
                .findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo)!!.run {
                    inject(this)
                }
            view.buySellButtons.findViewById<EmphasisePriceDealButton>(R.id.sellButton)!!
                .findViewById<DealButtonAdditionalInfoView>(R.id.additionalInfo)!!.run {
                    inject(this)
                }
            view.statsView.apply {
                inject(this)
            }
            view.slippageLayout.apply {
                inject(this)
            }
            view.slippageLayout.findViewById<IncrementalSlippageEditText>(R.id.slippage)!!.apply {
                inject(this)
            }
            view.slippageLayout.findViewById<IncrementalSlippageEditText>(R.id.slippage)!!
                .findViewById<LongClickableButton>(R.id.plusButton)!!.apply {
                    injectLongClickableButton(this)
                }
            view.slippageLayout.findViewById<IncrementalSlippageEditText>(R.id.slippage)!!
                .findViewById<LongClickableButton>(R.id.minusButton)!!.apply {
                    injectLongClickableButton(this)
                }
            view.marginLayout.apply {
                inject(this)
            }
            view.fillOptionsLayout!!.apply {
                inject(this)
            }
            view.marketRates!!.apply {
                inject(this)
            }
            view.submit!!.apply {
                inject(this)
            }
            view.spreadTextView!!.apply {
                inject(this)
            }
        }
    }

    override fun setClosingSize(size: String) {
        closingSize.setText(size)
    }

    // Each debounced click makes the presenter submit the latest combined input.
    override fun closeClicks(): Observable<Unit> = submit.debouncedClicks()

    override fun fillOptionChanges(): Observable<FillOption> =
        fillOptionsLayout.observeFillOptions()

    companion object {
        fun newInstance() = CloseFxPositionFragment()
    }
}
