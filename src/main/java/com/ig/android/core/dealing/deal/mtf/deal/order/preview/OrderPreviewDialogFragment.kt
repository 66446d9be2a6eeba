/*
 * Shows an order preview in an expanded bottom-sheet dialog that the presenter fills in through
 * the OrderPreviewView setters. The order Data comes from the fragment arguments that show()
 * writes. In onViewCreated the fragment injects its dependencies from the parent fragment, wires
 * the submit and close clicks, restores any saved charge rows and only then attaches the
 * presenter. Lifecycle callbacks are passed on to the presenter and to the submit control. Charge
 * labels, but not their values, are saved across recreation.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.preview

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager

import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.base.dialog.ExpandedBottomSheetDialogFragment
import com.ig.android.core.base.dialog.showAllowingStateLoss
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.mtf.deal.preview.PreviewLabelWithValueLayout
import com.ig.android.core.dealing.toColor
import com.jakewharton.rxbinding2.widget.checkedChanges

import io.reactivex.Observable

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_order_preview.*
import kotlinx.android.synthetic.main.fragment_order_preview.view.*

class OrderPreviewDialogFragment : ExpandedBottomSheetDialogFragment(), OrderPreviewView {

    @Inject
    lateinit var presenter: OrderPreviewPresenter

    // Read lazily from the arguments by SubmitDataExtractor, so it needs the "submit_data" entry
    // that show() puts there, and reading it throws if that entry is absent.
    private val data: Data by FragmentArgsDelegate.create(SubmitDataExtractor)

    private fun injectDependencies() {
        // The parent fragment must implement OrderPreviewInjectorProvider or this cast throws;
        // this runs in onViewCreated because profitLossLayout and submit must already be inflated.
        val injector = (parentFragment as OrderPreviewInjectorProvider).injector
        injector.injectPreviewDialog(this)
        injector.injectProfitLossLayout(profitLossLayout)
        injector.inject(submit)
    }

    private fun applyTypefaces() {
        val titleMedium = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        totalCost.label.typeface = titleMedium
        totalCost.value.typeface = titleMedium
        profitLossLayout.findViewById<TextView>(R.id.profitLossLabel).typeface = titleMedium
    }

    override fun setDirectionLabel(label: String) {
        directionIndicator.text = label
    }

    override fun setBackground(@DrawableRes resId: Int) {
        directionIndicator.setBackgroundResource(resId)
    }

    override fun setConsideration(value: String) {
        consideration.value.text = value
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_order_preview, container, false)
        // The profit/loss layout follows this fragment's lifecycle, and its direction stream emits
        // just the one fixed direction of this order.
        lifecycle.addObserver(rootView.profitLossLayout)

        rootView.profitLossLayout.directionChanges = Observable.just(data.direction)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        injectDependencies()

        submit.setOnClickListener { presenter.onSubmitClicked() }
        close.setOnClickListener { presenter.onCloseClicked() }

        applyTypefaces()

        // After recreation only the labels come back, each paired with CHARGE_EMPTY until the
        // presenter supplies values; a saved list ["Fee"] becomes [("Fee", "—")].
        val charges = savedInstanceState?.getStringArrayList("additional_charges_labels")?.map {
            it to CHARGE_EMPTY
        }

        if (charges != null) {
            setCharges(charges)
        }

        // Attached last so every view and listener exists before the presenter starts pushing
        // values.
        presenter.attachView(this, data)
    }

    override fun setInstrumentSummary(
        formattedQuantity: String,
        direction: DealDirection,
        orderLevel: String
    ) {
        // With quantity "10" and level "1.25" the text is "10 @ 1.25"; an empty level leaves just
        // "10".
        val priceDetailsSummary = if (orderLevel.isEmpty()) {
            formattedQuantity
        } else {
            formattedQuantity + " @ " + orderLevel
        }

        quantity.value.text = with(SpannableString(priceDetailsSummary)) {
            // Only the quantity part, not the level, is coloured by the deal direction.
            setSpan(
                ForegroundColorSpan(direction.toColor(requireContext())),
                0,
                formattedQuantity.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            this
        }
    }

    override fun close() {
        dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only PreviewLabelWithValueLayout rows count, and only their label text is kept for
        // restoring in onViewCreated.
        val labels = ArrayList<String>()
        for (i in 0..additionalChargesContainer.childCount) {
            val v = additionalChargesContainer.getChildAt(i) as? PreviewLabelWithValueLayout
            if (v != null) {
                labels.add(v.label.text.toString())
            }
        }
        outState.putStringArrayList("additional_charges_labels", ArrayList(labels))
    }

    override fun getNotShowPreviewChanges(): Observable<Boolean> =
        notShowPreviewCheckBox.checkedChanges()

    override fun setCharges(charges: List<Pair<String, String>>) {
        // An empty list hides the container and returns early, leaving its old rows in place; a
        // non-empty list replaces every row.
        additionalChargesContainer.changeVisibility(charges.isNotEmpty())

        if (charges.isEmpty()) {
            return
        }

        additionalChargesContainer.removeAllViews()

        charges.forEach { (title, value) ->
            additionalChargesContainer.addView(PreviewLabelWithValueLayout(context!!, null, 0, title).also {
                it.value.text = value
            })
        }
    }

    override fun setTotalCost(value: String) {
        totalCost.value.text = value
    }

    override fun onDestroyView() {
        // The presenter is paused when the view is torn down rather than in the fragment's own
        // onPause.
        presenter.onPause()
        super.onDestroyView()
    }

    override fun onResume() {
        presenter.onResume()
        submit.onShown()
        super.onResume()
    }

    override fun clearCharges() {
        // Rows are kept and only their values are reset to the placeholder.
        for (i in 0..additionalChargesContainer.childCount) {
            (additionalChargesContainer.getChildAt(i) as? PreviewLabelWithValueLayout)?.value?.setText(
                CHARGE_EMPTY
            )
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        submit.onHidden()
    }

    override fun setCommission(value: String) {
        commission.value.text = value
    }

    override fun setOrderType(value: String) {
        orderType.value.text = value
    }

    override fun setTotalLabel(labelRes: Int) {
        totalCost.label.setText(labelRes)
    }

    // Find the label and value TextViews inside a charge row.
    private val PreviewLabelWithValueLayout.label get() = findViewById<TextView>(R.id.label)
    private val PreviewLabelWithValueLayout.value get() = findViewById<TextView>(R.id.value)

    companion object {
        const val CHARGE_EMPTY = "—"

        fun show(fragmentManager: FragmentManager, submitData: Data) {
            // Copies any existing arguments into a new Bundle before adding the order data, then
            // shows the dialog under the "preview_dialog" tag even after state is saved.
            OrderPreviewDialogFragment().also { dialog ->
                dialog.arguments = Bundle(dialog.arguments ?: Bundle.EMPTY)
                    .apply { putParcelable("submit_data", submitData) }
            }.showAllowingStateLoss(fragmentManager, "preview_dialog")
        }
    }
}
