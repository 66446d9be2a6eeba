/*
 * Ticket types, each tied to a toggle button view id.
 */
package com.ig.android.core.dealing.deal.fxticket

import androidx.annotation.IdRes
import com.ig.android.core.dealing.R

enum class FxTicketType(@IdRes val id: Int) {
    POSITION(R.id.fxPositionType),
    NORMAL_ORDER(R.id.fxNormalOrderType),
    IFD_ORDER(R.id.fxIfdOrderType),
    IFO_ORDER(R.id.fxIfoOrderType);

    companion object {
        /**
         * Throws NoSuchElementException when no type has this id.
         */
        fun fromId(@IdRes id: Int): FxTicketType {
            return values().first { it.id == id }
        }
    }
}
