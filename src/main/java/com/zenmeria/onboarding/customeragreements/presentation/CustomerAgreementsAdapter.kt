/*
 * Shows agreements data in a RecyclerView as one header row followed by one row per agreement
 * item. The presenter hands over data through setAgreementsData, which replaces everything and
 * redraws the list. Each row's view holder is created with the matching binder and the presenter,
 * then bound to the header or to one item.
 */
package com.zenmeria.onboarding.customeragreements.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.customeragreements.model.CustomerAgreementsData

import javax.inject.Inject

/**
 * Row 0 is the header and every later row is an item, but only while data is set.
 */
private const val HEADER_VIEW_TYPE = 0
private const val ITEM_VIEW_TYPE = 1

class CustomerAgreementsAdapter @Inject constructor(
    private val presenter: CustomerAgreementsPresenter,
    private val headerBinder: CustomerAgreementsHeaderBinder,
    private val itemBinder: CustomerAgreementsItemBinder,
    private val stringResolver: StringResolver
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setAgreementsData runs, so the list has no rows before then.
     */
    private var agreements: CustomerAgreementsData? = null

    private fun inflateView(@LayoutRes layoutRes: Int, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    fun setAgreementsData(customerAgreementsData: CustomerAgreementsData) {
        this.agreements = customerAgreementsData
        // A full refresh is used because the whole data object, header included, is replaced.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (agreements != null) if (position == 0) HEADER_VIEW_TYPE else ITEM_VIEW_TYPE else super.getItemViewType(position)
    }

    /**
     * Any view type other than the two constants throws, so a new row kind needs a type here and a
     * branch in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        HEADER_VIEW_TYPE -> HeaderViewHolder(inflateView(R.layout.customer_agreements_header, parent), headerBinder, presenter)
        ITEM_VIEW_TYPE -> ItemViewHolder(inflateView(R.layout.customer_agreements_item, parent), itemBinder, presenter, stringResolver)
        else -> throw IllegalArgumentException("View type $viewType not supported")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        agreements?.apply {
            when (holder.itemViewType) {
                HEADER_VIEW_TYPE -> (holder as HeaderViewHolder).bind(header)
                // Items sit one below their list index because the header takes position 0, so
                // position 3 binds items[2].
                ITEM_VIEW_TYPE -> (holder as ItemViewHolder).bind(items[position - 1])
            }
        }
    }

    /**
     * The count is the header plus the items: two items give 3, and no data gives 0.
     */
    override fun getItemCount() = agreements?.let { it.items.size + 1 } ?: 0
}
