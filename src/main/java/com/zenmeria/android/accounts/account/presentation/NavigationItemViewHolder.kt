/*
 * RecyclerView row for a NavigationItem that serves as the AccountItemView driven by an
 * AccountItemPresenter. The adapter calls setItem first and then bindClick, which passes this row,
 * the item and the click callback to the presenter. The presenter then fills the row through the
 * view methods: title, badge text and visibility, icon and title colour. clicks exposes debounced
 * taps on the row, and unbind disposes the presenter's work for this binding.
 */
package com.zenmeria.android.accounts.account.presentation

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.debouncedClicks
import com.ig.android.core.base.getColorFromAttribute
import com.ig.core.android.commons.view.setDrawables
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.android.accounts.R
import io.reactivex.Observable

class NavigationItemViewHolder(
    view: View,
    private val accountItemPresenter: AccountItemPresenter,
    private val onItemClicked: (NavigationItem) -> Unit
) : RecyclerView.ViewHolder(view), AccountItemView {

    private val titleView = view.findViewById<TextView>(R.id.text)
    private val badgeView = view.findViewById<TextView>(R.id.badge)
    /**
     * Assigned only through setItem, so calling bindClick before setItem throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: NavigationItem

    fun bindClick() {
        accountItemPresenter.bind(this, item, onItemClicked)
    }

    /**
     * The presenter is a val, so the same instance stays and bindClick can bind it again after a
     * dispose.
     */
    fun unbind() = accountItemPresenter.dispose()

    fun setItem(item: NavigationItem) {
        this.item = item
    }

    override fun setTitle(title: String) {
        titleView.text = title
    }

    /**
     * Accent text colour marks the app update and install rows; setPrimaryTitleColor restores the
     * primary colour.
     */
    override fun setAccentTitleColor() = titleView.setTextColor(
        titleView.context.getColorFromAttribute(R.attr.colorAccent)
    )

    override fun setPrimaryTitleColor() = titleView.setTextColor(
        titleView.context.getColorFromAttribute(android.R.attr.textColorPrimary)
    )

    override fun setBadgeText(value: String) {
        badgeView.text = value
    }

    /**
     * Built on itemView, so a tap anywhere in the row counts, not only on the title.
     */
    override fun clicks(): Observable<Unit> = itemView.debouncedClicks()

    override fun setBadgeVisible(visible: Boolean) = badgeView.setVisible(visible)

    /**
     * The icon is a drawable on the title TextView rather than a separate image view.
     */
    override fun setIcon(@DrawableRes iconId: Int) =
        titleView.setDrawables(iconId)
}
