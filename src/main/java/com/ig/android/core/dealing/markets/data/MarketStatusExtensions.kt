/*
 * Maps a MarketStatus to a drawable resource id for its status icon, and tests whether a status is
 * TRADEABLE or EDIT. toIcon picks one of three private mappings from its flags, and the list-aware
 * mappings then call small helpers that choose a list or non-list drawable by isList. None of the
 * when blocks has an else branch, so a new MarketStatus constant must be added to each of them
 * before the code compiles.
 */
package com.ig.android.core.dealing.markets.data

import com.ig.android.core.base.R
import com.ig.android.core.instruments.data.MarketStatus

fun MarketStatus.isOpenOrEdit() = this == MarketStatus.TRADEABLE || this == MarketStatus.EDIT

/**
 * withoutCall is checked before plain, so passing both as true uses statusIconWithoutCall; isList
 * has no effect when plain is chosen.
 */
fun MarketStatus.toIcon(isEditable: Boolean, plain: Boolean = false, withoutCall: Boolean = false, isList: Boolean = false) =
    when {
        withoutCall -> statusIconWithoutCall(this, isList)
        plain -> statusIcon(this, isEditable)
        else -> listStatusIcon(this, isEditable, isList)
    }

/**
 * Returns only dma drawables; isEditable matters just for EDIT and AUCTION, so AUCTION with
 * isEditable false gives the plain closed dma icon.
 */
private fun statusIcon(status: MarketStatus, isEditable: Boolean) =
    when (status) {
        MarketStatus.TRADEABLE -> R.drawable.ic_market_status_open_dma
        MarketStatus.EDIT,
        MarketStatus.AUCTION -> if (isEditable) R.drawable.ic_market_status_closed_with_edit_dma else R.drawable.ic_market_status_closed_dma
        MarketStatus.CLOSED,
        MarketStatus.TRADEABLE_NO_EDIT,
        MarketStatus.AUCTION_NO_EDIT,
        MarketStatus.SUSPENDED,
        MarketStatus.UNAVAILABLE -> R.drawable.ic_market_status_closed_dma

        MarketStatus.CALL -> R.drawable.ic_market_status_on_call_dma
    }

private fun listStatusIcon(
    status: MarketStatus,
    isEditable: Boolean,
    isList: Boolean
) =
    when (status) {
        MarketStatus.TRADEABLE -> openIcon(isList)
        MarketStatus.EDIT,
        MarketStatus.AUCTION -> if (isEditable) closedWithEditIcon(isList) else closedIcon(isList)
        MarketStatus.CLOSED,
        MarketStatus.TRADEABLE_NO_EDIT,
        MarketStatus.AUCTION_NO_EDIT,
        MarketStatus.SUSPENDED,
        MarketStatus.UNAVAILABLE -> closedIcon(isList)
        MarketStatus.CALL -> onCallIcon(isList)
    }

private fun onCallIcon(isList: Boolean) =
    if (isList) R.drawable.ic_list_market_status_on_call else R.drawable.ic_market_status_on_call

/**
 * Unlike listStatusIcon, AUCTION shows as open, EDIT is always closed-with-edit whatever the
 * editable state, and CALL falls to closed.
 */
private fun statusIconWithoutCall(
    status: MarketStatus,
    isList: Boolean
) =
    when (status) {
        MarketStatus.TRADEABLE,
        MarketStatus.AUCTION -> openIcon(isList)
        MarketStatus.EDIT -> closedWithEditIcon(isList)

        MarketStatus.TRADEABLE_NO_EDIT,
        MarketStatus.AUCTION_NO_EDIT,
        MarketStatus.CALL,
        MarketStatus.SUSPENDED,
        MarketStatus.UNAVAILABLE,
        MarketStatus.CLOSED -> closedIcon(isList)
    }

private fun closedIcon(isList: Boolean) =
    if (isList) R.drawable.ic_list_market_status_closed else R.drawable.ic_market_status_closed

private fun closedWithEditIcon(isList: Boolean) =
    if (isList) R.drawable.ic_list_market_status_closed_with_edit else R.drawable.ic_market_status_closed_with_edit

private fun openIcon(isList: Boolean) =
    if (isList) R.drawable.ic_list_market_status_open else R.drawable.ic_market_status_open
