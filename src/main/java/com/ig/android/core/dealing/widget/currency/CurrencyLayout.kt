/*
 * Shows a market's currencies either as a selectable spinner or as fixed text. An injected
 * CurrencyPresenter fills the layout through the CurrencyView calls. The presenter is bound on
 * onShown, at most once until the view detaches, and is disposed on detach. Spinner selections are
 * exposed as an Rx stream that skips invalid positions and maps each position back to its
 * currency. Instance state keeps the children's states and the chosen currency code inside this
 * view's own SavedState, and the restored code is handed to the presenter on the next bind.
 */
package com.ig.android.core.dealing.widget.currency

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.di.DealingComponentContainer
import com.ig.core.android.commons.view.setVisible
import com.ig.core.android.commons.view.visibleOrNot
import com.jakewharton.rxbinding2.widget.RxAdapterView
import io.reactivex.Observable
import java.util.HashMap
import javax.inject.Inject

class CurrencyLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CurrencyView, VisibilityObserver {

    @Inject
    lateinit var presenter: CurrencyPresenter

    /**
     * Set only from restored instance state. It is passed to the presenter on bind so it takes
     * priority over the default choice, and it is saved again when the spinner has no selection.
     */
    private var selectedCurrencyCode: String? = null

    /**
     * Keeps the presenter from being bound twice. It is reset on detach, so the next onShown
     * binds again.
     */
    private var attached = false

    /**
     * Lazily created map from view id to found view, filled by findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        // Inflates the row into this layout, then applies spacing_16 as equal padding on all four
        // sides.
        inflate(context, R.layout.row_currency, this)
        resources.getDimension(R.dimen.spacing_16).toInt().apply {
            this@CurrencyLayout.setPadding(this, this, this, this)
        }
        // Injection casts the context to DealingComponentContainer, so any other context throws
        // here; presenter must be set before onShown runs.
        injectDependencies()
    }

    private fun createCurrencyAdapter(context: Context, currencies: List<Currency.Detailed>):
            SpinnerAdapter {
        val items = currencies.mapTo(ArrayList(currencies.size)) { CurrencyAdapterItem(it) }

        val adapter = ArrayAdapter<CurrencyAdapterItem>(
                context,
                android.R.layout.simple_spinner_item,
                items
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        return adapter
    }

    /**
     * Scans the spinner items in order and returns the first position whose code matches. It
     * returns INVALID_POSITION when the code is null or not listed. For example, with items EUR
     * and USD and the code USD, it returns 1.
     */
    private fun indexOfCurrencyCode(spinner: Spinner, currencyCode: String?): Int {
        for (i in 0..(spinner.count - 1)) {
            val item = spinner.getItemAtPosition(i) as CurrencyAdapterItem
            if (item.currency.code == currencyCode) {
                return i
            }
        }
        return AdapterView.INVALID_POSITION
    }

    private fun injectDependencies() {
        (context as DealingComponentContainer).marketInjector().inject(this)
    }

