/*
 * Lets a presenter show, refill and dismiss a pop-up menu and control its button.
 */
package com.zenmeria.android.markets.presentation.presenters

interface PopUpMenuView {

    fun showMenu(items: List<Item>)

    fun setMenuItems(items: List<Item>)

    fun dismissMenu()

    fun setPopUpMenuButtonVisible(visible: Boolean)

    fun setPopUpMenuButtonClickable(clickable: Boolean)
}
