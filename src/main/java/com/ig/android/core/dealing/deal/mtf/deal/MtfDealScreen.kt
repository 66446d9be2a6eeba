/*
 * Selects which child screen MtfDealParentFragment places in its content.
 */
package com.ig.android.core.dealing.deal.mtf.deal

enum class MtfDealScreen {
    CREATE_ORDER_SCREEN,
    ORDER_SCREEN
}
