/*
 * Abstract deal ticket button that inflates a subclass layout into itself. It reads its direction
 * from XML and sets the Buy or Sell caption. It draws a price tick arrow coloured from a theme
 * attribute. Pressed state is shown through isSelected and isActivated: setEnabled saves both when
 * disabling, forces them off and dims the view, then restores them on re-enable.
 * setPriceWithArrowAnimation animates the tick first, then passes the display string to the
 * subclass's setPrice.
 */
package com.ig.android.core.dealing.widget.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.ig.android.core.base.ContextExtensions
import com.ig.android.core.base.createLazy
import com.ig.android.core.base.customviews.dealbutton.PriceTickAnimator
import com.ig.android.core.dealing.R
import com.ig.android.core.instruments.data.Price

abstract class DealTicketButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  val direction: ButtonDirection
  /**
   * Null until the first disable, so re-enabling a never-disabled button leaves its current state
   * untouched.
   */
  private var savedActivated: Boolean? = null
  private var savedSelected: Boolean? = null

  private val priceTickIndicator by createLazy { findViewById<ImageView>(R.id.priceTickIndicator) }
  private val priceTickAnimator: PriceTickAnimator

  init {
    // Inflation must come first because the lazy priceTickIndicator and the priceLabel lookup
    // below need the layout. getLayoutRes runs inside the base constructor before subclass fields
    // are set, so overrides must return a constant.
    inflate(context, getLayoutRes(), this)
    isClickable = true
    isFocusable = true
    isActivated = true
    background = ContextCompat.getDrawable(context, R.drawable.deal_button_background)
    priceTickIndicator.imageTintList = ContextCompat.getColorStateList(
      context, ContextExtensions.getResourceIdFromAttribute(context, R.attr.dealButtonTextColorSelector)
    )
    priceTickAnimator = PriceTickAnimator(priceTickIndicator)

    val array = context.obtainStyledAttributes(attrs, R.styleable.DealTicketButton)
    // The attribute is read as a string and used as an ordinal into ButtonDirection.values(); "1"
    // selects the second declared constant. A missing attribute throws on the null assertion, a
    // non-number throws NumberFormatException, and an out-of-range number throws an index
    // exception.
    direction = ButtonDirection.values()[array.getString(R.styleable.DealTicketButton_direction)!!.toInt()]
    val text = findViewById<TextView>(R.id.priceLabel)
    val labelRes = when (direction) {
      ButtonDirection.SELL -> R.string.sell
      ButtonDirection.BUY -> R.string.buy
    }
    text.setText(labelRes)
    array.recycle()
  }

  private fun applyEnabledAlpha(enabled: Boolean) {
    // A disabled button dims both foregroundView and the tick arrow to 40% opacity.
    val alpha = if (enabled) 1f else 0.4f
    val darkView = findViewById<View>(R.id.foregroundView)
    darkView.alpha = alpha
    priceTickIndicator.alpha = alpha
  }

  @LayoutRes
  protected abstract fun getLayoutRes(): Int
  protected abstract fun setPrice(price: String)

  /**
   * Idle look: not selected but activated, matching the state set in init.
   */
  fun resetState() {
    isSelected = false
    isActivated = true
  }

  /**
   * Pressed sets both flags true, and released sets both false.
   */
  fun setButtonPressed(pressed: Boolean) {
    isSelected = pressed
    isActivated = pressed
  }

  override fun setEnabled(enabled: Boolean) {
    // The early return keeps a second setEnabled(false) from saving the already-forced false/false
    // and losing the real states.
    if (isEnabled == enabled) return

    super.setEnabled(enabled)
    isFocusable = enabled

    if (!enabled) {
      savedActivated = isActivated
      savedSelected = isSelected

      isActivated = false
      isSelected = false
      clearFocus()
    } else {
      // Restores the states saved at the last disable.
      savedActivated?.let(this::setActivated)
      savedSelected?.let(this::setSelected)
    }

    applyEnabledAlpha(enabled)
  }

  fun setPriceWithArrowAnimation(price: Price) {
    // The arrow is started before the subclass renders the new text.
    priceTickAnimator.showTick(price.direction)
    setPrice(price.displayValue)
  }
}