    /**
     * Looks each id up once and keeps the result. A null lookup is not remembered, so it is
     * retried on the next call. Because the cast is unchecked, a wrong T fails with
     * ClassCastException at the caller.
     */
    private fun <T> findCachedView(id: Int): T {
        val viewCache = this.viewCache ?: HashMap<Int, View?>().also { this@CurrencyLayout.viewCache = it }
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            viewCache[id] = view
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    /**
     * Each call builds a fresh stream over the same spinner. Positions equal to INVALID_POSITION,
     * such as when nothing is selected, are dropped before mapping.
     */
    fun observeSelectedCurrency(): Observable<Currency.Detailed> {
        val spinner = findCachedView<Spinner>(R.id.currencySpinner)
        return RxAdapterView.itemSelections(spinner)
                .filter(NoOpSelectionFilter.instance)
                .map(SelectedCurrencyMapper(spinner))
    }

    override fun setSelectedCurrencyCode(currencyCode: String) {
        val spinner = findCachedView<Spinner>(R.id.currencySpinner)
        spinner.setSelection(indexOfCurrencyCode(spinner, currencyCode))
    }

    /**
     * Nothing is paused when hidden; the presenter subscription stays live until detach.
     */
    override fun onHidden() {
    }

    override fun onShown() {
        if (!attached) {
            // Binds the presenter only once until the view is detached.
            presenter.bindView(this, selectedCurrencyCode)
            attached = true
        }
    }

    /**
     * Disposes the presenter subscription before the superclass detach, and clears the flag so a
     * later onShown binds afresh.
     */
    override fun onDetachedFromWindow() {
        presenter.dispose()
        attached = false
        super.onDetachedFromWindow()
    }

    /**
     * Saving only this view's own state keeps the children out of the shared container. Their
     * states travel inside SavedState instead, so two layouts with the same child ids do not
     * overwrite each other.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchFreezeSelfOnly(container)
    }

    /**
     * Mirrors dispatchSaveInstanceState, so children are restored from SavedState rather than from
     * the shared container.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        super.dispatchThawSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()!!
        val childrenStates: SparseArray<Parcelable> = SparseArray()
        // Collects each child's hierarchy state into a private SparseArray keyed by the children's
        // view ids.
        for (i in 0 until childCount) {
            getChildAt(i).saveHierarchyState(childrenStates)
        }

        // We save the currency code:
        //   1. Spinner selection, if there is one (highest priority),
        //   2. ...or the previously restored code.
        val currencyCode = getSelectedCurrency()?.code ?: this.selectedCurrencyCode
        return SavedState(superState, childrenStates, currencyCode)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the state produced by onSaveInstanceState. The superclass gets its own part back
        // first, then each child reads from the stored array.
        val restored = (state as SavedState)
        super.onRestoreInstanceState(restored.superState)
        for (i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(restored.childrenStates)
        }
        // A null saved code leaves the current value untouched.
        restored.selectedCurrencyCode?.let {
            this.selectedCurrencyCode = it
        }
    }

    /**
     * Replaces the adapter on every call, which drops the previous selection, so the presenter
     * sets the selection only after this call.
     */
    override fun setCurrencies(currencies: List<Currency.Detailed>) {
        findCachedView<Spinner>(R.id.currencySpinner).apply {
            adapter = createCurrencyAdapter(
                    this@CurrencyLayout.context!!,
                    currencies
            )
        }
    }

    override fun setCurrencySpinnerVisibility(visible: Boolean) {
        findCachedView<Spinner>(R.id.currencySpinner).visibleOrNot(visible)
    }

    override fun setStaticCurrency(currency: Currency.Detailed) {
        findCachedView<TextView>(R.id.currencyText).text = currency.name
    }

    /**
     * Returns null when the spinner has no selection or the selected item is not a
     * CurrencyAdapterItem.
     */
    fun getSelectedCurrency(): Currency.Detailed? {
        return ((findCachedView<Spinner>(R.id.currencySpinner)
                .selectedItem) as? CurrencyAdapterItem)?.currency
    }

    override fun setStaticCurrencyVisibility(visible: Boolean) {
        findCachedView<TextView>(R.id.currencyText).setVisible(visible)
    }

    /**
     * Bundles the superclass state, every child's state and the currency code, so they survive
     * together.
     */
    class SavedState : BaseSavedState {
        val childrenStates: SparseArray<Parcelable>
        val selectedCurrencyCode: String?

        private val superState: Parcelable

        constructor(
                superState: Parcelable,
                childrenStates: SparseArray<Parcelable>,
                selectedCurrencyCode: String?
        ) : super(superState) {
            this.superState = superState
            this.childrenStates = childrenStates
            this.selectedCurrencyCode = selectedCurrencyCode
        }

        /**
         * Writes the super state, then the entry count, then the key and value pairs, then the
         * code. createFromParcel reads them back in the same order, so both must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(superState, flags)
            parcel.writeInt(childrenStates.size())
            (0 until childrenStates.size()).forEach {
                parcel.writeInt(childrenStates.keyAt(it))
                parcel.writeParcelable(childrenStates.valueAt(it), flags)
            }
            parcel.writeString(this.selectedCurrencyCode)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<CurrencyLayout.SavedState> {
            override fun createFromParcel(parcel: Parcel): CurrencyLayout.SavedState {
                val superState = parcel.readParcelable<Parcelable>(SavedState::class.java.classLoader)
                // The count drives the loop that rebuilds the sparse array; a count of zero yields
                // an empty array.
                var count = parcel.readInt()
                val childrenStates = SparseArray<Parcelable>(count)
                while (count > 0) {
                    childrenStates.put(
                            parcel.readInt(),
                            parcel.readParcelable(SavedState::class.java.classLoader)
                    )
                    count--
                }
                val selectedCurrencyCode = parcel.readString()
                return CurrencyLayout.SavedState(superState!!, childrenStates, selectedCurrencyCode)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
