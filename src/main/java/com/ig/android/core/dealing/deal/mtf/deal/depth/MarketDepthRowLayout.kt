/*
 * Shows one level of market depth as a row holding a bid price and size and an offer price and
 * size. The row reads its depth level and price text size from XML attributes when it is built.
 * When it is attached to a window, it injects a MarketDepthRowPresenter and binds it with that
 * level. The presenter then pushes prices and highlight changes back through MarketDepthRowView.
 * The direction and visibility streams the presenter needs come from the MarketDepthLayout two
 * parents up, so the row must be attached inside that hierarchy before binding.
 */
package com.ig.android.core.dealing.deal.mtf.deal.depth

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.DealingComponentContainer
import io.reactivex.Observable
import java.util.HashMap
import javax.inject.Inject

class MarketDepthRowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MarketDepthRowView {

    /**
     * Read once from the depthIndex attribute and defaulting to 0. The presenter only maps levels
     * 1 to 5 to a rate, so the attribute must be set to one of those.
     */
    private val depthIndex: Int
    /**
     * Only setBidSelected updates this. When it is false, priceClicks emits the offer price.
     */
    private var bidSelected = false

    @Inject
    lateinit var presenter: MarketDepthRowPresenter

    /**
     * Created lazily on the first lookup and keyed by view id, so each child is searched for with
     * findViewById at most once while found.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        inflate(context, R.layout.view_market_depth_row, this)
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarketDepthRowLayout)
        depthIndex = typedArray.getInteger(R.styleable.MarketDepthRowLayout_depthIndex, 0)
        // Falls back to large_text_size when the attribute is absent. Both values are in pixels,
        // which is why COMPLEX_UNIT_PX is used below.
        val textSize = typedArray.getDimensionPixelSize(
            R.styleable.MarketDepthRowLayout_priceTextSize,
            resources.getDimensionPixelSize(R.dimen.large_text_size)
        )
        (findCachedView(R.id.bidValue) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        (findCachedView(R.id.offerValue) as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        typedArray.recycle()
    }

    /**
     * A null stored for an id counts as a miss, so an id that is not found is searched for again
     * on every call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * The price text is read when each debounced click arrives, not when subscribing. For example,
     * after setBidSelected(true), a click emits the current bid text.
     */
    fun priceClicks(): Observable<String> {
        return this.debouncedClicks().map {
            val price = if (bidSelected) {
                (findCachedView(R.id.bidValue) as TextView).text
            } else {
                (findCachedView(R.id.offerValue) as TextView).text
            }
            price.toString()
        }
    }

    override fun showBid(price: String, size: String) {
        (findCachedView(R.id.bidValue) as TextView).text = price
        (findCachedView(R.id.bidSize) as TextView).text = size
    }

    override fun showOffer(price: String, size: String) {
        (findCachedView(R.id.offerValue) as TextView).text = price
        (findCachedView(R.id.offerSize) as TextView).text = size
    }

    /**
     * Stores the flag as well as recolouring, because priceClicks depends on it.
     */
    override fun setBidSelected(selected: Boolean) {
        bidSelected = selected
        val textColor = selectedTextColor(selected)
        (findCachedView(R.id.bidValue) as TextView).setTextColor(textColor)
        (findCachedView(R.id.bidSize) as TextView).setTextColor(textColor)
    }

    /**
     * No offer flag is kept, because anything other than a selected bid makes priceClicks emit the
     * offer.
     */
    override fun setOfferSelected(selected: Boolean) {
        val textColor = selectedTextColor(selected)
        (findCachedView(R.id.offerValue) as TextView).setTextColor(textColor)
        (findCachedView(R.id.offerSize) as TextView).setTextColor(textColor)
    }

    /**
     * Resolves the colour from the current theme each time it is called.
     */
    private fun selectedTextColor(selected: Boolean): Int {
        return context.getColorFromAttribute(
            if (selected) android.R.attr.textColorPrimary else android.R.attr.textColorSecondary
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Must run before bind, because presenter is lateinit and reading it before injection
        // throws UninitializedPropertyAccessException.
        injectDependencies()
        presenter.bind(this, depthIndex)
    }

    override fun onDetachedFromWindow() {
        // Stops the presenter's subscriptions before the view leaves the window.
        presenter.dispose()
        super.onDetachedFromWindow()
    }

    private fun injectDependencies() {
        (context as DealingComponentContainer).mtfDealInjector().injectMarketDepthRowLayout(this)
    }

    // The row sits two levels below its MarketDepthLayout.
    private val marketDepthLayout
        get() = parent.parent as MarketDepthLayout

    /**
     * Both streams are taken from the ancestor layout, so every row in it shares the same
     * direction and visibility.
     */
    override fun directionChanges() = marketDepthLayout.directionChanges

    override fun rowVisibilityChanges() = marketDepthLayout.rowVisibilityChanges()
}
