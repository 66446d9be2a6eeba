package com.ig.android.core.dealing.widget.button

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.changeVisibility
import com.ig.android.core.dealing.R
import javax.inject.Inject

class DealButtonAdditionalInfoView @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet,
                                                             defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr), AdditionalInfoView, VisibilityObserver {

    @Inject
    lateinit var presenter: AdditionalInfoPresenter

    private val direction: ButtonDirection

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DealTicketButton)
        direction = ButtonDirection.values()[Integer.parseInt(array.getString(R.styleable.DealTicketButton_direction)!!)]
        array.recycle()
    }

    override fun hide() {
        changeVisibility(false)
    }

    override fun showText(text: String) {
        changeVisibility(true)
        setText(text)
    }

    override fun onShown() {
        presenter.bindView(this, direction)
    }

    override fun onHidden() {
        presenter.dispose()
    }
}
