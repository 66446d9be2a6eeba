/*
 * A two-button switch choosing between bull and bear knockouts, where checked means BULL. Each
 * selection, made either through setKnockoutType or by the user toggling, is passed to the
 * presenter for button colouring, emitted on knockoutTypeChanges, and stored by enum name in
 * stateToSave. Restoring reads that name back into the checked state. The injected presenter is
 * attached when the view enters the window and detached when it leaves, and setKnockoutType calls
 * it directly, so injection must happen before any of these.
 */
package com.ig.android.core.dealing.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.Button
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.ig.android.core.base.getColorFromAttribute
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.alerts.presentation.SwitchView
import com.ig.android.core.dealing.markets.data.KnockoutType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * A SwitchView for selecting between bull and bear knockouts.
 */
class KnockoutsSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SwitchView(context, attrs, defStyleAttr), KnockoutsSwitchView {

    /**
     * Note: this [presenter] is not actually public API, it is only exposed publicly in order for
     * Dagger to be able to inject it. The selected [KnockoutType] is saved and restored by its name.
     */
    @Inject
    lateinit var presenter: KnockoutsSwitchPresenter

    /**
     * A BehaviorSubject, so a new subscriber to knockoutTypeChanges gets the latest type at once.
     */
    private val knockoutTypeSubject = BehaviorSubject.create<KnockoutType>()

    val knockoutTypeChanges: Observable<KnockoutType> = knockoutTypeSubject

    init {
        setPadding(0, 0, 0, 0)
    }

    /**
     * Updates the presenter, the change stream, the checked state and the saved name together,
     * keeping all four in agreement.
     */
    fun setKnockoutType(knockoutType: KnockoutType) {
        presenter.selectType(knockoutType)
        knockoutTypeSubject.onNext(knockoutType)
        setCheckedState(knockoutType == KnockoutType.BULL)
        stateToSave = knockoutType.name
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
        // The listener is installed only here, so toggles are reported only after attachment.
        setOnCheckedChangeListener { isChecked ->
            val newKnockoutType = if (isChecked) KnockoutType.BULL else KnockoutType.BEAR
            presenter.selectType(newKnockoutType)
            knockoutTypeSubject.onNext(newKnockoutType)
            stateToSave = newKnockoutType.name
        }
    }

    override fun onDetachedFromWindow() {
        presenter.detachView()
        super.onDetachedFromWindow()
    }

    /**
     * Any other state type goes straight to the superclass. TabToggleSavedState is unwrapped and
     * its superState is restored first. The stored name was written from KnockoutType.name, so
     * valueOf maps it back to the same enum.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is TabToggleSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        stateToSave = state.stateToSave
        isChecked = KnockoutType.valueOf(stateToSave!!) == KnockoutType.BULL
    }

    /**
     * The colour attribute is resolved against the view's context theme before it is applied.
     */
    override fun setLeftButtonBackgroundColor(@AttrRes colorAttrRes: Int) {
        val button = findViewById<Button>(R.id.leftButton)
        button.setBackgroundColor(context.getColorFromAttribute(colorAttrRes))
    }

    override fun setLeftButtonText(@StringRes textRes: Int) {
        findViewById<Button>(R.id.leftButton).setText(textRes)
    }

    override fun setRightButtonBackgroundColor(@AttrRes colorAttrRes: Int) {
        val button = findViewById<Button>(R.id.rightButton)
        button.setBackgroundColor(context.getColorFromAttribute(colorAttrRes))
    }

    override fun setRightButtonText(@StringRes textRes: Int) {
        findViewById<Button>(R.id.rightButton).setText(textRes)
    }

}
