/*
 * Horizontal toggle bar of ticket-type buttons: a click goes to the injected presenter, which
 * stores the choice and calls back showTicketType to mark the matching button selected and publish
 * the type on a BehaviorSubject. The presenter is attached and detached with the window, so a
 * selection made while detached is stored but not shown.
 */
package com.ig.android.core.dealing.deal.fxticket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class FxTicketTypeToggleGroupLayout
    @kotlin.jvm.JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), FxTicketTypeToggleGroupView {

    // Must be injected before the view is attached to a window or clicked, since
    // onAttachedToWindow and clickHandler both read it.
    @Inject lateinit var presenter: FxTicketTypeToggleGroupPresenter

    private val ticketTypeSubject = BehaviorSubject.create<FxTicketType>()

    // Relies on each button's id matching an FxTicketType id; fromId throws for any other id.
    private val clickHandler = { view: View ->
        presenter.selectTicketType(FxTicketType.fromId(view.id))
    }

    private val toggleButtons: MutableList<View>

    init {
        inflate(context, R.layout.view_fx_ticket_type_toggle_group, this)

        background = ContextCompat.getDrawable(context, R.drawable.fx_type_button_group_background)
        orientation = HORIZONTAL

        // The buttons only exist once the layout has been inflated
        toggleButtons = collectToggleButtons()

        for (button in toggleButtons) {
            button.setOnClickListener(clickHandler)
        }
    }

    fun getTicketTypeChanges(): Observable<FxTicketType> =
            ticketTypeSubject

    fun selectTicketType(ticketType: FxTicketType) {
        presenter.selectTicketType(ticketType)
    }

    // Only direct children tagged with the string "button" count, so dividers and nested views
    // never get click handlers.
    private fun isToggleButton(view: View): Boolean = "button" == view.tag

    private fun collectToggleButtons(): MutableList<View> {
        val result = mutableListOf<View>()
        (0..(childCount - 1)).forEach { i ->
            val child: View = getChildAt(i)
            if (isToggleButton(child)) {
                result += child
            }
        }
        return result
    }

    override fun showTicketType(fxTicketType: FxTicketType) {
        // Every other button is deselected, leaving at most one selected; the emitted type is
        // derived back from that button's id.
        val selectedButton = findViewById<View>(fxTicketType.id)
        for (button in toggleButtons) {
            button.isSelected = button === selectedButton
        }
        ticketTypeSubject.onNext(FxTicketType.fromId(selectedButton.id))
    }

    override fun setDividers(showLeftDivider: Boolean, showMiddleDivider: Boolean, showRightDivider: Boolean) {
        findViewById<View>(R.id.leftDivider).changeVisibility(showLeftDivider, INVISIBLE)
        findViewById<View>(R.id.middleDivider).changeVisibility(showMiddleDivider, INVISIBLE)
        findViewById<View>(R.id.rightDivider).changeVisibility(showRightDivider, INVISIBLE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attach(this)
    }

    override fun onDetachedFromWindow() {
        presenter.detach()
        super.onDetachedFromWindow()
    }

    companion object

}
