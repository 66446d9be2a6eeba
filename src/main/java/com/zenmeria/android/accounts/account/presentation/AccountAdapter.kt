/*
 * Shows the menu rows from a list that setItems replaces as a whole, which redraws every row. Each
 * created holder gets its own item presenter from the provider. Binding always unbinds the holder
 * first, then sets its item and click wiring, and recycling unbinds it again.
 */
package com.zenmeria.android.accounts.account.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ig.core.android.commons.view.inflate
import com.zenmeria.android.accounts.R
import javax.inject.Inject
import javax.inject.Provider

/**
 * The account tab's menu rows; each row has its own item presenter, bound while it is on screen.
 */
class AccountAdapter @Inject constructor(
        private val itemPresenterProvider: Provider<AccountItemPresenter>
) : RecyclerView.Adapter<NavigationItemViewHolder>() {

    private var items: List<NavigationItem> = emptyList()
    private var navigationClickListener: (NavigationItem) -> Any? = {}

    fun setNavigationClickListener(listener: (NavigationItem) -> Any?) {
        navigationClickListener = listener
    }

    fun setItems(navigationItems: List<NavigationItem>) {
        items = navigationItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The lambda reads navigationClickListener at click time, so a listener set later also reaches
     * holders that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NavigationItemViewHolder(
            parent.inflate(R.layout.list_item_account_navigation), itemPresenterProvider.get()) {
        navigationClickListener(it)
    }

    override fun onBindViewHolder(holder: NavigationItemViewHolder, position: Int) {
        holder.unbind()
        holder.setItem(items[position])
        holder.bindClick()
    }

    override fun onViewRecycled(holder: NavigationItemViewHolder) = holder.unbind()
}
