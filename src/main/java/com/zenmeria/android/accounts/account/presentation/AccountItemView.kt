package com.zenmeria.android.accounts.account.presentation

import androidx.annotation.DrawableRes
import io.reactivex.Observable

/**
 * The row contract driven by AccountItemPresenter: text, icon, title colour, an unread badge, and
 * a click stream subscribed on each bind.
 */
interface AccountItemView {

    fun setTitle(title: String)

    fun setAccentTitleColor()

    fun setPrimaryTitleColor()

    fun setBadgeText(text: String)

    fun clicks(): Observable<Unit>

    fun setBadgeVisible(visible: Boolean)

    fun setIcon(@DrawableRes iconId: Int)
}
